/*
 * Foreground service whose onCreate posts a notification, enters the foreground and loads an audio
 * classification model from the app's assets. It then starts recording and launches a
 * RecordAudioBlock coroutine on the main dispatcher, handing it the recorder, classifier and
 * tensor. playAudio reads the alarm settings from preferences, sets the music stream volume and
 * runs a PlayAudioBlock on the main dispatcher. onDestroy cancels both jobs, releases the
 * recorder, classifier and media player, and stops torch blinking.
 */
package com.lanvatro.findmyphonebyclap.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;

import androidx.core.app.ServiceCompat;

import com.lanvatro.findmyphonebyclap.R;
import com.lanvatro.findmyphonebyclap.model.SoundModel;
import com.lanvatro.findmyphonebyclap.ui.activity.MainActivity;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import kotlin.LazyKt;
import f6.m_2;

import java.io.IOException;
import java.util.ArrayList;

import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Job;

import org.tensorflow.lite.task.audio.classifier.AudioClassifier;
import org.tensorflow.lite.task.audio.classifier.b_2;
import org.tensorflow.lite.task.core.TaskJniUtils;

import servicetasks.ActivityLambda;
import servicetasks.PlayAudioBlock;
import servicetasks.RecordAudioBlock;

import host.TorchHost;

import kotlin.Lazy;
import kotlin.Unit;
import outcome.Outcome;

import torch.AppPreferences;
import torch.TorchController;

public final class ServiceRecordAudio extends Service {
    /**
     * This id is used both to create the channel and to build the notification on API 26 and
     * later, so the two must match.
     */
    public final String channelId = "record";
    /**
     * The same id is passed to startForeground and to cancel in onDestroy, so those two calls must
     * stay in step.
     */
    public final int notificationId = 121412;
    public final long sampleIntervalMs = 500L;

