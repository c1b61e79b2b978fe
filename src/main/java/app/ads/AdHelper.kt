/*
 * Fills Google Mobile Ads native ad views, starts a native ad load, and bundles a few helpers:
 * saved state restore, a straight line path and card corner padding. It also answers several
 * callback interfaces with mostly fixed results. The two populate methods follow the same path:
 * register the asset views, fill or hide each asset, hand the ad to the view, then set up the
 * video controller. loadNativeAd stores the built loader in the shared companion field adLoader,
 * so every instance reads and replaces the same loader. Most interface overrides ignore their
 * input, and a few throw IllegalStateException.
 */
package app.ads

import app.ads2.DelegatingAdCallback as AdFailureListener
import app.ads2.DefaultAdCallback
import app.ads2.MediaChangeListener
import app.ads2.NativeAdInflater as NativeAdListener
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.text.Spannable
import android.text.method.KeyListener
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.SavedStateHandle
import app.ui.feedback.ActivityViewHider
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.lanvatro.findmyphonebyclap.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.aq
import com.google.android.gms.internal.ads.hj
import com.google.android.gms.internal.ads.uu
import com.google.android.gms.internal.measurement.r4_2
import java.io.File
import java.io.InterruptedIOException
import java.security.MessageDigest
import kotlin.math.ceil

class AdHelper : k.b0_2, o1.c_2, t2.b_2, a4.a_2, k3.a_2, l3.c_2, m3.b0_2, g3.j_2, j3.d_2 {
    companion object {

        /**
         * Shared by every AdHelper; reading it before loadNativeAd has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var adLoader: t4.e_2

        /**
         * Text assets are written through safe casts, so a missing view is skipped rather than
         * throwing. The icon branch uses !! and throws if the layout has no iv_ad_app_icon view.
         */
        fun populateNativeAdView(nativeAd: aq, adView: NativeAdView) {

            // Set other ad assets.
            adView.setHeadlineView(adView.findViewById(R.id.tv_ad_headline))
            // Views must be registered with the NativeAdView before setNativeAd is called further
            // down, so the SDK knows which views belong to which asset.
            adView.setBodyView(adView.findViewById(R.id.tv_ad_body))
            adView.setCallToActionView(adView.findViewById(R.id.bt_ad_call_to_action))
            adView.setIconView(adView.findViewById(R.id.iv_ad_app_icon))

            (adView.headlineView as TextView?)?.setText(nativeAd.b())

            // These assets aren't guaranteed to be in every ad, so it's important to
            // check before trying to display them.
            if (nativeAd.a() == null) {
                // INVISIBLE keeps the body's space in the layout. The icon below uses GONE, which
                // collapses it instead.
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView?)?.setText(nativeAd.a())
            }

            if (nativeAd.c() == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as Button?)?.setText(nativeAd.c())
            }

            // When the drawable b is present it is shown directly; otherwise Glide fetches c into
            // the image view asynchronously.
            val icon = nativeAd.c
            if (icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                if (icon.b == null) {
                    val requestManager = Glide.with(adView.iconView!!.context)
                    val uri = icon.c
                    val requestBuilder = requestManager.asDrawable()
                    val loaded = requestBuilder.load(uri)
                    // Resource URIs get an extra request option step.
                    val request =
                        loaded
                    request.into((adView.iconView as ImageView?)!!)
                } else {
                    (adView.iconView as ImageView?)!!.setImageDrawable(
                        icon.b
                    )
                }
                adView.iconView!!.visibility = View.VISIBLE
            }
            // Tells the Google Mobile Ads SDK that the native ad view is populated with this ad.
            adView.setNativeAd(nativeAd)

