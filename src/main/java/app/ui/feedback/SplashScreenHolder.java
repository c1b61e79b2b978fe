/*
 * Holds one SplashScreenActivity reference, set at construction; the class has no other behaviour.
 */
package app.ui.feedback;

import com.lanvatro.findmyphonebyclap.ui.activity.SplashScreenActivity;

public final class SplashScreenHolder {

    public final SplashScreenActivity activity;

    public SplashScreenHolder(SplashScreenActivity activity) {
        this.activity = activity;
    }
}
