/*
 * Checks the native ad slot hosted by five activities. Each activity is built through
 * Robolectric's create, start and resume setup, and the main looper is drained so work posted
 * during setup has run. The tests then inspect the ad placeholder, the loading shimmer and, on the
 * language screen, its extra overlay. One test expects a filled ad view with fixed headline, body
 * and call-to-action texts. The other calls failNextLoad before each build and expects the slot
 * hidden and empty with the shimmer still showing.
 */
package com.lanvatro.findmyphonebyclap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanvatro.findmyphonebyclap.ui.activity.EditSoundActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.GuideActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.MainActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SelectLanguageActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SettingActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The native ad at the bottom of Main, SelectLanguage, Setting, EditSound and Guide. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {

    /**
     * The first failing screen ends the loop, so screens after it in this list go unchecked in
     * that run.
     */
    private static final List<Class<? extends Activity>> SCREENS = List.of(MainActivity.class,
            SelectLanguageActivity.class, SettingActivity.class, EditSoundActivity.class, GuideActivity.class);

    /**
     * SelectLanguageActivity keeps its ad in a container with its own id, and every other listed
     * screen uses fl_ad_placeholder, so a new screen with a different id needs another branch
     * here.
     */
    private static ViewGroup placeholder(Activity activity) {
        return activity.findViewById(activity instanceof SelectLanguageActivity
                ? R.id.fl_ad_placeholder_language : R.id.fl_ad_placeholder);
    }

    @Test
    public void eachScreenShowsTheStandInAdWithTheShimmerGone() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Setup leaves tasks queued on the paused main looper, and idling runs them so the
            // load's outcome is applied before any visibility is read.
            shadowOf(Looper.getMainLooper()).idle();
            // The screen's simple name is the failure message, so a failure names the screen that
            // broke.
            assertEquals(screen.getSimpleName(), View.GONE, activity.findViewById(R.id.sfl_loading).getVisibility());
            if (screen == SelectLanguageActivity.class) {
                assertEquals(View.GONE, activity.findViewById(R.id.cl_shimmer).getVisibility());
            }
            // isShown also requires every ancestor to be visible, so a hidden parent fails this
            // just as a hidden placeholder does.
            assertTrue(placeholder(activity).isShown());
            // Exactly one child, which the cast to NativeAdView on the next line relies on.
            assertEquals(1, placeholder(activity).getChildCount());
            NativeAdView ad = (NativeAdView) placeholder(activity).getChildAt(0);
            assertEquals("Stand-in ad", ((TextView) ad.getHeadlineView()).getText().toString());
            assertEquals("This is a stand-in ad, not a real advertisement.", ((TextView) ad.getBodyView()).getText().toString());
            assertEquals("Open", ((TextView) ad.getCallToActionView()).getText().toString());
            assertEquals(View.VISIBLE, ad.getIconView().getVisibility());
            // Only the guide uses the media layout.
            assertEquals(screen == GuideActivity.class, ad.getMediaView() != null);
        }
    }

    @Test
    public void failedLoadHidesTheAdAreaAndLeavesItUnfilled() {
        for (Class<? extends Activity> screen : SCREENS) {
            t4.e_2.failNextLoad();
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Not shown and with no children: after a failed load nothing is put into the slot.
            assertFalse(screen.getSimpleName(), placeholder(activity).isShown());
            assertEquals(0, placeholder(activity).getChildCount());
            // Only a loaded ad stops the shimmer (and the language screen's overlay).
            assertEquals(View.VISIBLE, activity.findViewById(R.id.sfl_loading).getVisibility());
            if (screen == SelectLanguageActivity.class) {
                assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_shimmer).getVisibility());
            }
        }
    }
}
