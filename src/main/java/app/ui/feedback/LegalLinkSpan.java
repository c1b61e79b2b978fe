package app.ui.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Link in the terms text of the rules screen: which 0 opens the terms of service, 1 the privacy
 * policy.
 */
public final class LegalLinkSpan extends ClickableSpan {
    public final Activity activity;
    /**
     * Any value other than 1 opens the terms page.
     */
    public final int which;

    public LegalLinkSpan(Activity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public final void onClick(View widget) {
        // The privacy address is the one the settings screen opens; the terms page sits on the
        // same site.
        String url = this.which == 1 ? "https://info.example/app/" : "https://info.example/app/terms/";
        // This throws ActivityNotFoundException when no app can open web links.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
