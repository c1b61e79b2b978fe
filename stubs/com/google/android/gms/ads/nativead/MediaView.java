// Stand-in for the Google Mobile Ads SDK (not served): the media view of a native ad. The media
// content is shown as one ImageView holding a solid-colour bitmap, added when the ad is set on
// its NativeAdView, as the SDK renders the media then.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private ImageView imageView;
    private ImageView.ScaleType scaleType;
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaContent(MediaContent content) {
        mediaContent = content;
    }

    void show() {
        if (mediaContent == null) {
            return;
        }
        removeAllViews();
        Bitmap bitmap = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFBDBDBD);
        imageView = new ImageView(getContext());
        imageView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
        addView(imageView);
    }

    public void setImageScaleType(ImageView.ScaleType type) {
        scaleType = type;
        if (imageView != null) {
            imageView.setScaleType(type);
        }
    }
}
