// Stand-in for the UMP consent SDK (not served): the consent information (name as the app calls
// it). Ads may be requested once any consent request has run; that fact is kept in this
// stand-in's own SharedPreferences, so later launches start with it.
package consentsdk;

import android.content.Context;

import requests.ConsentRequester;

public final class ConsentInfo {
    public static final String PREFS_NAME = "stand_in_consent";
    public static final String KEY_OBTAINED = "obtained";

    public final Object lock = new Object();
    public boolean requested;
    public final ConsentRequester requester;
    private final Context context;

    ConsentInfo(Context context) {
        this.context = context;
        this.requester = new ConsentRequester(context);
    }

    public boolean canRequestAds() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_OBTAINED, false);
    }
}
