// Stand-in (not a served class) for an invented helper: a view lookup handed on to
// ViewBindings.findChildViewById, and the unboxing of a coroutine job's final state.
package coroutines;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ParcelWriter {

    public static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The stand-in JobSupport keeps its states unboxed, so the state is the value. */
    public static Object unwrap(Object state) {
        return state;
    }
}
