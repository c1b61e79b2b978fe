/*
 * Runs the main screen, which switches the ServiceRecordAudio background service on and off and
 * shows the chosen alert sound. initViews reads whether that service is already running and sets
 * the label and start animation to match. It then sets up the sound list, the Lottie colour
 * callbacks, the click listeners and the LiveData observers. Last, it posts the saved sound, or an
 * alarm default, into selectedSoundLiveData. startRecording and stopRecording share the cast
 * binding and permissionDialog, and each keeps the service, the two animations and the label in
 * step. Recording starts from the permission result only when RECORD_AUDIO is held.
 */
package com.lanvatro.findmyphonebyclap.ui.activity

import android.Manifest
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.lanvatro.findmyphonebyclap.R
import com.lanvatro.findmyphonebyclap.model.SoundModel
import com.lanvatro.findmyphonebyclap.service.ServiceRecordAudio
import databinding.ActivityMainBinding
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as b_2
import base.BaseBindingActivity
import feedback.ui.ActionClickListener
import feedback.ui.SoundAdapter
import app.ads.AdHelper
import app.ui.feedback.ActivityViewHider
import callbacks.LottieColorCallback
import app.ui.feedback.MainClickListener
import callbacks.MainHandler
import app.ui.feedback.MainResultCallback
import decoration.SpacingItemDecoration
import com.google.gson.Gson
import viewmodel.EditSoundViewModel
import torch.AppPreferences

class MainActivity : BaseBindingActivity() {

    /**
     * ViewModelProvider scopes the view model to this activity, so it outlives configuration
     * changes; it is built on first use.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[EditSoundViewModel::class.java] }
    private val preferenceStore: AppPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppPreferences(this) }

    /**
     * Receives the saved or default sound at the end of initViews and is observed by a
     * MainHandler.
     */
    @JvmField val selectedSoundLiveData = MutableLiveData<SoundModel>()

    /**
     * Null until initViews creates it.
     */
    var soundAdapter: SoundAdapter? = null
    /**
     * Created in initViews and dismissed once RECORD_AUDIO is granted on resume, when recording
     * starts, and in onDestroy.
     */
    private var permissionDialog: Dialog? = null
    @JvmField var isDialogShowing = false

