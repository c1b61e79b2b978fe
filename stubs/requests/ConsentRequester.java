// Stand-in for the UMP consent SDK (not served): runs consent requests (name as the app calls it)
// on the main thread. context is the one whose preferences keep the consent state.
package requests;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ConsentRequester {
    public final Object executor;
    public final Context context;

    public ConsentRequester(Context context) {
        this.context = context;
        this.executor = ContextCompat.getMainExecutor(context);
    }
}
