// Stand-in (not a served class) for an invented view-lookup helper: hands on to
// ViewBindings.findChildViewById.
package support;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ParcelWriter {

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
