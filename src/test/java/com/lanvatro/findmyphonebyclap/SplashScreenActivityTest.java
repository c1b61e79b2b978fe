/*
 * Launches SplashScreenActivity with chosen first-open and privacy flags, then moves the paused
 * main looper's clock forward to see which screen it starts and when. launch() writes the flags
 * before building the activity, and a null leaves that key absent, as on a fresh install.
 * nextAfter() advances time by a duration and returns the oldest queued started intent. Timing is
 * checked by finding nothing just before a moment and a screen just after it. Whether an ad was
 * shown is read from the toast it raises.
 */
package com.lanvatro.findmyphonebyclap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ads2.ConsentManager;

import com.lanvatro.findmyphonebyclap.ads.MyApplication;
import com.lanvatro.findmyphonebyclap.ui.activity.MainActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.RulesActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SelectLanguageActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SplashScreenActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import consentsdk.ConsentInfo;

import databinding.SplashScreenBinding;
import jobs.ConsentRequestRunnable;

/** The splash's routes, its logo or animation, and the app-open ad between it and the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * The cast holds because Robolectric creates the manifest's MyApplication, which exposes the
     * preloaded interstitial checked below.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    private SplashScreenActivity launch(Boolean firstOpen, Boolean privacyAllowed) {
        android.content.SharedPreferences.Editor prefs =
                app.getSharedPreferences("find_my_phone_preferences", Context.MODE_PRIVATE).edit();
        if (firstOpen != null) prefs.putBoolean("is first open app", firstOpen);
        if (privacyAllowed != null) prefs.putBoolean("is allow privacy", privacyAllowed);
        // commit() writes synchronously, so the values are in place before the splash reads them
        // during setup.
        prefs.commit();
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    private Intent nextAfter(Duration wait) {
        shadowOf(Looper.getMainLooper()).idleFor(wait);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void appOpenAdIsShownDismissedAndFollowedByExactlyOneScreen() {
        SplashScreenActivity splash = launch(null, null);
        SplashScreenBinding binding = (SplashScreenBinding) splash.getBinding();
        // A fresh install shows the animation, not the logo and text.
        assertEquals(View.VISIBLE, binding.lavRecover.getVisibility());
        assertEquals(View.GONE, binding.ivLogSplash.getVisibility());
        assertEquals(View.GONE, binding.tvContentSplash.getVisibility());

        // The ad arrives at once, but the splash is paced to 2.5 s before it is shown.
        assertNull(nextAfter(Duration.ofMillis(2400)));
        // No toast yet either, so the ad was not shown before the pacing ran out.
        assertNull(ShadowToast.getTextOfLatestToast());
        // initializeAds preloaded the interstitial.
        assertNotNull(app.interstitialAd);

        // 2400 + 200 = 2600 ms crosses the 2.5 s pacing: the ad is shown and the next screen
        // starts once it is dismissed.
        Intent next = nextAfter(Duration.ofMillis(200));
        // This toast text is what the app-open ad raises when it is shown.
        assertEquals("Stand-in app-open ad", ShadowToast.getTextOfLatestToast());
        // On a fresh install with privacy not yet accepted, the route goes to RulesActivity.
        assertEquals(RulesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The 4 s timeout finds the load done and does not move on a second time.
        assertNull(nextAfter(Duration.ofSeconds(10)));
        // One toast across the whole run means the ad was shown exactly once.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void firstOpenWithPrivacyAcceptedShowsTheLogoAndGoesToLanguage() {
        SplashScreenActivity splash = launch(null, true);
        SplashScreenBinding binding = (SplashScreenBinding) splash.getBinding();
        assertEquals(View.VISIBLE, binding.ivLogSplash.getVisibility());
        assertEquals(View.VISIBLE, binding.tvContentSplash.getVisibility());
        // INVISIBLE rather than GONE, so the animation keeps its layout space while the logo
        // shows.
        assertEquals(View.INVISIBLE, binding.lavRecover.getVisibility());

        // Six seconds is past both the pacing and the timeout, so whichever path runs has
        // finished.
        Intent next = nextAfter(Duration.ofSeconds(6));
        assertEquals(SelectLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void failedConsentRequestSkipsTheAdAndStillMovesOn() {
        // A fresh install: no consent kept by the process-wide consent stand-in from another test.
        ConsentManager.getInstance(app).consentInformation.requester.context
                .getSharedPreferences(ConsentInfo.PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        // Makes the next consent request fail; the splash still routes to Rules with no ad toast.
        ConsentRequestRunnable.failNextRequest();
        SplashScreenActivity splash = launch(null, null);
        Intent next = nextAfter(Duration.ofSeconds(6));
        assertEquals(RulesActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterOpenGoesToMain() {
        // A later open with privacy accepted routes straight to MainActivity.
        SplashScreenActivity splash = launch(false, true);
        Intent next = nextAfter(Duration.ofSeconds(6));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
