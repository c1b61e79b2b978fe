/*
 * Resizes a native ad's media view whenever an ImageView is added under the view this listener
 * watches, sizing it from that image's bitmap. Images wider than tall stretch across the parent at
 * their natural height. Other images get centered scaling and a fixed height tied to the screen
 * width. Removals are ignored.
 */
package app.ads2

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.gms.ads.nativead.NativeAdView

class MediaChangeListener(private val activity: Activity, private val adView: NativeAdView) :
    ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        if (child is ImageView) {
            val imageView = child
            // The cast expects the added ImageView to already hold a BitmapDrawable, whose bitmap
            // gives the pixel size used to choose the layout.
            val img = imageView.drawable as BitmapDrawable
            val bitmap = img.bitmap
            val imgWidth = bitmap.width
            val imgHeight = bitmap.height
            // The LinearLayout size constants are the ViewGroup.LayoutParams values they inherit,
            // so they mean the same inside FrameLayout.LayoutParams below.
            val dpHeight = activity.resources.displayMetrics.widthPixels
            // Portrait images get a fixed height of 60% of the screen width
            val customHeight = (dpHeight * 0.6).toInt()
            var layoutParams: FrameLayout.LayoutParams
            // Only strictly wider bitmaps take this branch, so a 500x500 image falls to the else
            // branch; there, a 1080 px wide screen gives a height of 648.
            if (imgWidth > imgHeight) {
                layoutParams =
                    FrameLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
            } else
            {
                adView.mediaView!!.setImageScaleType(ImageView.ScaleType.CENTER)
                layoutParams =
                    FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, customHeight)
            }
            adView.mediaView!!.layoutParams = layoutParams
            imageView.adjustViewBounds = true
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {}
}
