/*
 * Runs a settings screen where the user picks a flash mode and a vibration mode, with a row of
 * menu items, a back button and a native ad slot. inflateBinding, an override of
 * BaseBindingActivity, builds a typed ActivitySettingBinding and fails fast if any expected view
 * is absent. initViews relies on getBinding, so it needs that binding in place; it reads the
 * stored modes and a one-shot language flag, then gives every row and radio button a
 * SettingClickListener with its own code. setFlashMode and setVibrationMode each store the new
 * mode in SharedPreferences through the lazily created AppPreferences, then check the matching
 * radio button. A result launcher for the language screen is registered when the activity is
 * constructed.
 */
package com.lanvatro.findmyphonebyclap.ui.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ads.AdHelper;

import androidx.activity.OnBackPressedDispatcher;

import base.BaseBindingActivity;

import callback.BackPressedCallback;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvatro.findmyphonebyclap.R;

import androidx.activity.result.ActivityResultLauncher;

import databinding.ActivitySettingBinding;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.ui.feedback.ActivityViewHider;
import app.ui.feedback.SettingClickListener;

import androidx.viewbinding.ViewBindings;

import torch.AppPreferences;

import servicetasks.ActivityLambda;

import result.SettingResultCallback;

import kotlin.LazyKt;

/**
 * The public fields are reachable by the helper objects that receive this activity, such as the
 * click listeners, the back callback and the result callback.
 */
public final class SettingActivity extends BaseBindingActivity {

