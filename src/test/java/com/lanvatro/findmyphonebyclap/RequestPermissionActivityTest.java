/*
 * Drives the microphone permission screen through Robolectric. Each test taps Continue, answers
 * the system prompt with a grant or a denial, and checks where the screen goes next. A grant must
 * save a flag in shared preferences, open the language screen and finish. A denial keeps the
 * screen with its button relabelled. A denial without a rationale turns the next tap into a dialog
 * whose Allow opens the app's settings page, after which a resume with the permission granted
 * moves on. JUnit builds a new test instance for each test, so each test gets its own set-up
 * activity from the field initializers.
 */
package com.lanvatro.findmyphonebyclap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.Button;

import com.lanvatro.findmyphonebyclap.ui.activity.RequestPermissionActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SelectLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class RequestPermissionActivityTest {

    private static final String MIC = Manifest.permission.RECORD_AUDIO;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * setup runs create, start and resume, so the activity is interactive before any test body
     * runs.
     */
    private final ActivityController<RequestPermissionActivity> controller = Robolectric.buildActivity(RequestPermissionActivity.class).setup();
    private final RequestPermissionActivity activity = controller.get();

    /** Taps Continue and answers the system prompt it raises. */
    private ShadowActivity.PermissionsRequest continueAndAnswer(boolean grant) {
        // Kept to prove that the click raised a new request rather than leaving an older one as
        // the latest.
        ShadowActivity.PermissionsRequest before = shadowOf(activity).getLastRequestedPermission();
        activity.findViewById(R.id.bt_continue).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(before, request);
        // Robolectric records the prompt as a started activity with the framework's
        // request-permissions action. Reading it also removes it from the queue, so later
        // getNextStartedActivity calls see only what the screen itself starts.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        assertArrayEquals(new String[]{MIC}, request.requestedPermissions);
        // The answer below is dispatched with this same code, so it has to match the code the
        // screen passed.
        assertEquals(1000, request.requestCode);
        if (grant) {
            // Granting changes what permission checks report from now on, while a denial leaves
            // the permission unset.
            shadowOf(app).grantPermissions(MIC);
        }
        // Delivered the way the framework does, which also ends the pending request.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The who string carries the framework's permission-request prefix, which makes Activity
        // route the result to onRequestPermissionsResult rather than onActivityResult.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, 1000),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, answer),
                ClassParameter.from(String.class, "permission answer"));
        return request;
    }

    private void assertMovedOn() {
        // Mode 0 is MODE_PRIVATE. This is the preferences file and key the screen sets once the
        // microphone is allowed.
        assertTrue(app.getSharedPreferences("find_my_phone_preferences", 0).getBoolean("is access record audio", false));
        assertEquals(SelectLanguageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedMicrophoneOpensLanguageScreen() {
        continueAndAnswer(true);
        assertMovedOn();
    }

    @Test
    public void refusedMicrophoneStaysAndAsksAgain() {
        continueAndAnswer(false);
        // The denial started nothing, because the prompt's own intent was already taken off the
        // queue inside the helper.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(activity.getString(R.string.text_allow_access), ((Button) activity.findViewById(R.id.bt_continue)).getText().toString());
        // With a rationale flagged, the next tap asks the system again, as the helper's
        // assertNotSame checks. The next test leaves it unflagged and gets the dialog instead.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(MIC, true);
        continueAndAnswer(true);
        assertMovedOn();
    }

    @Test
    public void refusedForGoodShowsDialogWhoseCancelClosesAndAllowOpensSettings() {
        ShadowActivity.PermissionsRequest asked = continueAndAnswer(false);
        activity.findViewById(R.id.bt_continue).performClick();
        // Same request object: this tap raised the dialog, not a new system prompt.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel only dismisses the dialog; nothing is launched.
        assertNull(shadowOf(app).getNextStartedActivity());

        activity.findViewById(R.id.bt_continue).performClick();
        // The dialog held from the earlier tap is showing again, so the screen reuses one dialog
        // object across taps.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_allow).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is aimed at this app through a package URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Back from the settings page with the microphone allowed.
        controller.pause();
        // Granted while paused, so moving on is set off by the resume alone, with no click
        // involved.
        shadowOf(app).grantPermissions(MIC);
        controller.resume();
        assertMovedOn();
    }
}
