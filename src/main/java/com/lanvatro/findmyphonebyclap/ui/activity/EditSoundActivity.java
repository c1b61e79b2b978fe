/*
 * Lets the user adjust how one sound alerts them (duration option, volume, flash, vibration and
 * sound switches), preview that sound, and return it to the caller once saved. initViews reads the
 * SoundModel from the launching intent and the stored settings from AppPreferences. It then
 * prepares a looping MediaPlayer on the sound's asset and pushes the restored slider volume onto
 * the music stream. applyChanges writes every setting back, stores the model as JSON and finishes
 * with the model attached to the result intent. The fields mediaPlayer, audioManager,
 * durationPosition, volume and soundModel are shared between the lifecycle callbacks and the
 * listeners registered in initViews. Those fields are only filled by initViews, which is why every
 * later use of the player or audio manager checks for null first.
 */
package com.lanvatro.findmyphonebyclap.ui.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import intents.IntentExtras;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvatro.findmyphonebyclap.R;
import com.lanvatro.findmyphonebyclap.custom.SwitchButton;
import com.lanvatro.findmyphonebyclap.model.SoundModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import app.ads.AdHelper;

import app.ui.feedback.ActivityViewHider;
import app.ui.feedback.EditSoundCallback;
import app.ui.feedback.EditSoundClickListener;
import app.ui.feedback.EditSoundSelectionHandler;
import app.ui.feedback.EditSoundVolumeListener;
import app.ui.feedback.FunctionObserver;
import app.ui.feedback.ViewModelFactory;

import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.ViewModelKt;

import base.BaseBindingActivity;

import factory.LazyFactory;

import feedback.ui.DurationAdapter;
import feedback.ui.ItemDiffCallback;

import views.SoundListObserver;
import decoration.SpacingItemDecoration;

import databinding.ActivityEditSoundBinding;

import java.io.IOException;
import java.io.StringWriter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.viewbinding.ViewBindings;

import servicetasks.ActivityLambda;

import androidx.core.content.ContextCompat;

import viewmodel.EditSoundLoader;
import viewmodel.EditSoundViewModel;

import com.bumptech.glide.Glide;

import torch.AppPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;

/**
 * Screen that edits the alert settings of one SoundModel. The layout comes from inflateBinding and
 * the setup from initViews, both overrides of BaseBindingActivity.
 */