            // Get the video controller for the ad.
            val mediaContent = nativeAd.d()!!
            // d() is asserted non-null, so an ad with no media content throws NullPointerException
            // here.
            val vc = mediaContent.b
            val assets = mediaContent.a
            // A RemoteException from the controller call is only logged, so filling the view still
            // finishes.
            try {
                if (assets.c() != null) {
                    vc.R(assets.c())
                }
            } catch (e: RemoteException) {
                uu.e("Exception occurred while getting video controller", e)
            }

            // Lifecycle callbacks are only registered when the ad has video content.
            val hasVideoContent = synchronized(vc.t) { vc.u != null }
            if (hasVideoContent) {
                vc.O(DefaultAdCallback())
            }
        }

        /**
         * Works like populateNativeAdView, but also binds the mv_ads MediaView and sets its media
         * content. The headline cast uses !!, so a layout without tv_ad_headline throws here.
         */
        fun populateMediaAdView(activity: Activity, nativeAd: aq, adView: NativeAdView) {
            val mediaView = adView.findViewById<View>(R.id.mv_ads) as MediaView
            adView.mediaView = mediaView

            // Set other ad assets.
            adView.setHeadlineView(adView.findViewById(R.id.tv_ad_headline))
            adView.setBodyView(adView.findViewById(R.id.tv_ad_body))
            adView.setCallToActionView(adView.findViewById(R.id.bt_ad_call_to_action))
            adView.setIconView(adView.findViewById(R.id.iv_ad_app_icon))

            (adView.headlineView as TextView?)!!.text = nativeAd.b()
            // Media content is set before the hierarchy listener is attached. Views added by
            // setMediaContent itself therefore reach the listener only if the MediaView adds them
            // later.
            adView.mediaView!!.setMediaContent(nativeAd.d())
            adView.mediaView?.setOnHierarchyChangeListener(
                MediaChangeListener(
                    activity,
                    adView
                )
            )

            // These assets aren't guaranteed to be in every ad, so it's important to
            // check before trying to display them.
            if (nativeAd.a() == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView?)?.text = nativeAd.a()
            }

            if (nativeAd.c() == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as Button?)?.text = nativeAd.c()
            }

            val icon = nativeAd.c
            if (icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                if (icon.b == null) {
                    val requestManager = Glide.with(adView.iconView!!.context)
                    val uri = icon.c
                    val requestBuilder = requestManager.asDrawable()
                    val loaded = requestBuilder.load(uri)
                    // Resource URIs get an extra request option step.
                    val request =
                        loaded
                    request.into((adView.iconView as ImageView?)!!)
                } else {
                    (adView.iconView as ImageView?)?.setImageDrawable(
                        icon.b
                    )
                }
                adView.iconView?.visibility = View.VISIBLE
            }
            // Tells the Google Mobile Ads SDK that the native ad view is populated with this ad.
            adView.setNativeAd(nativeAd)

            // Get the video controller for the ad.
            val mediaContent = nativeAd.d()!!
            val vc = mediaContent.b
            val assets = mediaContent.a
            try {
                if (assets.c() != null) {
                    vc.R(assets.c())
                }
            } catch (e: RemoteException) {
                uu.e("Exception occurred while getting video controller", e)
            }

            // Lifecycle callbacks are only registered when the ad has video content.
            val hasVideoContent = synchronized(vc.t) { vc.u != null }
            if (hasVideoContent) {
                vc.O(DefaultAdCallback())
            }
        }


        /**
         * Uses savedState first; restoredState is used only when savedState is null. When both are
         * null, the result is an empty handle.
         */
        fun restoreSavedState(savedState: Bundle?, restoredState: Bundle?): SavedStateHandle {
            if (savedState == null) {
                return if (restoredState == null) SavedStateHandle() else {
                    // Copies every key of restoredState as is, so a bundle holding "a"→1 gives a
                    // handle holding "a"→1.
                    val map = HashMap<String, Any?>()
                    for (key in restoredState.keySet()) {
                        map[key] = restoredState[key]
                    }
                    SavedStateHandle(map)
                }
            }
            // Sets the bundle's class loader so parcelable values can be unmarshalled with the
            // loader of SavedStateHandle's class.
            savedState.classLoader = SavedStateHandle::class.java.classLoader!!
            val keys = savedState.getParcelableArrayList<Parcelable>("keys")
            val values = savedState.getParcelableArrayList<Parcelable>("values")
            // Fails with IllegalStateException if either list is missing or their sizes differ,
            // e.g. 3 keys and 2 values.
            check(
                !(keys == null || values == null || keys.size != values.size)
            ) { "Invalid bundle passed as restored state" }
            // LinkedHashMap keeps the saved key order: keys ["a","b"] with values [x,y] give a→x
            // then b→y. A key that is not a String throws ClassCastException.
            val map: MutableMap<String, Any?> = LinkedHashMap()
            val size = keys.size
            for (i in 0 until size) {
                map[keys[i] as String] = values[i]
            }
            return SavedStateHandle(map)
        }

        /**
         * Builds one straight segment; for example, (0,0) to (10,5) gives a path with a single
         * lineTo.
         */
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }
    }

    /**
     * Order matters: both listeners and the options must be set on the builder before a() builds
     * the loader, and the request is sent only after adLoader is assigned.
     */
    fun loadNativeAd(activity: Activity, publisherFl: FrameLayout, activityViewHider: ActivityViewHider) {
        val builder = t4.d_2(activity, "ca-app-pub-0000000000000000/0000000000")

        // The inflater gets the activity, the custom layout, this helper and the target
        // FrameLayout that will hold the ad.
        builder.b(NativeAdListener(activity, R.layout.layout_ads_native_custom_3, this, publisherFl, 0))

        builder.c(AdFailureListener(activityViewHider, 0))

        // If setting the options fails, the error is only logged and the load still goes ahead
        // with the builder's other settings.
        try {
            builder.b.u2(hj(4, false, -1, false, 1, null, true, 0, 0, false, 0))
        } catch (e: RemoteException) {
            uu.h("Failed to specify native ad options", e)
        }

        adLoader = builder.a()

        adLoader!!.a(t4.g_2(t4.f_2()))
    }

    fun setMediaMuted(isMuted: Boolean) {

    }

    /**
     * Returns the listener unchanged, adding no behaviour.
     */
    fun wrapKeyListener(keyListener: KeyListener): KeyListener {
        return keyListener
    }

    fun wrapInputConnection(
        inputConnection: InputConnection,
        outAttrs: EditorInfo?
    ): InputConnection {
        // Returns the same connection and ignores outAttrs.
        return inputConnection
    }

    fun setMediaPlaying(isPlaying: Boolean) {

    }

    fun setEnabled(enabled: Boolean) {

    }

    /**
     * Always reports inactive, whatever has been called before.
     */
    fun isActive(): Boolean {
        return false
    }

    fun handleSpannable(spannable: Spannable): Boolean {
        return false
    }

    /**
     * Updates the background only when radius, compat padding or corner-overlap prevention has
     * changed, so repeated calls with equal values cause no redraw.
     */
    fun updateCardRadius(
        mCardBackground: r4_2,
        radius: Float
    ) {
        val background = mCardBackground.t as q.a_2
        val useCompatPadding: Boolean = (mCardBackground.u as CardView).getUseCompatPadding()
        val preventCornerOverlap: Boolean = mCardBackground.L()
        if ((radius != background.e
                    || background.f != useCompatPadding
                    || background.g != preventCornerOverlap)
        ) {
            background.e = radius
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            // After the new values are stored, b(null) is called and invalidateSelf asks the
            // drawable to redraw with them.
            background.b(null)
            background.invalidateSelf()
        }

        // Without compat padding, all four arguments to X are zero.
        if (!(mCardBackground.u as CardView).getUseCompatPadding()) {
            mCardBackground.X(0, 0, 0, 0)
        } else {
            val currentBackground = mCardBackground.t as q.a_2
            val hOffset: Float =
                q.b_2.a(currentBackground.e, currentBackground.a, mCardBackground.L())
            val vOffset: Float =
                q.b_2.b(currentBackground.e, currentBackground.a, mCardBackground.L())
            // ceil rounds each offset up to whole pixels, e.g. 3.2 becomes 4 and 3.0 stays 3. The
            // values are passed as horizontal, vertical, horizontal, vertical.
            val hPadding = ceil(hOffset.toDouble()).toInt()
            val vPadding = ceil(vOffset.toDouble()).toInt()
            mCardBackground.X(hPadding, vPadding, hPadding, vPadding)
        }
    }

    fun onAdReady() {

    }

    /**
     * Throws an InterruptedIOException if the thread is interrupted.
     */
    @Throws(InterruptedIOException::class)
    fun checkInterrupted() {
        // Thread.interrupted() clears the flag. Setting it again lets code further up the stack
        // still see the interrupt after catching the exception.
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt(); // Restore the interrupt status.
            throw InterruptedIOException("interrupted");
        }
    }

    /**
     * Always creates a new bitmap of the requested size and config, reusing nothing.
     */
    override fun a(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun b(bm: Bitmap) {
        // After recycle the bitmap's pixels are freed, so the caller must not draw it again.
        bm.recycle()
    }

    override fun c(
        data: ByteArray,
        value: Any?,
        messageDigest: MessageDigest
    ) {
    }

    override fun d(resource: k.o_2, isLoadedFromUrl: Boolean) {

    }

    override fun e(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Always returns null for every key, and g stores nothing, so nothing is ever found here.
     */
    override fun f(key: g3.i_2): File? {
        return null
    }

    override fun g(key: g3.i_2, result: i3.k_2) {
    }

    override fun h(): Float {
        return 1f
    }

    override fun i(alpha: Float): Boolean {
        // Throws on every call; callers must not reach this path.
        throw IllegalStateException("not implemented")
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun j(): Float {
        return 0f
    }

    override fun k(data: m3.f0_2): m3.a0_2 {
        // Ignores data and returns the same kind of result on each call, built with this helper.
        return m3.f_2(0, g.t_2(14, this))
    }

    override fun m(): Any {
        return i3.d0_2()
    }

    override fun l(): d3.a_2 {
        throw IllegalStateException("not implemented")
    }

    override fun n(t: Throwable) {
        // Logs only when the GlideExecutor tag allows ERROR level; otherwise the throwable is
        // dropped.
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", t)
        }
    }

    override fun o(level: Int) {
    }

    override fun p(data: k.o_2): Boolean {
        return false
    }

    override fun t() {
    }

    override fun s(width: Float): Boolean {
        return false
    }

    /**
     * Maps each known result code to its name. Codes 6, 7 and 8 are logged as errors along with
     * data; all other codes go to debug.
     */
    override fun r(resultCode: Int, data: Any?) {
        var msg = ""
        when (resultCode) {
            1 -> msg = "RESULT_INSTALL_SUCCESS"
            2 -> msg = "RESULT_ALREADY_INSTALLED"
            3 -> msg = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> msg = "RESULT_NOT_WRITABLE"
            6 -> msg = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> msg = "RESULT_IO_EXCEPTION"
            8 -> msg = "RESULT_PARSE_EXCEPTION"
            10 -> msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> msg = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            5 -> msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
        }

        if ((resultCode == 6) ||
            (resultCode == 7) ||
            (resultCode == 8)
        ) {
            // data is cast to Throwable, so for code 7 with an IOException the stack trace is
            // logged. A non-null value of another type throws ClassCastException.
            Log.e("ProfileInstaller", msg, (data as Throwable?))
        } else {
            Log.d("ProfileInstaller", msg)
        }
    }

    override fun q() {
        // Takes no input and writes the same fixed debug line each time.
        Log.d(
            "ProfileInstaller",
            "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }

}
