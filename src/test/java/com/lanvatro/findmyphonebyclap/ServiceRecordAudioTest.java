/*
 * Tests the clap and whistle detection service end to end. Each test seeds settings in shared
 * preferences, creates the service, and then feeds half-second sounds to the Mic source while
 * moving the main looper's clock on so the service's loop reads them. DeviceAudioRecord gives a
 * nonzero buffer and routes reads to Mic, and LooperDispatchers moves Default and IO coroutine
 * work onto the main looper, so one clock drives listening, torch blinking and vibration pulses
 * together. Assertions read the player shadow, the music stream volume, the vibrator, camera 0's
 * torch mode and the foreground notification.
 */
package com.lanvatro.findmyphonebyclap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;

import com.lanvatro.findmyphonebyclap.service.ServiceRecordAudio;
import com.lanvatro.findmyphonebyclap.ui.activity.MainActivity;

import java.time.Duration;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import torch.TorchController;

/**
 * The detection service as Main starts it: synthetic sounds are played into the microphone (Robolectric's
 * AudioRecord source, read in real time on Robolectric's clock), and the alarm is read back from the media
 * player, the music stream volume, the vibrator, the torch and the notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ServiceRecordAudioTest.DeviceAudioRecord.class, ServiceRecordAudioTest.LooperDispatchers.class})
public class ServiceRecordAudioTest {
    // Shared by the synthetic sounds and by Mic, which turns elapsed milliseconds into sample
    // counts with it; half a second is 8000 samples.
    private static final int RATE = 16000;

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("find_my_phone_preferences", Context.MODE_PRIVATE);
    private final AudioManager audio = app.getSystemService(AudioManager.class);
    private final CameraManager camera = app.getSystemService(CameraManager.class);
    private final Vibrator vibrator = app.getSystemService(Vibrator.class);
    // One Mic serves every AudioRecord, since the provider set in setUp returns it for any record.
    private final Mic mic = new Mic();
    // A fixed seed keeps the noise, clap and whistle samples identical on every run, so detection
    // results repeat.
    private final Random random = new Random(42);
    private DataSource alarmSound;
    private ServiceController<ServiceRecordAudio> controller;
    private ServiceRecordAudio service;

    @Before
    public void setUp() throws Exception {
        ShadowAudioRecord.setSourceProvider(record -> mic);
        // Camera 0 reports a flash unit, so the service has a torch to drive, and its torch starts
        // off.
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(camera).addCamera("0", flash);
        camera.setTorchMode("0", false);
        // A fresh process: no torch controller yet.
        TorchController.Companion.setInstance(null);
        // An asset's data source is named by its place in the APK.
        DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset);
        // Opened only to learn the asset's offset, so assertRinging can compare the player's data
        // source with the alarm sound. try-with-resources closes the descriptor.
        try (AssetFileDescriptor fd = app.getAssets().openFd("Sound/audio_alarm.mp3")) {
            alarmSound = DataSource.toDataSource("apk@" + fd.getStartOffset());
        }
        // An hour long: Robolectric's looping player doubles its pending events at each wrap.
        ShadowMediaPlayer.addMediaInfo(alarmSound, new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // The volume starts at 0, so a later nonzero reading shows that the service set it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    }

    @Test
    public void clapRingsWithTheDefaultSettingsUntilTheServiceStops() {
        start();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The service's foreground notification is looked up under this id, and
        // stopReleasesEverything checks that the same id is gone after destroy.
        Notification notification = shadowOf(notifications).getNotification(121412);
        assertEquals("record", notification.getChannelId());
        assertNotNull(notifications.getNotificationChannel("record"));
        assertEquals(app.getString(R.string.text_tap_to_disable), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // The posted notification is the same one the service passed when going to the foreground.
        assertEquals(notification, shadowOf(service).getLastForegroundNotification());

        hear(clap());
        assertRinging();
        // With default settings the music stream goes from the 0 set in setUp to 9.
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Pattern {0, 1000}: no delay, then a one-second pulse.
        assertArrayEquals(new long[] {0, 1000}, shadowOf(vibrator).getPattern());
        // The flash is off by default, so the torch stays off while the alarm rings.
        assertFalse(torch());

        // Unlimited: listening ends and the alarm goes on past the longest duration (120 s).
        int reads = mic.reads;
        // 130.5 s covers the longest duration plus the half second of one loop pass, so any timed
        // stop or further read would show up.
        idle(130_500);
        assertRinging();
        assertTrue(shadowOf(vibrator).isVibrating());
        // No read after the trigger: the microphone loop ended once the alarm started.
        assertEquals(reads, mic.reads);
    }

    @Test
    public void clapAndWhistleTriggerButQuietNoiseDoesNot() {
        // With duration position 4 the ring ends within 15 s, as the STOPPED check after
        // idle(15_000) shows.
        prefs.edit().putInt("duration position", 4).commit();
        start();
        // Hiss at 0.02 RMS, twenty times the background level, must not trigger, leaving no
        // playback and the volume still at 0.
        hear(noise(0.02f));
        assertFalse(service.mediaPlayer.isPlaying());
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        hear(clap());
        assertRinging();
        idle(15_000);
        // The player is stopped but not ended, and the same service.mediaPlayer rings again on the
        // whistle below, so listening resumes after a timed stop.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(service.mediaPlayer).getState());

        hear(whistle());
        assertRinging();
    }

    @Test
    public void savedSettingsRingForTheSavedDuration() {
        // With duration position 3 the ring has stopped 30 s after the trigger, the sum of the
        // idles below: 200 + 100 + 1600 + 100 + 28000.
        prefs.edit().putInt("duration position", 3).putInt("volume sound", 86)
                .putString("save audio model", "{\"title\":\"Alarm\",\"pathAudio\":\"Sound/audio_alarm.mp3\",\"drawable\":0,\"isSelected\":true}")
                .putInt("save vibration mode", 2).putBoolean("enable flash light", true).putInt("save flash mode", 2).commit();
        start();
        hear(clap());
        assertRinging();
        // 86 % of 15 is 12.9: the alarm rings at 13.
        assertEquals(13, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Vibration mode 2 gives a 1.5 s pulse, which the checks below show repeating every 2 s.
        assertArrayEquals(new long[] {0, 1500}, shadowOf(vibrator).getPattern());
        // Flash mode 2: 200 ms on, 100 ms off.
        assertTrue(torch());
        idle(200);
        assertFalse(torch());
        idle(100);
        assertTrue(torch());
        // The vibration pulse ends and comes again every 2 s.
        idle(1600);
        // At 1900 ms after the trigger the 1500 ms pulse is over, and at 2000 ms the next one has
        // begun.
        assertFalse(shadowOf(vibrator).isVibrating());
        idle(100);
        assertTrue(shadowOf(vibrator).isVibrating());

        idle(28_000);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(service.mediaPlayer).getState());
        assertFalse(torch());
        // Three more seconds show that the blinking and vibration jobs stopped with the ring and
        // do not come back.
        idle(3000);
        assertFalse(torch());
        assertFalse(shadowOf(vibrator).isVibrating());
        int reads = mic.reads;
        idle(1000);
        // Listening has resumed after the ring: one second holds two loop passes at 500 ms each.
        assertEquals(reads + 2, mic.reads);
    }

    @Test
    public void switchedOffAlarmOnlySetsTheVolumeAndListeningGoesOn() {
        // With sound and vibration off, a clap still raises the volume to 9 but leaves the player
        // idle, with no vibration and no torch.
        prefs.edit().putInt("duration position", 4).putBoolean("enable sound", false)
                .putBoolean("enable vibration", false).commit();
        start();
        // As on a device, a call in the wrong state (stop() on a never-prepared player) throws.
        shadowOf(service.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        hear(clap());
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(service.mediaPlayer).getState());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(torch());

        // After the 15 s ring time the volume is reset to 0. A second clap setting it to 9 again
        // shows that listening went on even though nothing played.
        idle(15_000);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        hear(clap());
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void stopReleasesEverything() {
        prefs.edit().putBoolean("enable flash light", true).commit();
        start();
        hear(clap());
        assertTrue(torch());
        // Held before destroy, because the checks below read the recorder and player after the
        // service is gone.
        AudioRecord record = service.audioRecord;
        ShadowMediaPlayer player = shadowOf(service.mediaPlayer);

        // The checks below expect destroy to cancel both jobs, remove the notification, stop and
        // release the recorder, end the player and turn the torch off.
        controller.destroy();
        assertTrue(service.recordJob.isCancelled());
        assertTrue(service.playJob.isCancelled());
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(121412));
        assertEquals(AudioRecord.RECORDSTATE_STOPPED, record.getRecordingState());
        // STATE_UNINITIALIZED is the state a released AudioRecord reports.
        assertEquals(AudioRecord.STATE_UNINITIALIZED, record.getState());
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertFalse(torch());
        int reads = mic.reads;
        // Five seconds after destroy there are no reads, no blinking and no vibration.
        idle(5000);
        assertFalse(torch());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(reads, mic.reads);
    }

    private void start() {
        // Only create is run, with no start command, so everything checked comes from onCreate and
        // the work it posts.
        controller = Robolectric.buildService(ServiceRecordAudio.class).create();
        service = controller.get();
        // Runs what onCreate posted to the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays half a second into the microphone and lets the loop's next pass (500 ms on) read it. */
    private void hear(float[] sound) {
        // Mic hands played back at its next read and then clears it, so each call reaches exactly
        // one read.
        mic.played = sound;
        // 500 ms reaches the next loop pass. Mic then fills 500 × 16000 / 1000 = 8000 samples, the
        // whole half-second sound.
        idle(500);
    }

    private void assertRinging() {
        ShadowMediaPlayer player = shadowOf(service.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(service.mediaPlayer.isLooping());
        assertEquals(alarmSound, player.getDataSource());
    }

    private static void idle(long millis) {
        // idleFor moves the clock on and runs every task that falls due within the span, including
        // coroutine steps moved onto the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private boolean torch() {
        return shadowOf(camera).getTorchMode("0");
    }

    /** Room noise: a quiet broadband hiss of the given RMS level. */
    private float[] noise(float level) {
        // RATE / 2 = 8000 samples, which is half a second.
        float[] sound = new float[RATE / 2];
        for (int i = 0; i < sound.length; i++) {
            // nextGaussian has unit deviation, so scaling it by level gives that RMS.
            sound[i] = level * (float) random.nextGaussian();
        }
        return sound;
    }

    /** A hand clap: a loud broadband burst that dies away within about 30 ms. */
    private float[] clap() {
        // The background hiss is 0.001, the same level Mic fills its gaps with.
        float[] sound = noise(0.001f);
        // 800 samples (50 ms) starting at sample 4000, the middle of the half second. The 0.8
        // amplitude falls by a factor of e every 128 samples (8 ms), so at 30 ms, 480 samples in,
        // it is exp(-3.75), about 2 %.
        for (int i = 0; i < 800; i++) {
            sound[4000 + i] += 0.8f * (float) (Math.exp(-i / 128.0) * random.nextGaussian());
        }
        return sound;
    }

    /** A steady 2 kHz whistle. */
    private float[] whistle() {
        float[] sound = noise(0.001f);
        for (int i = 0; i < sound.length; i++) {
            // 2000 Hz sampled at 16000 Hz gives 8 samples per cycle, at amplitude 0.3.
            sound[i] += 0.3f * (float) Math.sin(2 * Math.PI * 2000 * i / RATE);
        }
        return sound;
    }

    /** Delivers, at each read, the samples recorded since the last one: room hiss, ending with what was just played. */
    static final class Mic implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Has its own seed, separate from the test's generator, so hiss reads do not shift the
         * sounds the test builds.
         */
        final Random hiss = new Random(1);
        float[] played = new float[0];
        /**
         * Stays -1 until the first read, which returns no samples and only starts the clock.
         */
        long lastRead = -1;
        /**
         * Counted so tests can tell whether the service is still reading.
         */
        int reads;

        @Override
        public int readInFloatArray(float[] data, int offset, int size, boolean isBlocking) {
            long now = SystemClock.uptimeMillis();
            // Samples elapsed since the last read, capped at the requested size. For example, 500
            // ms later gives 500 × 16000 / 1000 = 8000.
            int count = lastRead < 0 ? 0 : (int) Math.min(size, (now - lastRead) * RATE / 1000);
            lastRead = now;
            reads++;
            for (int i = 0; i < count; i++) {
                // Lines played up with the end of this read: with count 8000 and 8000 samples
                // played, j equals i. Slots before a shorter sound get hiss, and the head of a
                // longer one is dropped.
                int j = i - (count - played.length);
                data[offset + i] = j >= 0 ? played[j] : 0.001f * (float) hiss.nextGaussian();
            }
            // Cleared so a sound is heard only once; later reads get only hiss.
            played = new float[0];
            return count;
        }
    }

    /**
     * Robolectric's AudioRecord with the buffer size a device reports (its native stub says 0 frames, so the
     * loop would read nothing); reads go to the source set through ShadowAudioRecord.setSourceProvider.
     */
    @Implements(AudioRecord.class)
    public static class DeviceAudioRecord {
        @RealObject
        AudioRecord record;

        @Implementation
        protected int getBufferSizeInFrames() {
            int bytes = ReflectionHelpers.getField(record, "mNativeBufferSizeInBytes");
            // Four bytes per float sample, divided by the channel count; for example, 8192 bytes
            // mono gives 2048 frames.
            return bytes / 4 / record.getChannelCount();
        }

        @Implementation
        protected int native_read_in_float_array(float[] data, int offset, int size, boolean isBlocking) {
            // Reads the provider the shadow keeps in a private static field, the one
            // setSourceProvider filled in setUp.
            AtomicReference<ShadowAudioRecord.AudioRecordSourceProvider> provider =
                    ReflectionHelpers.getStaticField(ShadowAudioRecord.class, "audioRecordSourceProvider");
            return provider.get().get(record).readInFloatArray(data, offset, size, isBlocking);
        }
    }

    /** The alarm's vibration (IO) and torch (Default) jobs run on the main looper, so they follow its clock. */
    @Implements(className = "kotlinx.coroutines.Dispatchers", isInAndroidSdk = false)
    public static class LooperDispatchers {
        @Implementation
        protected static CoroutineDispatcher getDefault() {
            return Dispatchers.getMain();
        }

        @Implementation
        protected static CoroutineDispatcher getIO() {
            return Dispatchers.getMain();
        }
    }
}