    /**
     * Launchers have to be registered before the activity starts, so they are made as fields; the
     * two differ only in the index given to MainResultCallback.
     */
    private val permissionContract = b_2()
    val permissionLauncher = registerForActivityResult(permissionContract, MainResultCallback(this, 0))
    private val settingsContract = b_2()
    @JvmField val settingsLauncher = registerForActivityResult(settingsContract, MainResultCallback(this, 1))

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Only request code 1000 is handled here; every other code goes to the superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != 1000) {
            @Suppress("DEPRECATION")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }
        // any is false for an empty grant array, so a cancelled request falls through to the
        // direct check below.
        if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            return
        }
        // Checks RECORD_AUDIO itself, whatever else was in the request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PermissionChecker.PERMISSION_GRANTED) {
            startRecording()
        }
    }

    override fun onResume() {
        // If permission was granted while away, for example in system settings, the dialog is
        // closed and its flag cleared.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PermissionChecker.PERMISSION_GRANTED) {
            isDialogShowing = false
            permissionDialog?.dismiss()
        }
        super.onResume()
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val adHelper = AdHelper()
        // The binding is cast because inflateBinding returns ActivityMainBinding; the native ad
        // loads into flAdPlaceholder.
        adHelper.loadNativeAd(this, (binding as ActivityMainBinding).flAdPlaceholder, ActivityViewHider(this, 2))
        permissionDialog = Dialog(this, R.style.WideDialog)
        (binding as ActivityMainBinding).run {
            // The service may still be running from an earlier session, so the label and animation
            // follow it rather than assuming it is off.
            val isServiceRunning = isServiceRunning()
            tvTapToPlay.text = if (isServiceRunning) {
                getString(R.string.text_tap_to_deactivate)
            } else {
                getString(R.string.text_tap_to_activate)
            }
            if (isServiceRunning) {
                lavStart.run {
                    // A speed of 15 plays the animation fast and forward; stopRecording uses -20
                    // to play it back in reverse.
                    speed = 15f
                    playAnimation()
                }
            }
            soundAdapter = SoundAdapter(diffCallback = SoundAdapter.diffCallback)
            val spacing = resources.getDimensionPixelOffset(R.dimen._5sdp)
            // The same pixel spacing is used for all four sides.
            val itemDecoration = SpacingItemDecoration(false, spacing, spacing, spacing, spacing)
            rv.run {
                adapter = soundAdapter
                addItemDecoration(itemDecoration)
            }
            lavStart.run {
                // The "**" in the KeyPath matches the White layer and everything nested under it,
                // and the callback supplies its colour filter.
                addValueCallback(KeyPath("White", "**"), LottieProperty.COLOR_FILTER, LottieColorCallback(this@MainActivity, 0))
            }
            lavStart.run {
                addValueCallback(
                    KeyPath("Gray", "**"), LottieProperty.COLOR_FILTER, LottieColorCallback(this@MainActivity, 1)
                )
            }
            lavStart.setOnClickListener(ActionClickListener(this, 3, this@MainActivity))
            ivSetting.setOnClickListener(MainClickListener(this@MainActivity, defaultIndex))
            ivGuide.setOnClickListener(MainClickListener(this@MainActivity, 1))
        }
        // This must come after the adapter is created above, or the safe call would skip it.
        soundAdapter?.selectionListener = MainHandler(this@MainActivity, 0)
        viewModel.soundLiveData.observe(this, MainHandler(this@MainActivity, 1))

        selectedSoundLiveData.observe(this, MainHandler(this@MainActivity, 2))
        // The observers are attached first, then the view model is asked to produce the sound
        // list.
        viewModel.editSound()
        val selectedSoundStr = preferenceStore.getString("save audio model")
        val selectedSound = selectedSoundStr?.let {
            Gson().fromJson(it, SoundModel::class.java)
        } ?: SoundModel(getString(R.string.text_alarm), "Sound/" + "audio_alarm.mp3", R.drawable.ic_sound_alarm)
        // postValue hands the value to the main thread later instead of setting it at once.
        selectedSoundLiveData.postValue(selectedSound)
    }

    @Suppress("DEPRECATION")
    fun isServiceRunning(): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE places no limit on how many running services are scanned; a match is found
        // by comparing class names.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (ServiceRecordAudio::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    fun startRecording() {
        val binding = this.binding as ActivityMainBinding
        permissionDialog?.dismiss()
        val intent = Intent(this, ServiceRecordAudio::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a background app must use startForegroundService, and the service
            // then has to call startForeground promptly.
            startForegroundService(intent)
        } else {
            startService(intent)
        }
        binding.lavStart.run {
            speed = 15f
            playAnimation()
        }
        // The ring animation runs only while the service is active; stopRecording cancels it.
        binding.lavRing.playAnimation()
        binding.tvTapToPlay.text = getString(R.string.text_tap_to_deactivate)
    }

    fun stopRecording() {
        val binding = this.binding as ActivityMainBinding
        val intent = Intent(this, ServiceRecordAudio::class.java)
        binding.tvTapToPlay.text = getString(R.string.text_tap_to_activate)
        binding.lavStart.run {
            speed = -20f
            playAnimation()
        }
        binding.lavRing.run {
            cancelAnimation()
            // Returns the ring to its first frame so it does not stay frozen mid-animation.
            progress = 0f
        }
        // The service is stopped after the UI has been reset.
        stopService(intent)
    }

    override fun onDestroy() {
        // Dismissing here stops the dialog's window from outliving the activity.
        permissionDialog?.dismiss()
        super.onDestroy()
    }
}
