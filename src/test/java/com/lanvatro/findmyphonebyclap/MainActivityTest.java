/*
 * Drives MainActivity under Robolectric on a fixed 411 by 891 dp screen: toggling detection, the
 * microphone permission paths, the saved alarm sound, and the screens it opens. open() builds and
 * resumes a new activity each time it is called, marks the two Lottie views as shown, and lets one
 * second of looper time pass. Robolectric runs no started service, so serviceRuns fakes the
 * ActivityManager's running list for the activity to see detection as on, while startedService
 * reads what the activity asked to start. Lottie's static executor is swapped for an inline one
 * before each test and put back after it.
 */
package com.lanvatro.findmyphonebyclap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.IntentCompat;

import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.model.KeyPath;
import com.google.gson.Gson;
import com.lanvatro.findmyphonebyclap.model.SoundModel;
import com.lanvatro.findmyphonebyclap.service.ServiceRecordAudio;
import com.lanvatro.findmyphonebyclap.ui.activity.EditSoundActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.GuideActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.MainActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SettingActivity;

import databinding.ActivityEditSoundBinding;
import databinding.ActivityMainBinding;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Main screen: detection on/off, the alarm sound list, settings and guide. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainActivityTest {
    private static final String[] MIC = {Manifest.permission.RECORD_AUDIO};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured at construction so restore() can put the original executor back.
     */
    private final Executor lottieExecutor = LottieTask.EXECUTOR;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ActivityMainBinding b;

    @Before
    public void loadAnimationsInline() {
        // Lottie parses its raw resources on a thread pool; inline, the looper stays in charge.
        LottieTask.EXECUTOR = Runnable::run;
    }

    @After
    public void restore() {
        // Without this, the inline executor would stay in the static field for later tests in the
        // same JVM.
        LottieTask.EXECUTOR = lottieExecutor;
    }

    private void open() {
        // Reassigned on every call, so a second open() in a test replaces both activity and b.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        b = (ActivityMainBinding) activity.getBinding();
        // Robolectric's window reports itself GONE, which keeps drawables hidden; a shown window shows them.
        b.lavStart.onVisibilityAggregated(true);
        b.lavRing.onVisibilityAggregated(true);
        // One second on the paused looper's clock lets animation frames and posted UI updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // What Android reports once the service runs (Robolectric runs no started service by itself).
    private void serviceRuns() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, ServiceRecordAudio.class);
        // Replaces the running-service list with ServiceRecordAudio alone.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(info));
    }

    private String startedService() {
        // Pops one started-service intent; null when nothing more was started.
        Intent intent = shadowOf(app).getNextStartedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private String label() {
        return b.tvTapToPlay.getText().toString();
    }

    private SoundModel row() {
        // The first row of the list held by the adapter's differ, which in these tests is the
        // alarm sound.
        return (SoundModel) activity.getSoundAdapter().differ.currentList.get(0);
    }

    @Test
    public void tapWithMicrophoneStartsDetectionAndSecondTapStopsIt() {
        shadowOf(app).grantPermissions(MIC);
        open();
        assertEquals("Tap to activate", label());

        // With the permission granted, the first tap starts the service, flips the label, plays
        // the start animation at speed 15 and sets the ring animating.
        b.lavStart.performClick();
        assertEquals(ServiceRecordAudio.class.getName(), startedService());
        assertEquals("Tap to deactivate", label());
        assertEquals(15f, b.lavStart.getSpeed(), 0f);
        assertTrue(b.lavStart.isAnimating());
        assertTrue(b.lavRing.isAnimating());

        // With the service reported as running, the second tap stops it and starts nothing.
        serviceRuns();
        b.lavStart.performClick();
        assertEquals(ServiceRecordAudio.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(startedService());
        assertEquals("Tap to activate", label());
        // The start animation plays backwards; the ring stops at its first frame.
        assertEquals(-20f, b.lavStart.getSpeed(), 0f);
        assertTrue(b.lavStart.isAnimating());
        assertFalse(b.lavRing.isAnimating());
        assertEquals(0f, b.lavRing.getProgress(), 0f);
    }

    @Test
    public void reopenedWhileTheServiceRunsShowsItRunning() {
        serviceRuns();
        open();
        // The running state shows at once: speed 15 and progress 1, the last frame of the start
        // animation.
        assertEquals("Tap to deactivate", label());
        assertEquals(15f, b.lavStart.getSpeed(), 0f);
        assertEquals(1f, b.lavStart.getProgress(), 0f);
        // The two layers LottieColorCallback recolours are found in the start animation.
        assertFalse(b.lavStart.resolveKeyPath(new KeyPath("White", "**")).isEmpty());
        assertFalse(b.lavStart.resolveKeyPath(new KeyPath("Gray", "**")).isEmpty());
    }

    @Test
    public void withoutMicrophoneTheSystemIsAskedAndOnlyItsGrantStartsDetection() {
        open();
        b.lavStart.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The tap asks for RECORD_AUDIO alone under request code 1000 and starts nothing yet.
        assertEquals(1000, request.requestCode);
        assertEquals(List.of(MIC), List.of(request.requestedPermissions));
        assertNull(startedService());

        // -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED. Only the grant, with the shadow
        // permission also granted, starts the service.
        activity.onRequestPermissionsResult(1000, MIC, new int[] {-1});
        assertNull(startedService());
        assertEquals("Tap to activate", label());

        shadowOf(app).grantPermissions(MIC);
        activity.onRequestPermissionsResult(1000, MIC, new int[] {0});
        assertEquals(ServiceRecordAudio.class.getName(), startedService());
        assertEquals("Tap to deactivate", label());
    }

    @Test
    public void microphoneRefusedForGoodOpensTheAppSettingsPage() {
        open();
        b.lavStart.performClick();
        activity.onRequestPermissionsResult(1000, MIC, new int[] {-1});

        // Asked before and no rationale left: the system would not ask again.
        b.lavStart.performClick();
        // Settings is opened with a plain startActivity, not for a result, and isDialogShowing
        // marks it.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
        assertTrue(activity.isDialogShowing);
        assertNull(startedService());

        // Back from settings with the microphone granted: the next tap starts detection.
        shadowOf(app).grantPermissions(MIC);
        // Pausing and resuming stands in for coming back from settings, and the resume clears
        // isDialogShowing.
        controller.pause().resume();
        assertFalse(activity.isDialogShowing);
        b.lavStart.performClick();
        assertEquals(ServiceRecordAudio.class.getName(), startedService());
    }

    @Test
    public void savedSoundIsSelectedOnOpenElseTheDefaultAlarm() {
        open();
        // With nothing saved, the selection is the list's "Alarm" entry and its row is marked
        // selected.
        assertEquals("Alarm", activity.selectedSoundLiveData.getValue().getTitle());
        assertTrue(row().isSelected());

        SoundModel saved = new SoundModel("Saved alarm", "Sound/audio_alarm.mp3", R.drawable.ic_sound_alarm, false);
        // commit writes synchronously, so the next open() reads the model from this preference
        // file and key.
        app.getSharedPreferences("find_my_phone_preferences", Context.MODE_PRIVATE).edit()
                .putString("save audio model", new Gson().toJson(saved)).commit();
        open();
        // The model parsed back from JSON equals the one written, its row is still selected, and
        // the list shows one row.
        assertEquals(saved, activity.selectedSoundLiveData.getValue());
        assertTrue(row().isSelected());
        assertEquals(1, b.rv.getChildCount());
    }

    @Test
    public void tappedSoundOpensTheEditorAndItsSavedResultUpdatesTheSelection() {
        open();
        b.rv.getChildAt(0).performClick();
        Intent toEditor = shadowOf(app).getNextStartedActivity();
        assertEquals(EditSoundActivity.class.getName(), toEditor.getComponent().getClassName());
        // The editor receives the row's SoundModel under the "extra sound model" key.
        SoundModel sent = IntentCompat.getParcelableExtra(toEditor, "extra sound model", SoundModel.class);
        assertEquals(row(), sent);

        EditSoundActivity editor = Robolectric.buildActivity(EditSoundActivity.class, toEditor).setup().get();
        ((ActivityEditSoundBinding) editor.getBinding()).btSave.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The editor's save result is replayed into Main, and the selection becomes the sound that
        // was sent.
        shadowOf(activity).receiveResult(toEditor, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals(sent, activity.selectedSoundLiveData.getValue());

        // A sound not in the list moves the selection off the alarm; a cancelled edit keeps it.
        SoundModel other = new SoundModel("Other", "Sound/other.mp3", R.drawable.ic_sound_alarm, false);
        b.rv.getChildAt(0).performClick();
        // The result carries the sound under "extra back sound model". That sound is not in the
        // list, so the alarm row stops being selected.
        shadowOf(activity).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra back sound model", other));
        assertEquals(other, activity.selectedSoundLiveData.getValue());
        assertFalse(row().isSelected());
        b.rv.getChildAt(0).performClick();
        // A cancelled result leaves the selection unchanged.
        shadowOf(activity).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(other, activity.selectedSoundLiveData.getValue());
    }

    @Test
    public void guideOpensAndSettingsRecreateMainOnlyAfterAChange() {
        open();
        b.ivGuide.performClick();
        assertEquals(GuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        b.ivSetting.performClick();
        Intent toSettings = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), toSettings.getComponent().getClassName());
        // A cancelled settings result leaves Main alive.
        shadowOf(activity).receiveResult(toSettings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isDestroyed());

        b.ivSetting.performClick();
        // An OK result recreates Main: the old instance is destroyed and the controller now holds
        // a new one.
        shadowOf(activity).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isDestroyed());
        assertNotSame(activity, controller.get());
    }
}
