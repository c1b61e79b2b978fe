/*
 * Opens GuideActivity the way a user would, by tapping the guide icon on MainActivity and
 * launching the intent that tap started. It then checks the four guide cards, the native ad's
 * media view, and the two buttons that finish the screen. openFromMain idles the main looper, so
 * work the activity posted has run before any assertion.
 */
package com.lanvatro.findmyphonebyclap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.lanvatro.findmyphonebyclap.ui.activity.GuideActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guide: opened from Main, four cards, a media native ad, and back or check to close it. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private static GuideActivity openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_guide).performClick();
        // The started intent is read from the application shadow and replayed into a built
        // GuideActivity, so the guide receives exactly what Main sent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return guide;
    }

    @Test
    public void guideShowsFourCardsAndItsMediaAdAndBackClosesIt() {
        GuideActivity guide = openFromMain();
        int[] cards = {R.id.cv_guide_1, R.id.cv_guide_2, R.id.cv_guide_3, R.id.cv_guide_4};
        int[] texts = {R.string.text_guide_1, R.string.text_guide_2, R.string.text_guide_3, R.string.text_guide_4};
        // Card ids and string ids are paired by index, and each card's first child is its text
        // view.
        for (int i = 0; i < 4; i++) {
            ViewGroup card = guide.findViewById(cards[i]);
            assertTrue(card.isShown());
            assertEquals(guide.getString(texts[i]), ((TextView) card.getChildAt(0)).getText().toString());
        }
        // The media layout: its media view shows the ad's image, sized by MediaChangeListener
        // (a landscape image gets the full width and its own height).
        MediaView media = guide.findViewById(R.id.mv_ads);
        assertTrue(media.isShown());
        ImageView image = (ImageView) media.getChildAt(0);
        // adjustViewBounds lets the image keep its aspect ratio inside a full-width, content-high
        // media view.
        assertTrue(image.getAdjustViewBounds());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, media.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, media.getLayoutParams().height);
        // The view with id sfl_loading is gone once the ad is shown.
        assertEquals(View.GONE, guide.findViewById(R.id.sfl_loading).getVisibility());

        assertFalse(guide.isFinishing());
        guide.findViewById(R.id.iv_back).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void checkClosesTheGuideToo() {
        // Built directly without Main, since only the check button matters here.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.iv_check).performClick();
        assertTrue(guide.isFinishing());
    }
}
