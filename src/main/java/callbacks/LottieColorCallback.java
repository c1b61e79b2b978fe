/*
 * Supplies a solid tint for one layer of a Lottie animation, built again each time Lottie asks for
 * the layer's colour filter, with the colour resource resolved through the activity's context.
 */
package callbacks;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;
import com.lanvatro.findmyphonebyclap.R;
import com.lanvatro.findmyphonebyclap.ui.activity.MainActivity;

/**
 * Colour filter for one layer of the start animation: mode 0 tints the "White" layer, mode 1 the
 * "Gray" layer.
 */
public final class LottieColorCallback extends LottieValueCallback<ColorFilter> {
    public final MainActivity activity;
    public final int mode;

    public LottieColorCallback(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        // Any mode other than 0 falls to the gray colour, so an unexpected mode still tints the
        // layer instead of failing.
        int color = ContextCompat.getColor(this.activity, this.mode == 0 ? R.color.color_lottie_white : R.color.color_lottie_gray);
        // SRC_ATOP paints the colour only where the layer already has pixels, so the layer keeps
        // its shape and transparency.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
