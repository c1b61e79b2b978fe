// Stand-in (not a served class) for an invented factory of view-model parameters and view models:
// hands on to androidx's ViewModelProvider.
package util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import parameters.ParametersHolder;

public final class LazyFactory {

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
