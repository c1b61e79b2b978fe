/*
 * Shows a loaded native ad inside a given FrameLayout. It inflates a NativeAdView layout and fills
 * it through an AdHelper populate method chosen by mode. The view is built and swapped in only
 * when the shared AdHelper loader reports it is not still loading. If the activity is already
 * destroyed, w() is called on the object taken from the ad. Any exception along the way is printed
 * rather than thrown.
 */
package app.ads2

import android.app.Activity
import android.os.RemoteException
import android.widget.FrameLayout
import app.ads.AdHelper
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.aq
import com.google.android.gms.internal.ads.uu
import i5.NativeAdCallback

class NativeAdInflater(
    private val activity: Activity,
    private val layoutRes: Int,
    private val controller: AdHelper,
    private val frameLayout: FrameLayout,
    private val mode:Int
) : NativeAdCallback {
    override fun onNativeAdLoaded(nativeAd: aq) {
        val ad = nativeAd.a
        // Mode 0 fills the plain native layout, any other mode the media layout
        when (mode) {
            0 -> {
                try {
                    if (!AdHelper.adLoader.isLoading) {
                        val inflater = activity.layoutInflater
                        // Inflating with a null parent ignores the root's layout attributes, so
                        // the view gets its layout params only when it is added to frameLayout.
                        val adView = inflater.inflate(layoutRes, null) as NativeAdView
                        AdHelper.populateNativeAdView(nativeAd, adView)
                        // Clearing first keeps a single ad view in the container, so a newer ad
                        // replaces an earlier one instead of stacking on top of it.
                        frameLayout.removeAllViews()
                        frameLayout.addView(adView)

                    }
                    // This check runs whether or not a view was added above, so an ad that arrives
                    // after the activity has gone is still handled.
                    if (activity.isDestroyed) {
                        // Release the ad when the activity is already gone
                        try {
                            ad.w()
                        } catch (e: RemoteException) {
                            // A RemoteException from w() is caught here and passed to uu.e with an
                            // empty message, so it never reaches the outer catch.
                            uu.e("", e)
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            else -> {
                try {
                    if (!AdHelper.adLoader.isLoading) {
                        val inflater = activity.layoutInflater
                        // This branch uses the same layout resource as mode 0; only the populate
                        // helper differs, and that helper also receives the activity.
                        val adView = inflater.inflate(layoutRes, null) as NativeAdView

                        AdHelper.populateMediaAdView(activity, nativeAd, adView)
                        frameLayout.removeAllViews()
                        frameLayout.addView(adView)

                    }
                    if (activity.isDestroyed) {
                        // Release the ad when the activity is already gone
                        try {
                            ad.w()
                        } catch (e: RemoteException) {
                            uu.e("", e)
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()

                }
            }
        }

    }
}
