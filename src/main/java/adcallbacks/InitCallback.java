package adcallbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener for ads initialization; nothing waits on it, so completion needs no reaction.
 */
public final class InitCallback implements OnInitializationCompleteListener {
    /**
     * The status of each adapter is ignored, so a failed initialization is not reported anywhere.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