    /**
     * The preferences object is created on the first getPrefs call, and the synchronized mode
     * gives every thread that same single instance.
     */
    public final Lazy prefsLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ActivityLambda(this, 0));

    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    public NotificationManager notificationManager;
    public Job recordJob, playJob;

    public AudioRecord audioRecord;
    public AudioClassifier audioClassifier;

    public Vibrator vibrator;
    /**
     * Vibrator patterns alternate off and on durations in milliseconds, so each of these waits 0
     * ms and then vibrates for 500, 1000 or 1500 ms.
     */
    public final long[] vibrationPatternShort = {0, 500};
    public final long[] vibrationPatternMedium = {0, 1000};
    public final long[] vibrationPatternLong = {0, 1500};

    public final AppPreferences getPrefs() {
        return (AppPreferences) this.prefsLazy.getValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        Object systemService = getSystemService(Context.AUDIO_SERVICE);
        // This stays null if the service returned is not an AudioManager, and playAudio then skips
        // the volume change.
        audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String contentTitle;
        String contentText;

        Intent intent = new Intent(this, MainActivity.class);
        // On API 31 and later the intent is mutable; older versions get an immutable intent that
        // can be sent only once.
        int flag = (Build.VERSION.SDK_INT >= 31) ? PendingIntent.FLAG_MUTABLE : (PendingIntent.FLAG_ONE_SHOT
                | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, flag);
        Notification.Builder notificationBuilder;
        // Notification channels exist only from API 26, and the channel is created with low
        // importance. If the manager is null, the builder still uses the channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            String string = this.getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(this.channelId, string,
                    NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = this.notificationManager;
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
            notificationBuilder = new Notification.Builder(this, this.channelId);
        } else {
            notificationBuilder = new Notification.Builder(this);
        }

        contentTitle = getString(R.string.app_name);
        contentText = getString(R.string.text_tap_to_disable);
        Notification notification = notificationBuilder.setSmallIcon(R.drawable.ic_sound_alarm)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .build();
        Throwable exceptionOrNull;
        Object result;
        try {
            // From API 34 the foreground start declares the microphone type through ServiceCompat;
            // older versions use the plain call.
            if (Build.VERSION.SDK_INT >= 34) {
                ServiceCompat.startForeground(this, this.notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
            } else {
                startForeground(this.notificationId, notification);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        exceptionOrNull = Outcome.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            Intrinsics.checkNotNullParameter("Error service " + exceptionOrNull.getMessage(), "content");
        }

        // The model, recorder and recording job are built only when no classifier exists yet.
        if (audioClassifier == null) {
            // 1. Initialize the AudioClassifier from a model file and an option
            b_2 optionsBuilder = new b_2();
            la.d_2 delegate = la.d_2.NONE;
            la.b_2 computeSettings = new la.b_2(delegate);
            Integer numThreads = -1;
            String missingProperties = "";
            if (numThreads == null) {
                missingProperties = "".concat(" numThreads");
            }
            if (!missingProperties.isEmpty()) {
                throw new IllegalStateException("Missing required properties:".concat(missingProperties));
            }
            int threadCount = numThreads;
            optionsBuilder.a = new la.a_2(computeSettings, threadCount);
            optionsBuilder.b = "en";
            optionsBuilder.c = -1;
            optionsBuilder.d = new ArrayList<>();
            optionsBuilder.e = new ArrayList<>();
            AudioClassifier.AudioClassifierOptions options = new AudioClassifier.AudioClassifierOptions(optionsBuilder);
            org.tensorflow.lite.task.audio.classifier.a_2 handleLoader = new org.tensorflow.lite.task.audio.classifier.a_2();
            long handle;
            // The asset descriptor is closed as soon as the native handle has been made. An
            // IOException from opening or closing it is rethrown unchanged and unchecked through
            // sneakyThrow.
            try (AssetFileDescriptor descriptor = getAssets().openFd("fftool.tflite")) {
                handle = TaskJniUtils.a(new m_2(handleLoader, descriptor, options));
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
            AudioClassifier tempClassifier = new AudioClassifier(handle);

            // 2. Create an TensorAudio and an AudioRecord object
            org.tensorflow.lite.support.audio.TensorAudio audioTensor = tempClassifier.k();
            AudioRecord tempAudioRecord = tempClassifier.g();
            // Recording starts before the job is launched, so the job receives a recorder that is
            // already capturing.
            tempAudioRecord.startRecording();
            // 3. Feed in data and run inference
            this.recordJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordAudioBlock(
                    tempAudioRecord, tempClassifier, audioTensor, this, null));
            this.audioClassifier = tempClassifier;
            this.audioRecord = tempAudioRecord;
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service can only be started.
        return null;
    }

    @Override
    public final void onDestroy() {
        // The jobs are cancelled first, before the recorder and classifier given to the recording
        // job are stopped and released.
        Job job = recordJob;
        if (job != null) {
            job.cancel(null);
        }
        Job job2 = playJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
        AudioRecord record = this.audioRecord;
        if (record != null) {
            // The recorder is stopped before it is released, and the field is nulled afterwards;
            // the classifier is closed and nulled the same way.
            record.stop();
        }
        record = this.audioRecord;
        if (record != null) {
            record.release();
        }
        this.audioRecord = null;
        if (this.audioClassifier != null) {
            this.audioClassifier.close();
        }
        this.audioClassifier = null;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Tells the torch controller to stop blinking as part of teardown.
        TorchController torch = TorchHost.torchHost(this);
        TorchController.setBlinking(torch, false, 300, 100);
        super.onDestroy();
    }

    /**
     * This is the static form of a suspending function: the caller supplies the continuation and
     * gets back whatever withContext returns, which may be the suspension marker.
     */
    public static final Object playAudio(ServiceRecordAudio audio, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Intrinsics.checkNotNullParameter("Play Audio in " + Thread.currentThread().getName(), "content");
        long playDuration = -1L;
        // The stored position maps to a duration: 1 gives 120, 2 gives 60, 3 gives 30 and 4 gives
        // 15. The default 0, or any other value, leaves -1.
        int duration = audio.getPrefs().preferences.getInt("duration position", 0);
        switch (duration) {
            case 1:
                playDuration = 120L;
                break;
            case 2:
                playDuration = 60L;
                break;
            case 3:
                playDuration = 30L;
                break;
            case 4:
                playDuration = 15L;
                break;
            default:
                break;
        }
        // The defaults are 60 percent volume, sound on, vibration on and flashlight off.
        int volume = audio.getPrefs().preferences.getInt("volume sound", 60);
        String alarmSoundJson = audio.getPrefs().getString("save audio model");
        boolean isEnableSound = audio.getPrefs().preferences.getBoolean("enable sound", true);
        boolean isEnableVibrate = audio.getPrefs().preferences.getBoolean("enable vibration", true);
        boolean isEnableFlash = audio.getPrefs().preferences.getBoolean("enable flash light", false);

        // If no JSON is stored, or the stored JSON parses to null, the bundled alarm at
        // Sound/audio_alarm.mp3 is used.
        SoundModel alarmSound = alarmSoundJson != null
                ? (SoundModel) new Gson().fromJson(alarmSoundJson, SoundModel.class)
                : null;
        if (alarmSound == null) {
            alarmSound = new SoundModel(audio.getString(R.string.text_alarm), "Sound/audio_alarm.mp3", R.drawable.ic_sound_alarm, false);
        }
        AudioManager audioManager = audio.audioManager;
        if (audioManager != null) {
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Volume is a percentage of the stream maximum, rounded to the nearest step; for example 60
            // percent of 15 gives 9.
            int index = Math.round(((float) volume / (float) 100) * (float) maxVolume);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        }
        PlayAudioBlock playAudioBlock = new PlayAudioBlock(isEnableSound, audio, alarmSound, isEnableVibrate, isEnableFlash, playDuration, null);
        // The block receives every setting read above and runs on the main thread; the caller
        // resumes once it finishes.
        return BuildersKt.withContext(Dispatchers.getMain(), playAudioBlock, continuation);
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original exception is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler
        // sees that branch end.
        throw (T) thrown;
    }
}
