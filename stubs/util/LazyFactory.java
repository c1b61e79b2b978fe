// Stand-in (not a served class) for an invented factory of lazies, scopes, parameters and view
// models: hands on to kotlin's lazy, kotlinx's CoroutineScope and androidx's ViewModelProvider.
package util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import parameters.ParametersHolder;

public final class LazyFactory {

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static ParametersHolder createParameters(Object... values) {
        return new ParametersHolder(values);
    }

    /**
     * The view model of the given class from the store, made by the Android view model factory
     * with the extras (which carry the Application). The qualifier, parameters and scope have no
     * part in it.
     */
    public static <T extends ViewModel> T getViewModel(KClass<T> kClass, ViewModelStore store, CreationExtras extras,
                                                       Object qualifier, ParametersHolder parameters, Object scope) {
        return new ViewModelProvider(store, new ViewModelProvider.AndroidViewModelFactory(), extras)
                .get(JvmClassMappingKt.getJavaClass(kClass));
    }
}
