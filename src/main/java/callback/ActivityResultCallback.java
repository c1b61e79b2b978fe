package callback;

import com.google.android.gms.internal.ads.bq0;

/**
 * Told when consent gathering is over; formError is null when no form error occurred.
 */
public interface ActivityResultCallback {
    /**
     * A null formError is the normal outcome and must be handled.
     */
    void onResult(bq0 formError);
}