    public static final int DEFAULT = 0;
    /**
     * The flash mode last passed to setFlashMode. It starts at 0 and is replaced by the stored
     * value in initViews.
     */
    public int flashMode;
    /**
     * Starts at 1, the same fallback initViews uses when no vibration mode is stored, so the field
     * matches storage even before initViews runs.
     */
    public int vibrationMode;
    /**
     * Holds the stored language-change flag as it was when initViews ran. The stored copy is reset
     * to false at that moment, so after that this field is the only place the value survives.
     */
    public boolean languageChanged;
    public float ratio;
    /**
     * Kotlin SYNCHRONIZED lazy runs the ActivityLambda supplier at most once, on the first
     * getValue call, and every later call returns that same object. getPreferences casts the
     * result to AppPreferences.
     */
    public final Lazy preferences = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ActivityLambda(this, 5));
    /**
     * Registered in the constructor. AndroidX requires registerForActivityResult to be called
     * before the activity reaches STARTED, and otherwise throws IllegalStateException.
     */
    public final ActivityResultLauncher activityResultLauncherLanguage;

    /**
     * Runs before onCreate, so no view or binding exists yet. Only field defaults and the result
     * registration happen here.
     */
    public SettingActivity() {
        vibrationMode = 1;
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // SettingResultCallback receives this activity and is invoked with the ActivityResult when
        // a screen launched through this launcher returns.
        activityResultLauncherLanguage = registerForActivityResult(contract, new SettingResultCallback(this));
    }

    /**
     * Inflates the settings layout and looks up each required child by id, one after another. Only
     * when every lookup succeeds does it build the binding, passing the views it keeps. The first
     * missing view stops the chain and ends in a NullPointerException that names that view.
     */
    @Override // base.BaseBindingActivity
    public final ViewBinding inflateBinding() {
        // Inflated without a parent and not attached, so the returned View is the layout's own
        // root. That root is cast to ConstraintLayout when the binding is built.
        View inflate = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // i always holds the id being looked up. When a lookup fails, the nesting falls through
        // with i still set to that id, and the error message after the chain reports it.
        int i = R.id.cl_contain_ad;
        // findChildViewById searches the inflated tree and returns null when no view has that id.
        // A null here skips every nested block and goes straight to the exception.
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, R.id.cl_contain_ad);
        if (constraintLayout != null) {
            i = R.id.cl_title_flash;
            // Views such as the title containers, cards, icons, toolbar and text are only checked
            // for presence and then discarded. The layout must still contain them, but the binding
            // holds no field for them.
            if (ViewBindings.findChildViewById(inflate, R.id.cl_title_flash) != null) {
                i = R.id.cl_title_genaral;
                if (ViewBindings.findChildViewById(inflate, R.id.cl_title_genaral) != null) {
                    i = R.id.cl_title_vibration;
                    if (ViewBindings.findChildViewById(inflate, R.id.cl_title_vibration) != null) {
                        i = R.id.cv_flash;
                        if (ViewBindings.findChildViewById(inflate, R.id.cv_flash) != null) {
                            i = R.id.cv_general;
                            if (ViewBindings.findChildViewById(inflate, R.id.cv_general) != null) {
                                i = R.id.cv_vibration;
                                if (ViewBindings.findChildViewById(inflate, R.id.cv_vibration) != null) {
                                    i = R.id.fl_ad_placeholder;
                                    FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, R.id.fl_ad_placeholder);
                                    if (frameLayout != null) {
                                        i = R.id.iv_back;
                                        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(inflate, R.id.iv_back);
                                        if (appCompatImageView != null) {
                                            i = R.id.iv_flashlight;
                                            if (ViewBindings.findChildViewById(inflate, R.id.iv_flashlight) != null) {
                                                i = R.id.iv_general;
                                                if (ViewBindings.findChildViewById(inflate, R.id.iv_general) != null) {
                                                    i = R.id.iv_vibration;
                                                    if (ViewBindings.findChildViewById(inflate, R.id.iv_vibration) != null) {
                                                        i = R.id.ll_feedback;
                                                        LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.ll_feedback);
                                                        if (linearLayout != null) {
                                                            i = R.id.ll_flash_default;
                                                            LinearLayout linearLayout2 = ViewBindings.findChildViewById(inflate, R.id.ll_flash_default);
                                                            if (linearLayout2 != null) {
                                                                i = R.id.ll_flash_disco;
                                                                LinearLayout linearLayout3 = ViewBindings.findChildViewById(inflate, R.id.ll_flash_disco);
                                                                if (linearLayout3 != null) {
                                                                    i = R.id.ll_flash_sos;
                                                                    LinearLayout linearLayout4 = ViewBindings.findChildViewById(inflate, R.id.ll_flash_sos);
                                                                    if (linearLayout4 != null) {
                                                                        i = R.id.ll_language;
                                                                        LinearLayout linearLayout5 = ViewBindings.findChildViewById(inflate, R.id.ll_language);
                                                                        if (linearLayout5 != null) {
                                                                            i = R.id.ll_more;
                                                                            LinearLayout linearLayout6 = ViewBindings.findChildViewById(inflate, R.id.ll_more);
                                                                            if (linearLayout6 != null) {
                                                                                i = R.id.ll_privacy;
                                                                                LinearLayout linearLayout7 = ViewBindings.findChildViewById(inflate, R.id.ll_privacy);
                                                                                if (linearLayout7 != null) {
                                                                                    i = R.id.ll_rate;
                                                                                    LinearLayout linearLayout8 = ViewBindings.findChildViewById(inflate, R.id.ll_rate);
                                                                                    if (linearLayout8 != null) {
                                                                                        i = R.id.ll_share;
                                                                                        LinearLayout linearLayout9 = ViewBindings.findChildViewById(inflate, R.id.ll_share);
                                                                                        if (linearLayout9 != null) {
                                                                                            i = R.id.ll_vibration_average;
                                                                                            LinearLayout linearLayout10 = ViewBindings.findChildViewById(inflate, R.id.ll_vibration_average);
                                                                                            if (linearLayout10 != null) {
                                                                                                i = R.id.ll_vibration_fast;
                                                                                                LinearLayout linearLayout11 = ViewBindings.findChildViewById(inflate, R.id.ll_vibration_fast);
                                                                                                if (linearLayout11 != null) {
                                                                                                    i = R.id.ll_vibration_slow;
                                                                                                    LinearLayout linearLayout12 = ViewBindings.findChildViewById(inflate, R.id.ll_vibration_slow);
                                                                                                    if (linearLayout12 != null) {
                                                                                                        i = R.id.rb_flash_default;
                                                                                                        AppCompatRadioButton appCompatRadioButton = ViewBindings.findChildViewById(inflate, R.id.rb_flash_default);
                                                                                                        if (appCompatRadioButton != null) {
                                                                                                            i = R.id.rb_flash_disco;
                                                                                                            AppCompatRadioButton appCompatRadioButton2 = ViewBindings.findChildViewById(inflate, R.id.rb_flash_disco);
                                                                                                            if (appCompatRadioButton2 != null) {
                                                                                                                i = R.id.rb_flash_sos;
                                                                                                                AppCompatRadioButton appCompatRadioButton3 = ViewBindings.findChildViewById(inflate, R.id.rb_flash_sos);
                                                                                                                if (appCompatRadioButton3 != null) {
                                                                                                                    i = R.id.rb_vibration_average;
                                                                                                                    AppCompatRadioButton appCompatRadioButton4 = ViewBindings.findChildViewById(inflate, R.id.rb_vibration_average);
                                                                                                                    if (appCompatRadioButton4 != null) {
                                                                                                                        i = R.id.rb_vibration_fast;
                                                                                                                        AppCompatRadioButton appCompatRadioButton5 = ViewBindings.findChildViewById(inflate, R.id.rb_vibration_fast);
                                                                                                                        if (appCompatRadioButton5 != null) {
                                                                                                                            i = R.id.rb_vibration_slow;
                                                                                                                            AppCompatRadioButton appCompatRadioButton6 = ViewBindings.findChildViewById(inflate, R.id.rb_vibration_slow);
                                                                                                                            if (appCompatRadioButton6 != null) {
                                                                                                                                i = R.id.sfl_loading;
                                                                                                                                ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(inflate, R.id.sfl_loading);
                                                                                                                                if (shimmerFrameLayout != null) {
                                                                                                                                    i = R.id.tb;
                                                                                                                                    if (ViewBindings.findChildViewById(inflate, R.id.tb) != null) {
                                                                                                                                        i = R.id.tv;
                                                                                                                                        if (ViewBindings.findChildViewById(inflate, R.id.tv) != null) {
                                                                                                                                            i = R.id.v_flash_1;
                                                                                                                                            View childViewById = ViewBindings.findChildViewById(inflate, R.id.v_flash_1);
                                                                                                                                            if (childViewById != null) {
                                                                                                                                                i = R.id.v_flash_2;
                                                                                                                                                View childViewById2 = ViewBindings.findChildViewById(inflate, R.id.v_flash_2);
                                                                                                                                                if (childViewById2 != null) {
                                                                                                                                                    i = R.id.v_vibration_1;
                                                                                                                                                    View childViewById3 = ViewBindings.findChildViewById(inflate, R.id.v_vibration_1);
                                                                                                                                                    if (childViewById3 != null) {
                                                                                                                                                        i = R.id.v_vibration_2;
                                                                                                                                                        View childViewById4 = ViewBindings.findChildViewById(inflate, R.id.v_vibration_2);
                                                                                                                                                        if (childViewById4 != null) {
                                                                                                                                                            // The argument order must match the
                                                                                                                                                            // ActivitySettingBinding constructor exactly: root,
                                                                                                                                                            // ad container, ad placeholder, back icon, nine menu
                                                                                                                                                            // and option rows, six radio buttons, the shimmer
                                                                                                                                                            // and four divider views. Swapping two views of the
                                                                                                                                                            // same type would still compile.
                                                                                                                                                            return new ActivitySettingBinding((ConstraintLayout) inflate, constraintLayout, frameLayout, appCompatImageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, appCompatRadioButton, appCompatRadioButton2, appCompatRadioButton3, appCompatRadioButton4, appCompatRadioButton5, appCompatRadioButton6, shimmerFrameLayout, childViewById, childViewById2, childViewById3, childViewById4);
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
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if iv_back is absent, i was
        // last set to R.id.iv_back. getResourceName then gives its full "package:id/iv_back" form,
        // which is appended to the message.
        String resourceName = inflate.getResources().getResourceName(i);
        // Thrown during binding creation, so a layout missing any required id fails at once rather
        // than later, at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Calling this the first time runs the lazy supplier. Later calls return the same
     * AppPreferences instance, so every read and write in this class goes through one object.
     */
    public final AppPreferences getPreferences() {
        return (AppPreferences) preferences.getValue();
    }

    /**
     * Assumes the binding already exists, because every view access goes through getBinding.
     * Restored modes are applied before listeners are attached, so the initial radio state never
     * comes from a click handler.
     */
    @Override // base.BaseBindingActivity
    public final void initViews() {
        // Read first, then cleared on the next line. A true value is seen by exactly one run of
        // initViews, and any later run reads false unless something stores true again.
        languageChanged = getPreferences().preferences.getBoolean("is change language", false);
        // Writes through AppPreferences.putBoolean rather than the raw editor used elsewhere. The
        // key string must match the one read above exactly, spaces included.
        getPreferences().putBoolean("is change language", false);
        // A new AdHelper is created on each run of initViews. The ad goes into the flAdPlaceholder
        // frame, and an ActivityViewHider built with this activity and code 4 is passed as the
        // third argument.
        AdHelper adHelper = new AdHelper();
        FrameLayout frameLayout = ((ActivitySettingBinding) getBinding()).flAdPlaceholder;
        adHelper.loadNativeAd(this, frameLayout, new ActivityViewHider(this, 4));
        int i = 0;
        // Fallback 0 for flash and 1 for vibration apply only when the keys are absent. The
        // vibration fallback matches the constructor's starting value.
        flashMode = getPreferences().preferences.getInt("save flash mode", 0);
        vibrationMode = getPreferences().preferences.getInt("save vibration mode", 1);
        // Besides checking the right radio buttons, these calls write the loaded values straight
        // back to storage. A missing key therefore becomes stored with its fallback after the
        // first visit.
        setFlashMode(flashMode);
        setVibrationMode(vibrationMode);
        ActivitySettingBinding activitySettingBinding = (ActivitySettingBinding) getBinding();
        i = 0;
        // Every clickable view gets a SettingClickListener built from this activity and an
        // integer. The integer is the only argument that differs, and no two views share one
        // across 0 to 18. Reusing or renumbering a code would change which behaviour a view gets.
        activitySettingBinding.llLanguage.setOnClickListener(new SettingClickListener(this, i));
        i = 10;
        activitySettingBinding.llFeedback.setOnClickListener(new SettingClickListener(this, i));
        i = 11;
        activitySettingBinding.llRate.setOnClickListener(new SettingClickListener(this, i));
        i = 12;
        activitySettingBinding.llShare.setOnClickListener(new SettingClickListener(this, i));
        i = 13;
        activitySettingBinding.llPrivacy.setOnClickListener(new SettingClickListener(this, i));
        i = 14;
        activitySettingBinding.llMore.setOnClickListener(new SettingClickListener(this, i));
        i = 15;
        activitySettingBinding.ivBack.setOnClickListener(new SettingClickListener(this, i));
        i = 16;
        // The flash rows take codes 16, 17 and 18, while their radio buttons below take 4, 5 and
        // 6. A row and its own button therefore get different listener instances with different
        // codes.
        activitySettingBinding.llFlashDefault.setOnClickListener(new SettingClickListener(this, i));
        i = 17;
        activitySettingBinding.llFlashSos.setOnClickListener(new SettingClickListener(this, i));
        i = 18;
        activitySettingBinding.llFlashDisco.setOnClickListener(new SettingClickListener(this, i));
        // The vibration rows use 1 to 3 and their radio buttons use 7 to 9. These codes are
        // separate from the flash codes, so the listener can tell all twelve option views apart by
        // number alone.
        i = 1;
        activitySettingBinding.llVibrationSlow.setOnClickListener(new SettingClickListener(this, i));
        i = 2;
        activitySettingBinding.llVibrationAverage.setOnClickListener(new SettingClickListener(this, i));
        i = 3;
        activitySettingBinding.llVibrationFast.setOnClickListener(new SettingClickListener(this, i));
        i = 4;
        activitySettingBinding.rbFlashDefault.setOnClickListener(new SettingClickListener(this, i));
        i = 5;
        activitySettingBinding.rbFlashSos.setOnClickListener(new SettingClickListener(this, i));
        i = 6;
        activitySettingBinding.rbFlashDisco.setOnClickListener(new SettingClickListener(this, i));
        i = 7;
        activitySettingBinding.rbVibrationSlow.setOnClickListener(new SettingClickListener(this, i));
        i = 8;
        activitySettingBinding.rbVibrationAverage.setOnClickListener(new SettingClickListener(this, i));
        i = 9;
        activitySettingBinding.rbVibrationFast.setOnClickListener(new SettingClickListener(this, i));
        // BackPressedCallback is built with this activity and added to the dispatcher without a
        // LifecycleOwner. It stays registered until it is removed, rather than being tied to this
        // activity's lifecycle.
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        BackPressedCallback backPressedCallback = new BackPressedCallback(this);
        dispatcher.addCallback(backPressedCallback);
    }

    // Modes: 0 = default, 1 = SOS, 2 = disco
    public final void setFlashMode(int i) {
        // The field is set before anything else, so the save and the radio selection below both
        // use the new value. Any int is accepted and saved, range checks included.
        flashMode = i;
        AppPreferences preferences = getPreferences();
        int i2 = flashMode;
        // apply() updates the in-memory SharedPreferences at once and writes to disk in the
        // background. A getInt right after this call already sees the new mode.
        SharedPreferences.Editor edit = preferences.preferences.edit();
        edit.putInt("save flash mode", i2);
        edit.apply();
        ActivitySettingBinding activitySettingBinding = (ActivitySettingBinding) getBinding();
        // All three flash buttons are cleared first so that at most one ends up checked. This
        // holds no matter which buttons were checked before, including after a direct click on a
        // button.
        activitySettingBinding.rbFlashDefault.setChecked(false);
        activitySettingBinding.rbFlashDisco.setChecked(false);
        activitySettingBinding.rbFlashSos.setChecked(false);
        ActivitySettingBinding activitySettingBinding2 = (ActivitySettingBinding) getBinding();
        int i3 = flashMode;
        AppCompatRadioButton appCompatRadioButton = null;
        // Maps the mode to a button by testing 0, then 1, then 2. For example, i = 1 fails the
        // first test, matches the second and picks rbFlashSos. Any value outside 0 to 2, such as
        // 3, leaves the button null.
        if (i3 != 0) {
            if (i3 != 1) {
                if (i3 == 2) {
                    appCompatRadioButton = activitySettingBinding2.rbFlashDisco;
                }
            } else {
                appCompatRadioButton = activitySettingBinding2.rbFlashSos;
            }
        } else {
            appCompatRadioButton = activitySettingBinding2.rbFlashDefault;
        }
        // With an out-of-range mode, no flash button stays checked, but that value has already
        // been stored and will be loaded again by initViews.
        if (appCompatRadioButton != null) {
            appCompatRadioButton.setChecked(true);
        }
    }

    // Modes: 0 = slow, 1 = average, 2 = fast
    public final void setVibrationMode(int i) {
        // The same store-then-select sequence as setFlashMode, using the vibration key and
        // buttons. Values outside 0 to 2 are saved as they are.
        vibrationMode = i;
        AppPreferences preferences = getPreferences();
        int i2 = vibrationMode;
        // Saved under "save vibration mode", the key initViews reads with fallback 1. A typo in
        // either string would silently reset the mode to average on the next visit.
        SharedPreferences.Editor edit = preferences.preferences.edit();
        edit.putInt("save vibration mode", i2);
        edit.apply();
        // Clearing all three vibration buttons first guarantees that at most one remains checked
        // once the mode is applied.
        ActivitySettingBinding activitySettingBinding = (ActivitySettingBinding) getBinding();
        activitySettingBinding.rbVibrationSlow.setChecked(false);
        activitySettingBinding.rbVibrationAverage.setChecked(false);
        activitySettingBinding.rbVibrationFast.setChecked(false);
        ActivitySettingBinding activitySettingBinding2 = (ActivitySettingBinding) getBinding();
        int i3 = vibrationMode;
        AppCompatRadioButton appCompatRadioButton = null;
        // For example, i = 2 fails the tests for 0 and 1, then matches 2 and selects
        // rbVibrationFast. i = 0 takes the outer else branch and selects rbVibrationSlow.
        if (i3 != 0) {
            if (i3 != 1) {
                if (i3 == 2) {
                    appCompatRadioButton = activitySettingBinding2.rbVibrationFast;
                }
            } else {
                appCompatRadioButton = activitySettingBinding2.rbVibrationAverage;
            }
        } else {
            appCompatRadioButton = activitySettingBinding2.rbVibrationSlow;
        }
        // A null button means the stored mode was outside 0 to 2, so all vibration buttons are
        // left unchecked.
        if (appCompatRadioButton != null) {
            appCompatRadioButton.setChecked(true);
        }
    }
}
