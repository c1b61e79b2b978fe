/*
 * Runs the edit sound screen under Robolectric and checks its behaviour end to end: preview
 * playback, the volume slider, the duration choice, the switches, saving, back, and the flash
 * permission flow. setUp registers the bundled asset with the shadow media player. Each test then
 * calls open, which starts the activity with the alarm sound in its intent and waits for the
 * duration rows. Tests that need saved values write them before open and read the results back
 * from the same preferences file afterwards.
 */
package com.lanvatro.findmyphonebyclap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import androidx.core.content.IntentCompat;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.lanvatro.findmyphonebyclap.model.DurationModel;
import com.lanvatro.findmyphonebyclap.model.SoundModel;
import com.lanvatro.findmyphonebyclap.ui.activity.EditSoundActivity;

import databinding.ActivityEditSoundBinding;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Edit sound screen, opened from Main with the alarm sound. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EditSoundActivityTest {
    /**
     * The permission the flash switch needs; some tests grant it up front so that no dialog
     * appears.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private static final String ASSET = "Sound/audio_alarm.mp3";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The sound passed in the intent, which is compared by equals with what the screen saves and
     * returns.
     */
    private final SoundModel alarm = new SoundModel("Alarm", ASSET, R.drawable.ic_sound_alarm, true);
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    private ActivityController<EditSoundActivity> controller;
    private EditSoundActivity activity;
    private ActivityEditSoundBinding b;

    @Before
    public void setUp() throws Exception {
        // Opened by a tap, as on a phone: in touch mode no view holds the key focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The player knows the bundled asset only: the slice of the APK that openFd gives for it.
        DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset);
        // Its start offset feeds the transform above, so the registered key matches a player
        // opened on the same asset slice.
        AssetFileDescriptor fd = app.getAssets().openFd(ASSET);
        // The clip is 3000 ms long and has no preparation delay, so prepare completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    private void open() {
        Intent intent = new Intent(app, EditSoundActivity.class).putExtra("extra sound model", alarm);
        // setup runs create, start, postCreate, resume and visible in turn.
        controller = Robolectric.buildActivity(EditSoundActivity.class, intent).setup();
        activity = controller.get();
        b = (ActivityEditSoundBinding) activity.getBinding();
        // The duration rows are built on a background dispatcher, then laid out.
        await(() -> activity.durationAdapter.getItemCount() == 5);
        // Runs the layout pass after the rows arrive, so rv has children to tap.
        idle();
    }

    // Waits for work posted from another thread, without moving the looper clock.
    private static void await(BooleanSupplier condition) {
        // Gives up after 10 seconds of real time, failing the test instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs main-thread tasks that are already due, such as postValue deliveries, without
            // advancing the paused clock.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    private static void idle() {
        // Advances the looper clock by 100 ms, running posted work and short delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private SharedPreferences prefs() {
        // Uses the same file name as AppPreferences, so the test sees exactly what the screen
        // saves.
        return app.getSharedPreferences("find_my_phone_preferences", Context.MODE_PRIVATE);
    }

    private ShadowMediaPlayer.State player() {
        // Reads the shadow player's state rather than isPlaying, so prepared, paused and ended can
        // be told apart.
        return shadowOf(activity.mediaPlayer).getState();
    }

    @Test
    public void showsTheSoundAndPreviewsItInALoopPausedWithTheScreen() {
        open();
        assertEquals("Alarm", b.tv.getText().toString());
        // The icon may be set after open returns, so the test waits for it.
        await(() -> b.iv.getDrawable() != null);
        // The player is prepared on open but not started, so the preview begins only on a tap.
        assertEquals(ShadowMediaPlayer.State.PREPARED, player());

        b.clPlayPause.performClick();
        idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, player());
        assertTrue(activity.mediaPlayer.isLooping());
        assertEquals("Pause", b.tvPlay.getText().toString());

        b.clPlayPause.performClick();
        idle();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player());
        assertEquals("Play sound", b.tvPlay.getText().toString());

        // Started again, so that the screen's own pause, not a tap, has to stop it.
        b.clPlayPause.performClick();
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player());
        assertEquals("Play sound", b.tvPlay.getText().toString());
        // Destroying the screen releases the player, which the shadow reports as END.
        controller.stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, player());
    }

    @Test
    public void volumeFollowsTheSliderAndTheSliderFollowsTheVolumeKeys() {
        // Saved before open, so the screen reads 40 when it starts.
        prefs().edit().putInt("volume sound", 40).commit();
        open();
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(40f, b.slVolume.getValue(), 0f);
        // The slider's percent maps to a stream step by truncation; for example, with a maximum of
        // 15, 0.4 × 15 = 6.0 gives 6.
        assertEquals((int) (0.4f * max), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // setValue fires the slider's change listener, which sets the stream at once.
        b.slVolume.setValue(100f);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        b.slVolume.setValue(0f);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The system has moved the music volume; the next volume key shows it on the slider,
        // and the slider sets the same step back on the stream.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 13, 0);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // The step is turned into a percent of the maximum; for example, with a maximum of 15, 13
        // / 15 × 100 is about 86.67.
        assertEquals(13f / max * 100, b.slVolume.getValue(), 0.001f);
        // Still 13, because the step read from the stream and written back by the slider
        // round-trips without loss.
        assertEquals(13, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void savedDurationIsSelectedAndATapChoosesAnother() {
        // Index 3 is the 30 seconds row in the order checked below.
        prefs().edit().putInt("duration position", 3).commit();
        open();
        List<?> rows = activity.durationAdapter.differ.currentList;
        assertEquals(List.of("Unlimited", "120 seconds", "60 seconds", "30 seconds", "15 seconds"),
                rows.stream().map(r -> ((DurationModel) r).getDuration()).toList());
        assertEquals(List.of(false, false, false, true, false), selected(rows));

        // A tap moves the selection; a second tap on the same row keeps it.
        b.rv.getChildAt(1).performClick();
        b.rv.getChildAt(1).performClick();
        assertEquals(List.of(false, true, false, false, false), selected(rows));
        b.btSave.performClick();
        // Saving writes the tapped row's index, which is 1 for 120 seconds.
        assertEquals(1, prefs().getInt("duration position", -1));
    }

    private static List<Boolean> selected(List<?> rows) {
        return rows.stream().map(r -> ((DurationModel) r).isSelected()).toList();
    }

    @Test
    public void switchesStartFromTheSavedValuesAndSaveReturnsTheSound() {
        // Granted before open, so the screen finds the camera permission already held.
        shadowOf(app).grantPermissions(CAMERA);
        // Flash is left unset, and all three switches then start off.
        prefs().edit().putBoolean("enable vibration", false).putBoolean("enable sound", false).commit();
        open();
        assertFalse(b.swFlash.checked);
        assertFalse(b.swVibration.checked);
        assertFalse(b.swSound.checked);

        // With the camera granted the flash goes on without a dialog.
        b.swFlash.performClick();
        assertTrue(b.swFlash.checked);
        assertNull(ShadowDialog.getLatestDialog());
        b.swVibration.performClick();
        b.slVolume.setValue(75f);
        // Save stores every switch, the volume and the sound, returns the sound in the result and
        // finishes the screen.
        b.tvSave.performClick();

        assertTrue(prefs().getBoolean("enable flash light", false));
        assertTrue(prefs().getBoolean("enable vibration", false));
        assertFalse(prefs().getBoolean("enable sound", true));
        assertEquals(75, prefs().getInt("volume sound", -1));
        // With no saved duration and no tap, the first row's index 0 is stored.
        assertEquals(0, prefs().getInt("duration position", -1));
        // The sound is stored as JSON, so it is compared by equals after a Gson round trip.
        assertEquals(alarm, new Gson().fromJson(prefs().getString("save audio model", null), SoundModel.class));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(alarm, IntentCompat.getParcelableExtra(shadowOf(activity).getResultIntent(), "extra back sound model", SoundModel.class));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFinishesWithoutSaving() {
        open();
        b.swSound.performClick();
        b.ivBack.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // No key is written, so the switch change stayed on screen only.
        assertFalse(prefs().contains("enable sound"));
        assertFalse(prefs().contains("save audio model"));
    }

    @Test
    public void flashWithoutCameraAsksTheSystemAndFollowsItsAnswer() {
        open();
        b.swFlash.performClick();
        // Without the camera, the switch tap first opens the app's own dialog instead of a system
        // request.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_allow).performClick();
        // 500 is the request code the screen uses for the camera, and the results below are sent
        // back with it.
        assertEquals(500, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(List.of(CAMERA), List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        // Refused: the switch goes off.
        activity.onRequestPermissionsResult(500, CAMERA, new int[] {-1});
        assertFalse(b.swFlash.checked);

        // Asked again and granted: the switch goes on and the dialog closes.
        b.swFlash.performClick();
        // Granted on the shadow before the result arrives, so any check inside the result handler
        // also sees it.
        shadowOf(app).grantPermissions(CAMERA);
        // 0 is PERMISSION_GRANTED, and the -1 above is PERMISSION_DENIED.
        activity.onRequestPermissionsResult(500, CAMERA, new int[] {0});
        assertTrue(b.swFlash.checked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closingTheDialogWithoutCameraTurnsTheFlashOff() {
        open();
        b.swFlash.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(b.swFlash.checked);
    }

    @Test
    public void flashRefusedForGoodOpensTheAppSettingsPage() {
        open();
        b.swFlash.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_allow).performClick();
        // After this refusal, the next allow tap opens the settings page instead of asking the
        // system again.
        activity.onRequestPermissionsResult(500, CAMERA, new int[] {-1});

        b.swFlash.performClick();
        // The same dialog object is reused for the second flash tap.
        dialog.findViewById(R.id.tv_allow).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
        // The screen flags that it sent the user to settings.
        assertTrue(activity.permissionDenied);

        // Granted in settings: back on the screen, the flag clears and closing the dialog keeps the flash on.
        shadowOf(app).grantPermissions(CAMERA);
        // Pausing and then resuming runs onResume, as the return from settings would, and onResume
        // checks the permission again.
        controller.pause().resume();
        assertFalse(activity.permissionDenied);
        // Closed directly rather than through cancel, so the dismiss handling alone decides the
        // flash state.
        dialog.dismiss();
        idle();
        assertTrue(b.swFlash.checked);
    }
}
