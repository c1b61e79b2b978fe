/*
 * Lazily supplies an EditSoundViewModel for a ComponentActivity. produce delegates to
 * resolveViewModel, which gathers the activity's ViewModelStore, its default creation extras and a
 * parameters holder built from the activity. It passes these with the Kotlin class to
 * LazyFactory.getViewModel. Both kind values follow the same path.
 */
package app.ui.feedback;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;
import functional.Producer;
import androidx.lifecycle.viewmodel.CreationExtras;
import parameters.ParametersHolder;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;
import util.LazyFactory;
import viewmodel.EditSoundViewModel;

public final class ViewModelFactory extends Lambda<Object> implements Producer {

    public final int kind;

    public final ComponentActivity owner;

    public ViewModelFactory(ComponentActivity componentActivity, int i) {
        // Arity 0: this is a no-argument producer.
        super(0);
        this.kind = i;
        this.owner = componentActivity;
    }

    /**
     * Must run once the activity is attached to its Application, since getViewModelStore throws
     * IllegalStateException before that; for example, resolving from a field initializer would
     * fail.
     */
    public final ViewModel resolveViewModel() {
        int i = this.kind;
        ComponentActivity componentActivity = this.owner;
        switch (i) {
            case 0:
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                ParametersHolder parametersOf = LazyFactory.createParameters(componentActivity);
                return LazyFactory.getViewModel(JvmClassMappingKt.getKotlinClass(EditSoundViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, parametersOf, null);
            default:
                ViewModelStore viewModelStore2 = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras2 = componentActivity.getDefaultViewModelCreationExtras();
                ParametersHolder parametersOf2 = LazyFactory.createParameters(componentActivity);
                return LazyFactory.getViewModel(JvmClassMappingKt.getKotlinClass(EditSoundViewModel.class), viewModelStore2, defaultViewModelCreationExtras2, null, parametersOf2, null);
        }
    }

    @Override
    public final Object produce() {
        // kind does not change the result; either branch returns the same resolved view model
        // type.
        switch (kind) {
            case 0:
                return resolveViewModel();
            default:
                return resolveViewModel();
        }
    }
}
