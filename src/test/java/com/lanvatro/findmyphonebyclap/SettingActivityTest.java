/*
 * Drives SettingActivity under Robolectric and checks what each settings row does. Flash and
 * vibration choices are stored as ints in the preferences file and shown in the radio groups. The
 * language row runs a round trip through SelectLanguageActivity and back to MainActivity. The rate
 * dialog has three outcomes by star count, and the remaining rows launch other screens or pages.
 * Outgoing intents are read one at a time from the application shadow's started-activity queue
 * through next(), so each test takes them in the order its clicks produced them. The prefs field
 * opens the file the assertions expect the activity to write, so stored values are checked
 * directly.
 */
package com.lanvatro.findmyphonebyclap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.lanvatro.findmyphonebyclap.ui.activity.FeedbackActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.MainActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SelectLanguageActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Radio ids in index order, where a radio's index equals the int stored for that mode; for
     * example, rb_flash_disco sits at index 2 and a tap on it must store 2.
     */
    private static final int[] FLASH = {R.id.rb_flash_default, R.id.rb_flash_sos, R.id.rb_flash_disco};
    private static final int[] VIBRATION = {R.id.rb_vibration_slow, R.id.rb_vibration_average, R.id.rb_vibration_fast};
    /**
     * The store page that the rate dialog opens for a high rating and that the share text must
     * contain.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.lanvatro.findmyphonebyclap";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is MODE_PRIVATE; the name must match the file the activity writes, or every getInt
     * below falls back to -1.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("find_my_phone_preferences", 0);

    /**
     * setup() runs create, start, resume and visible, so views exist and their listeners are
     * attached; each call builds a new instance over the same stored preferences, which is what
     * the reopen check relies on.
     */
    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Asserts that only radios[checked] of the group is checked. */
    private static void assertChecked(Activity activity, int[] radios, int checked) {
        // Checks every radio of the group, so a second checked radio fails the test as well as a
        // missing one.
        for (int i = 0; i < radios.length; i++) {
            assertEquals(i == checked, ((RadioButton) activity.findViewById(radios[i])).isChecked());
        }
    }

    /**
     * Removes and returns the oldest queued started intent, or null when nothing was started; the
     * tests use the null to prove that a click launched nothing.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void modesByRowAndRadioAreSavedAndShownOnReopenAndBackClosesWithoutOk() {
        SettingActivity activity = open();
        // With no saved values, flash starts at index 0 and vibration at index 1.
        assertChecked(activity, FLASH, 0);
        assertChecked(activity, VIBRATION, 1);
        // Pairs of clicked view id and expected stored value; both the row layouts and the radios
        // themselves are tapped, and each tap changes the value so a stale one cannot pass.
        int[][] taps = {
                {R.id.ll_flash_sos, 1}, {R.id.ll_flash_disco, 2}, {R.id.ll_flash_default, 0},
                {R.id.rb_flash_sos, 1}, {R.id.rb_flash_disco, 2}, {R.id.rb_flash_default, 0}};
        for (int[] tap : taps) {
            activity.findViewById(tap[0]).performClick();
            // The default of -1 tells a missing key apart from a stored 0.
            assertEquals(tap[1], prefs.getInt("save flash mode", -1));
            assertChecked(activity, FLASH, tap[1]);
        }
        taps = new int[][]{
                {R.id.ll_vibration_slow, 0}, {R.id.ll_vibration_fast, 2}, {R.id.ll_vibration_average, 1},
                {R.id.rb_vibration_fast, 2}, {R.id.rb_vibration_average, 1}, {R.id.rb_vibration_slow, 0}};
        for (int[] tap : taps) {
            activity.findViewById(tap[0]).performClick();
            assertEquals(tap[1], prefs.getInt("save vibration mode", -1));
            assertChecked(activity, VIBRATION, tap[1]);
        }
        // Vibration was left at 0 by the last tap above; this sets flash to 2, so a fresh instance
        // must show 2 and 0 read back from preferences.
        activity.findViewById(R.id.rb_flash_disco).performClick();
        SettingActivity reopened = open();
        assertChecked(reopened, FLASH, 2);
        assertChecked(reopened, VIBRATION, 0);
        reopened.findViewById(R.id.iv_back).performClick();
        // With no language change, back leaves the result at RESULT_CANCELED instead of OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(reopened).getResultCode());
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void languageRoundTripRecreatesInNewLanguageAndReturnsOkToMain() {
        // The controller is kept because main.get() returns the new instance after a recreate,
        // which is how the final checks see MainActivity rebuilt.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity oldMain = main.get();
        oldMain.findViewById(R.id.iv_setting).performClick();
        ShadowActivity.IntentForResult toSettings = shadowOf(oldMain).getNextStartedActivityForResult();
        // Built from the intent MainActivity actually sent, so the later result is delivered
        // against that same request.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class, toSettings.intent).setup();
        SettingActivity activity = controller.get();
        activity.findViewById(R.id.ll_language).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectLanguageActivity.class.getName(), forResult.intent.getComponent().getClassName());
        // The default of true makes a missing extra fail; from settings the extra must be false.
        assertFalse(forResult.intent.getBooleanExtra("is first change language", true));

        SelectLanguageActivity language = Robolectric.buildActivity(SelectLanguageActivity.class, forResult.intent).setup().get();
        // Picks the row at index 4, which the locale checks below expect to be "de".
        SelectLanguageActivityTest.row(language, 4).performClick();
        language.findViewById(R.id.iv_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());
        // Robolectric does not carry results between activities, so onActivityResult is triggered
        // by hand; idling the main looper then runs the recreate it queues.
        shadowOf(activity).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        SettingActivity recreated = controller.get();
        // A different instance from the controller proves the activity was recreated rather than
        // updated in place.
        assertTrue(recreated != activity);
        assertEquals("de", SelectLanguageActivityTest.locale(recreated));
        // The default of true means false must have been written by this flow.
        assertFalse(prefs.getBoolean("is change language", true));
        recreated.findViewById(R.id.iv_back).performClick();
        // After a language change, back returns RESULT_OK, unlike the untouched case in the first
        // test.
        assertEquals(Activity.RESULT_OK, shadowOf(recreated).getResultCode());
        assertTrue(recreated.isFinishing());
        // Passing the OK on to MainActivity makes it recreate in the new locale as well.
        shadowOf(oldMain).receiveResult(toSettings.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.get() != oldMain);
        assertEquals("de", SelectLanguageActivityTest.locale(main.get()));
    }

    /**
     * Clicks the rate row, takes the newest dialog from ShadowDialog and sets the rating bar
     * directly, so the submit tests start from a known star count.
     */
    private Dialog openRateDialog(SettingActivity activity, float stars) {
        activity.findViewById(R.id.ll_rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        return dialog;
    }

    @Test
    public void rateDialogFiveStarsOpensStorePage() {
        SettingActivity activity = open();
        Dialog dialog = openRateDialog(activity, 5);
        dialog.findViewById(R.id.tv_rate).performClick();
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        // The package pins the view intent to the store app instead of letting any browser take
        // it.
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(activity.getString(R.string.text_rate_google_play), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateDialogFewStarsSendsTypedTextByEmail() {
        SettingActivity activity = open();
        Dialog dialog = openRateDialog(activity, 3);
        ((EditText) dialog.findViewById(R.id.et)).setText("  too quiet  ");
        dialog.findViewById(R.id.tv_rate).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The class-typed getParcelableExtra overload needs API 33 or later.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body begins with device details and the SDK level the test runs at, then a blank
        // line, then the trimmed message.
        assertTrue(body, body.startsWith("Device: ") && body.contains("Android SDK: 35") && body.endsWith("\n\ntoo quiet"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateDialogNoStarsAsksForRatingAndCloseButtonsDismiss() {
        SettingActivity activity = open();
        Dialog dialog = openRateDialog(activity, 0);
        // With 0 stars, submit shows a prompt, leaves the dialog open and starts nothing.
        dialog.findViewById(R.id.tv_rate).performClick();
        assertEquals(activity.getString(R.string.text_need_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(null, next());
        dialog.findViewById(R.id.tv_not_now).performClick();
        assertFalse(dialog.isShowing());
        // A new dialog at 4 stars; closing it with the close icon ignores the rating and starts no
        // intent.
        dialog = openRateDialog(activity, 4);
        dialog.findViewById(R.id.iv_close_rate).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, next());
    }

    @Test
    public void feedbackSharePrivacyAndMoreAppsRowsOpenTheirPages() {
        SettingActivity activity = open();
        activity.findViewById(R.id.ll_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), next().getComponent().getClassName());

        activity.findViewById(R.id.ll_share).performClick();
        // Share goes through a chooser; the ACTION_SEND it wraps is unwrapped from EXTRA_INTENT.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));

        activity.findViewById(R.id.ll_privacy).performClick();
        assertEquals("https://info.example/app/", next().getDataString());

        activity.findViewById(R.id.ll_more).performClick();
        Intent more = next();
        assertEquals("https://play.google.com/store/search?q=pub:ExampleStudio", more.getDataString());
        assertEquals("com.android.vending", more.getPackage());
    }
}