public final class EditSoundActivity extends BaseBindingActivity {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Created on the first getValue call, which happens in initViews. LazyThreadSafetyMode.NONE
     * does no locking, so it must only be read from the main thread.
     */
    public final Lazy viewModel = LazyFactory.create(LazyThreadSafetyMode.NONE, new ViewModelFactory(this, 0));
    /**
     * Null until initViews runs, and also null if the "audio" system service is not an
     * AudioManager. Used both to scale the slider onto the music stream and, in onKeyDown, to read
     * that stream back.
     */
    public AudioManager audioManager;
    /**
     * onResume only ever clears this flag, and only when the camera permission is held. Nothing in
     * this class sets it to true.
     */
    public boolean permissionDenied;
    /**
     * Created in initViews and loaded with the selected sound's asset there. It is paused in
     * onPause and released in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Index of the selected duration option. It is written to preferences only by applyChanges.
     */
    public int durationPosition;
    /**
     * Null when the launching intent carries no model. In that case no title, image or audio is
     * loaded, and applyChanges stores JSON null.
     */
    public SoundModel soundModel;
    /**
     * Created in initViews and dismissed either when the camera permission result comes back
     * granted or in onDestroy.
     */
    public Dialog permissionDialog;
    /**
     * Starting slider value in the range 0 to 100. It matches the fallback used when "volume
     * sound" has not been stored yet.
     */
    public int volume = 60;
    public DurationAdapter durationAdapter;
    /**
     * SYNCHRONIZED mode means the AppPreferences instance is built once even if several threads
     * ask for it first. Every read and write goes through getPreferences.
     */
    public final Lazy preferences = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ActivityLambda(this, 1));

    /**
     * Stops the preview when the screen leaves the foreground and puts the play control back into
     * its idle look.
     */
    @Override
    public final void onPause() {
        super.onPause();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        // The icon and label are reset even when nothing was playing, so the control always shows
        // "play" after a pause.
        ActivityEditSoundBinding activityEditSoundBinding = (ActivityEditSoundBinding) getBinding();
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_play);
        AppCompatImageView imageView = activityEditSoundBinding.imgPlay;
        imageView.setImageDrawable(drawable);
        ActivityEditSoundBinding activityEditSoundBinding2 = (ActivityEditSoundBinding) getBinding();
        String string = getString(R.string.text_play_sound);
        AppCompatTextView appCompatTextView = activityEditSoundBinding2.tvPlay;
        appCompatTextView.setText(string);
    }

    /**
     * Handles the answer to the permission request made with code 500. Any other code is passed to
     * the superclass.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED. The first result that is not 0
        // turns the flash switch off and ends the method.
        if (requestCode == 500) {
            // The flash switch stays off unless every requested permission was granted
            for (int grantResult : grantResults) {
                if (grantResult != 0) {
                    ((ActivityEditSoundBinding) getBinding()).swFlash.setChecked(false);
                    return;
                }
            }
            // An empty grantResults array gets through the loop above. So the camera permission is
            // checked again directly, and the switch only turns on if it is really held.
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                // The explanatory dialog is only dismissed on success, so it stays visible after a
                // denial.
                Dialog dialog = this.permissionDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((ActivityEditSoundBinding) getBinding()).swFlash.setChecked(true);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Clears permissionDenied when the camera permission is now held, for example after the user
     * granted it in system settings.
     */
    @Override
    public final void onResume() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            this.permissionDenied = false;
        }
        // The flag is updated before super.onResume, so any code the superclass runs on resume
        // already sees the new value.
        super.onResume();
    }

    /**
     * Inflates the layout without a parent, then looks up each required child by ID. The result is
     * an ActivityEditSoundBinding, or a NullPointerException naming the first ID it could not
     * find.
     */
    @Override
    public final ViewBinding inflateBinding() {
        // With a null parent and attachToRoot false, the view is inflated alone, and the base
        // activity decides where it is attached.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_edit_sound, null, false);
        // missingId is set to the next ID before each lookup. When a lookup returns null, the
        // chain of ifs falls through to the throw at the end, and missingId then still holds the
        // ID that failed.
        int missingId = R.id.bt_save;
        AppCompatButton appCompatButton = ViewBindings.findChildViewById(viewInflate, R.id.bt_save);
        if (appCompatButton != null) {
            missingId = R.id.cl_contain_ad;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(viewInflate, R.id.cl_contain_ad);
            if (constraintLayout != null) {
                missingId = R.id.cl_contain_play_pause;
                ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(viewInflate, R.id.cl_contain_play_pause);
                if (constraintLayout2 != null) {
                    missingId = R.id.cl_contain_volume;
                    ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(viewInflate, R.id.cl_contain_volume);
                    if (constraintLayout3 != null) {
                        missingId = R.id.cl_play_pause;
                        ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(viewInflate, R.id.cl_play_pause);
                        if (constraintLayout4 != null) {
                            missingId = R.id.cv_contain_ads;
                            MaterialCardView materialCardView = ViewBindings.findChildViewById(viewInflate, R.id.cv_contain_ads);
                            if (materialCardView != null) {
                                missingId = R.id.cv_contain_edit;
                                MaterialCardView materialCardView2 = ViewBindings.findChildViewById(viewInflate, R.id.cv_contain_edit);
                                if (materialCardView2 != null) {
                                    missingId = R.id.fl_ad_placeholder;
                                    FrameLayout frameLayout = ViewBindings.findChildViewById(viewInflate, R.id.fl_ad_placeholder);
                                    if (frameLayout != null) {
                                        missingId = R.id.iv;
                                        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(viewInflate, R.id.iv);
                                        if (appCompatImageView != null) {
                                            missingId = R.id.iv_back;
                                            AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(viewInflate, R.id.iv_back);
                                            if (appCompatImageView2 != null) {
                                                missingId = R.id.iv_check;
                                                AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(viewInflate, R.id.iv_check);
                                                if (appCompatImageView3 != null) {
                                                    missingId = R.id.iv_play;
                                                    AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(viewInflate, R.id.iv_play);
                                                    if (appCompatImageView4 != null) {
                                                        missingId = R.id.iv_playing;
                                                        LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(viewInflate, R.id.iv_playing);
                                                        if (lottieAnimationView != null) {
                                                            missingId = R.id.iv_volume;
                                                            AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(viewInflate, R.id.iv_volume);
                                                            if (appCompatImageView5 != null) {
                                                                missingId = R.id.ll_contain_duration;
                                                                LinearLayout linearLayout = ViewBindings.findChildViewById(viewInflate, R.id.ll_contain_duration);
                                                                if (linearLayout != null) {
                                                                    missingId = R.id.ll_contain_flash;
                                                                    LinearLayout linearLayout2 = ViewBindings.findChildViewById(viewInflate, R.id.ll_contain_flash);
                                                                    if (linearLayout2 != null) {
                                                                        missingId = R.id.ll_contain_sound;
                                                                        LinearLayout linearLayout3 = ViewBindings.findChildViewById(viewInflate, R.id.ll_contain_sound);
                                                                        if (linearLayout3 != null) {
                                                                            missingId = R.id.ll_contain_vibration;
                                                                            LinearLayout linearLayout4 = ViewBindings.findChildViewById(viewInflate, R.id.ll_contain_vibration);
                                                                            if (linearLayout4 != null) {
                                                                                missingId = R.id.ll_contain_volume;
                                                                                LinearLayout linearLayout5 = ViewBindings.findChildViewById(viewInflate, R.id.ll_contain_volume);
                                                                                if (linearLayout5 != null) {
                                                                                    // The root is cast to ConstraintLayout without a
                                                                                    // check, so a layout whose root is another type
                                                                                    // fails here with ClassCastException.
                                                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) viewInflate;
                                                                                    missingId = R.id.rv;
                                                                                    RecyclerView recyclerView = ViewBindings.findChildViewById(viewInflate, R.id.rv);
                                                                                    if (recyclerView != null) {
                                                                                        missingId = R.id.sfl_loading;
                                                                                        ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(viewInflate, R.id.sfl_loading);
                                                                                        if (shimmerFrameLayout != null) {
                                                                                            missingId = R.id.sl_volume;
                                                                                            Slider slider = ViewBindings.findChildViewById(viewInflate, R.id.sl_volume);
                                                                                            if (slider != null) {
                                                                                                missingId = R.id.sw_flash;
                                                                                                SwitchButton switchButton = ViewBindings.findChildViewById(viewInflate, R.id.sw_flash);
                                                                                                if (switchButton != null) {
                                                                                                    missingId = R.id.sw_sound;
                                                                                                    SwitchButton switchButton2 = ViewBindings.findChildViewById(viewInflate, R.id.sw_sound);
                                                                                                    if (switchButton2 != null) {
                                                                                                        missingId = R.id.sw_vibration;
                                                                                                        SwitchButton switchButton3 = ViewBindings.findChildViewById(viewInflate, R.id.sw_vibration);
                                                                                                        if (switchButton3 != null) {
                                                                                                            missingId = R.id.tb;
                                                                                                            Toolbar toolbar = ViewBindings.findChildViewById(viewInflate, R.id.tb);
                                                                                                            if (toolbar != null) {
                                                                                                                missingId = R.id.tv;
                                                                                                                AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(viewInflate, R.id.tv);
                                                                                                                if (appCompatTextView != null) {
                                                                                                                    missingId = R.id.tv_play;
                                                                                                                    AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(viewInflate, R.id.tv_play);
                                                                                                                    if (appCompatTextView2 != null) {
                                                                                                                        missingId = R.id.tv_save;
                                                                                                                        AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(viewInflate, R.id.tv_save);
                                                                                                                        if (appCompatTextView3 != null) {
                                                                                                                            missingId = R.id.v_flash;
                                                                                                                            View flashView = ViewBindings.findChildViewById(viewInflate, R.id.v_flash);
                                                                                                                            if (flashView != null) {
                                                                                                                                missingId = R.id.v_sound;
                                                                                                                                View soundView = ViewBindings.findChildViewById(viewInflate, R.id.v_sound);
                                                                                                                                if (soundView != null) {
                                                                                                                                    missingId = R.id.v_vibration;
                                                                                                                                    View vibrationView = ViewBindings.findChildViewById(viewInflate, R.id.v_vibration);
                                                                                                                                    if (vibrationView != null) {
                                                                                                                                        // Only reached when every lookup above returned a
                                                                                                                                        // view. Some of the looked-up views are checked for
                                                                                                                                        // presence but are not passed to this constructor.
                                                                                                                                        return new ActivityEditSoundBinding(constraintLayout5, appCompatButton, constraintLayout4, materialCardView, frameLayout, appCompatImageView, appCompatImageView2, appCompatImageView4, lottieAnimationView, recyclerView, shimmerFrameLayout, slider, switchButton, switchButton2, switchButton3, appCompatTextView, appCompatTextView2, appCompatTextView3, flashView, soundView, vibrationView);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/name" form of the ID, so the message names
        // the exact view that is absent from activity_edit_sound.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Sets up the whole screen in a fixed order. It reads the intent and the stored settings,
     * builds the player and the duration list, restores the controls, and only then attaches the
     * listeners. That way, restoring values does not reach the listeners registered further down.
     */
    @Override
    public final void initViews() {
        // The native ad is requested into flAdPlaceholder, and an ActivityViewHider is handed to
        // AdHelper along with it.
        new AdHelper().loadNativeAd(this, ((ActivityEditSoundBinding) getBinding()).flAdPlaceholder, new ActivityViewHider(this, 0));
        // On API 33 and above the model is read through IntentExtras. Below that, the deprecated
        // untyped getParcelableExtra is used with the key "extra sound model".
        this.soundModel = (SoundModel) (Build.VERSION.SDK_INT >= 33 ? IntentExtras.getSoundModel(getIntent()) : getIntent().getParcelableExtra("extra sound model"));
        // These defaults (position 0, volume 60) apply until applyChanges has stored values under
        // the same keys.
        this.durationPosition = getPreferences().preferences.getInt("duration position", 0);
        this.volume = getPreferences().preferences.getInt("volume sound", 60);
        // The dialog is created here but not shown by this method.
        this.permissionDialog = new Dialog(this, R.style.WideDialog);
        this.mediaPlayer = new MediaPlayer();
        // "audio" is the value of Context.AUDIO_SERVICE. The instanceof test leaves audioManager
        // null rather than throwing when the service has some other type.
        Object systemService = getSystemService("audio");
        this.audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
        // The adapter's selectedPosition is seeded with the stored index before the adapter is
        // attached. For example, a stored 2 makes the third duration option the selected one on
        // first display.
        int position = this.durationPosition;
        ItemDiffCallback itemDiffCallback = DurationAdapter.DIFF_CALLBACK;
        DurationAdapter durationAdapter = new DurationAdapter(itemDiffCallback);
        durationAdapter.selectedPosition = position;
        this.durationAdapter = durationAdapter;
        // The same pixel offset from R.dimen._5sdp is passed for all four spacing values of the
        // decoration.
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen._5sdp);
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(false, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset);
        ActivityEditSoundBinding activityEditSoundBinding = (ActivityEditSoundBinding) getBinding();
        DurationAdapter durationAdapter2 = this.durationAdapter;
        RecyclerView recyclerView = activityEditSoundBinding.rv;
        recyclerView.setAdapter(durationAdapter2);
        recyclerView.addItemDecoration(spacingItemDecoration);
        ActivityEditSoundBinding activityEditSoundBinding2 = (ActivityEditSoundBinding) getBinding();
        SoundModel soundModel = this.soundModel;
        if (soundModel != null) {
            // Title text and image come straight from the model, and Glide loads the drawable into
            // the iv view.
            activityEditSoundBinding2.tv.setText(soundModel.getTitle());
            Glide.with(this).load(soundModel.getDrawable()).into(activityEditSoundBinding2.iv);
            // getPathAudio is used as a path inside the app's assets, not as a file-system path.
            String pathAudio = soundModel.getPathAudio();
            try {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    // openFd describes an asset as a window inside a larger file, so the start
                    // offset and length must be passed along with the descriptor.
                    // try-with-resources closes the AssetFileDescriptor once setDataSource has
                    // taken it.
                    try (AssetFileDescriptor assetFileDescriptorOpenFd = getResources().getAssets().openFd(pathAudio)) {
                        mediaPlayer.setDataSource(assetFileDescriptorOpenFd.getFileDescriptor(), assetFileDescriptorOpenFd.getStartOffset(), assetFileDescriptorOpenFd.getLength());
                    }
                    // Looping keeps the preview repeating until onPause or the play/pause control
                    // stops it.
                    mediaPlayer.setLooping(true);
                    // prepare is synchronous, so the player is ready to start as soon as initViews
                    // returns, provided no exception occurred.
                    mediaPlayer.prepare();
                }
            } catch (Throwable throwable) {
                // Any Throwable from openFd, setDataSource or prepare is wrapped by createFailure
                // and then dropped. The screen still opens, but with a player that never finished
                // preparing.
                ResultKt.createFailure(throwable);
            }
        }
        // The value is set before addOnChangeListener is called below, so restoring it does not
        // reach EditSoundVolumeListener.
        float volumeValue = this.volume;
        Slider slider = activityEditSoundBinding2.slVolume;
        slider.setValue(volumeValue);
        AudioManager audioManager = this.audioManager;
        // The value is read back from the slider rather than from the volume field, so the stream
        // matches what the slider actually shows.
        float value = slider.getValue();
        if (audioManager != null) {
            // The slider runs 0 to 100 and is scaled onto the music stream's own range, so 60 on a
            // stream with a maximum of 15 gives (60 / 100) * 15 = 9, rounded to the nearest step.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round((value / 100) * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), 0);
        }
        // Stored defaults: flash off, vibration on, sound on. These run before swFlash gets its
        // EditSoundCallback, so restoring the flash state does not reach that callback.
        activityEditSoundBinding2.swFlash.setChecked(getPreferences().preferences.getBoolean("enable flash light", false));
        activityEditSoundBinding2.swVibration.setChecked(getPreferences().preferences.getBoolean("enable vibration", true));
        activityEditSoundBinding2.swSound.setChecked(getPreferences().preferences.getBoolean("enable sound", true));
        ActivityEditSoundBinding activityEditSoundBinding3 = (ActivityEditSoundBinding) getBinding();
        // Each clickable view gets its own EditSoundClickListener built with a distinct integer
        // from 1 to 4. btSave and tvSave receive separate instances.
        EditSoundClickListener editSoundClickListener = new EditSoundClickListener(this, 1);
        activityEditSoundBinding3.ivBack.setOnClickListener(editSoundClickListener);
        EditSoundClickListener editSoundClickListener2 = new EditSoundClickListener(this, 2);
        activityEditSoundBinding3.btSave.setOnClickListener(editSoundClickListener2);
        EditSoundClickListener editSoundClickListener3 = new EditSoundClickListener(this, 3);
        activityEditSoundBinding3.tvSave.setOnClickListener(editSoundClickListener3);
        EditSoundClickListener editSoundClickListener4 = new EditSoundClickListener(this, 4);
        activityEditSoundBinding3.clPlayPause.setOnClickListener(editSoundClickListener4);
        // The selection listener goes onto the adapter that is already attached to the
        // RecyclerView.
        DurationAdapter durationAdapter3 = this.durationAdapter;
        if (durationAdapter3 != null) {
            durationAdapter3.selectionListener = new EditSoundSelectionHandler(this, 0);
        }
        ActivityEditSoundBinding activityEditSoundBinding4 = (ActivityEditSoundBinding) getBinding();
        // Registered only after the slider holds its restored value.
        EditSoundVolumeListener volumeListener = new EditSoundVolumeListener(this);
        activityEditSoundBinding4.slVolume.addOnChangeListener(volumeListener);
        ActivityEditSoundBinding activityEditSoundBinding5 = (ActivityEditSoundBinding) getBinding();
        // The listener receives the ivPlaying animation's update callbacks.
        SoundListObserver soundListObserver = new SoundListObserver(this, 1);
        activityEditSoundBinding5.ivPlaying.addAnimatorUpdateListener(soundListObserver);
        ActivityEditSoundBinding activityEditSoundBinding6 = (ActivityEditSoundBinding) getBinding();
        // From here on, checked changes of the flash switch reach EditSoundCallback, including the
        // ones made in onRequestPermissionsResult.
        EditSoundCallback editSoundCallback = new EditSoundCallback(this);
        activityEditSoundBinding6.swFlash.setOnCheckedChangeListener(editSoundCallback);
        // This first getValue creates the view model. The LiveData observer is tied to this
        // activity's lifecycle, so it only gets updates while the activity is at least started.
        EditSoundViewModel editSoundViewModel = (EditSoundViewModel) this.viewModel.getValue();
        editSoundViewModel.result.observe(this, new FunctionObserver(new EditSoundSelectionHandler(this, 1), 0));
        // The observer is registered before the load is launched. EditSoundLoader is the coroutine
        // body, run on Dispatchers.IO in viewModelScope, so the load is cancelled when the view
        // model is cleared.
        EditSoundViewModel editSoundViewModel2 = (EditSoundViewModel) this.viewModel.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(editSoundViewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new EditSoundLoader(editSoundViewModel2, null));
    }

    /**
     * Saves every setting, returns the model to the caller and closes the screen. Values are taken
     * from the live controls and fields at the moment of the call, not from the values restored in
     * initViews.
     */
    public final void applyChanges() {
        ActivityEditSoundBinding activityEditSoundBinding = (ActivityEditSoundBinding) getBinding();
        // Each group of values goes through its own editor and apply(). apply updates the
        // in-memory preferences at once and writes to disk in the background, so the values are
        // visible to readers before finish runs.
        AppPreferences appPreferences = getPreferences();
        int position = this.durationPosition;
        SharedPreferences.Editor editorEdit = appPreferences.preferences.edit();
        editorEdit.putInt("duration position", position);
        editorEdit.apply();
        AppPreferences appPreferences2 = getPreferences();
        // The float slider value is truncated toward zero, so 59.7 is stored as 59. initViews
        // later restores the whole number 59.
        int value = (int) activityEditSoundBinding.slVolume.getValue();
        SharedPreferences.Editor editorEdit2 = appPreferences2.preferences.edit();
        editorEdit2.putInt("volume sound", value);
        editorEdit2.apply();
        // The switch states are read from each SwitchButton's checked field.
        getPreferences().putBoolean("enable flash light", activityEditSoundBinding.swFlash.checked);
        getPreferences().putBoolean("enable vibration", activityEditSoundBinding.swVibration.checked);
        getPreferences().putBoolean("enable sound", activityEditSoundBinding.swSound.checked);
        // The model is stored as a JSON string under "save audio model". With no model, Gson
        // writes JsonNull, so the stored string is "null" rather than the key being removed.
        AppPreferences appPreferences3 = getPreferences();
        Gson converter = new Gson();
        SoundModel soundModel = this.soundModel;
        String stringWriter = null;
        // toJson declares IOException because it writes through a JsonWriter. It is rethrown
        // wrapped as Gson's unchecked JsonIOException.
        if (soundModel == null) {
            StringWriter stringWriter2 = new StringWriter();
            try {
                converter.toJson(com.google.gson.JsonNull.INSTANCE, converter.newJsonWriter(stringWriter2));
                String string = stringWriter2.toString();
                stringWriter = string;
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        } else {
            StringWriter stringWriter3 = new StringWriter();
            try {
                // Passing SoundModel.class makes Gson serialize by that declared type instead of
                // the object's runtime class.
                converter.toJson(soundModel, SoundModel.class, converter.newJsonWriter(stringWriter3));
                String string2 = stringWriter3.toString();
                stringWriter = string2;
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        }
        // The JSON is written in a separate edit from the other settings, so it is applied as its
        // own batch.
        SharedPreferences.Editor editorEdit3 = appPreferences3.preferences.edit();
        editorEdit3.putString("save audio model", stringWriter);
        editorEdit3.apply();
        // The incoming intent is reused as the result, with the model added under "extra back
        // sound model". Its original extras, such as "extra sound model", stay on it.
        getIntent().putExtra("extra back sound model", this.soundModel);
        // -1 is Activity.RESULT_OK. Setting the result before finish is required, because finish
        // delivers whatever result is set at that moment.
        setResult(-1, getIntent());
        finish();
    }

    /**
     * Goes through the SYNCHRONIZED lazy, so the first call builds AppPreferences and later calls
     * return that same instance.
     */
    public final AppPreferences getPreferences() {
        return (AppPreferences) this.preferences.getValue();
    }

    /**
     * Frees the resources held by the screen after the superclass has run its own teardown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving its window when the activity is
        // destroyed while it is showing.
        Dialog dialog = this.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // release frees the player's native resources. After this, the player may no longer be
        // used.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Called for key presses the activity receives while focused. The key itself is still handed
     * on to the superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Volume up / volume down keys: mirror the music stream volume on the slider
        if (keyCode == 24 || keyCode == 25) {
            AudioManager audioManager = this.audioManager;
            if (audioManager != null) {
                // Dividing as floats turns the stream level into a 0 to 100 slider value. For
                // example, level 9 of a maximum 15 gives 9 / 15 * 100 = 60.
                int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // 3 is the value of AudioManager.STREAM_MUSIC, the same stream that initViews
                // sets.
                int streamVolume = audioManager.getStreamVolume(3);
                ((ActivityEditSoundBinding) getBinding()).slVolume.setValue((float) streamVolume / streamMaxVolume * 100);
            }
        }
        // Returning the superclass result leaves the default handling of the key in place.
        return super.onKeyDown(keyCode, keyEvent);
    }
}
