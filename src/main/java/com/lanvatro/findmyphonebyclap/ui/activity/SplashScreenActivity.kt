/*
 * Decides where the app goes after launch. It reads two stored flags and shows either the logo and
 * text or the animation. It then gathers ad consent and either loads an app-open ad or moves
 * straight to the next screen. Both the consent callback and a direct check may start the ad path,
 * and the AtomicBoolean adStarted lets only the first caller go on. navigateNext chooses the next
 * activity from the two flags, and the companion exposes it outside the class.
 */
package com.lanvatro.findmyphonebyclap.ui.activity

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.lanvatro.findmyphonebyclap.R
import com.lanvatro.findmyphonebyclap.ads.MyApplication
import app.ads2.AppOpenAdLoader
import app.ads2.ConsentManager
import app.permission.PermissionCallbackLambda
import base.BaseBindingActivity
import databinding.SplashScreenBinding
import torch.AppPreferences
import java.util.concurrent.atomic.AtomicBoolean

class SplashScreenActivity : BaseBindingActivity() {

    private lateinit var googleMobileAdsConsentManager: ConsentManager
    /**
     * Set by whichever runs first, loadAppOpenAd or the no-consent branch; getAndSet checks and
     * sets in one atomic step, so neither an ad load nor that navigation can start twice.
     */
    private val adStarted = AtomicBoolean(false)
    private val preferences by lazy {
        AppPreferences(this)
    }

    /**
     * These defaults hold only until initViews reads the stored values, which navigateNext then
     * relies on.
     */
    private var isFirstOpen = true
    private var isPrivacyAllowed = false

    // Inflates the layout and checks that every required view is present
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_splash_screen, null, false)
        var id = R.id.cl_contain_ads
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_contain_ads) != null) {
            id = R.id.iv_bg
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_bg) != null) {
                id = R.id.iv_log_splash
                val ivLogSplash = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_log_splash)
                if (ivLogSplash != null) {
                    id = R.id.lav_recover
                    val lavRecover = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lav_recover)
                    if (lavRecover != null) {
                        id = R.id.pb_loader
                        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_loader) != null) {
                            id = R.id.tv_content_splash
                            val tvContentSplash = ViewBindings.findChildViewById<TextView>(view, R.id.tv_content_splash)
                            if (tvContentSplash != null) {
                                id = R.id.tv_title_splash
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title_splash) != null) {
                                    return SplashScreenBinding(
                                        view as FrameLayout,
                                        ivLogSplash,
                                        lavRecover,
                                        tvContentSplash
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        // A missing key reads as its default, so a fresh install counts as a first open with
        // privacy not yet allowed, which navigateNext routes to RulesActivity.
        isFirstOpen = preferences.preferences.getBoolean("is first open app", true)
        isPrivacyAllowed = preferences.preferences.getBoolean("is allow privacy", false)
        with(binding as SplashScreenBinding) {
            // With privacy allowed, the logo and text show and the animation is hidden but keeps
            // its space; otherwise the animation shows and the logo and text are removed from
            // layout.
            if (isPrivacyAllowed) {
                tvContentSplash.visibility = View.VISIBLE
                lavRecover.visibility = View.INVISIBLE
                ivLogSplash.visibility = View.VISIBLE
            } else {
                tvContentSplash.visibility = View.GONE
                lavRecover.visibility = View.VISIBLE
                ivLogSplash.visibility = View.GONE
            }
        }
        // Must be assigned before gatherConsent, because the callback reads consentInformation
        // through this field.
        googleMobileAdsConsentManager = ConsentManager.getInstance(applicationContext)

        googleMobileAdsConsentManager.gatherConsent(this) {
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                loadAppOpenAd()
            } else if (!adStarted.getAndSet(true)) {
                // Without consent no ad can be requested, so the splash moves on at once.
                navigateNext()
            }
        }
        // canRequestAds can already be true before the gathering callback runs, so the ad load
        // starts without waiting; if the callback later calls loadAppOpenAd as well, adStarted
        // makes that call return at once.
        if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
            loadAppOpenAd()
        }
    }

    private fun loadAppOpenAd() {
        // Returns if the ad path or the no-consent navigation has already started.
        if (adStarted.getAndSet(true)) {
            return
        }
        // runCatching swallows any exception from ad initialization or loading, so such a failure
        // does not crash the splash.
        runCatching {
            (application as MyApplication).initializeAds()
            val appOpenAdLoader = AppOpenAdLoader()
            appOpenAdLoader.loadAd(this, PermissionCallbackLambda(appOpenAdLoader, 5, this))
        }
    }

    private fun navigateNext() {
        // A first open without privacy allowed goes to RulesActivity, a first open with it allowed
        // goes to SelectLanguageActivity, and any later open goes to MainActivity.
        if (isFirstOpen) {
            if (!isPrivacyAllowed) {
                startActivity(
                    Intent(
                        this,
                        RulesActivity::class.java
                    )
                )
            } else {
                startActivity(
                    Intent(
                        this,
                        SelectLanguageActivity::class.java
                    )
                )
            }
        } else {
            startActivity(
                Intent(
                    this,
                    MainActivity::class.java
                )
            )
        }

        // Finishing removes the splash from the back stack, so Back on the next screen does not
        // return here.
        finish()
    }

    companion object {
        /**
         * JvmStatic makes this a static method on the class, so code outside it can reach the
         * private navigateNext.
         */
        @JvmStatic
        fun navigateNext(a: SplashScreenActivity) = a.navigateNext()
    }
}
