package com.lanvatro.findmyphonebyclap.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.switchui.SwitchAnimationListener;

import callback.SettingsListener;

/**
 * On/off switch drawn as a rounded track with a round thumb. A click or setChecked slides the
 * thumb across, and SwitchAnimationListener fills the track from the centre as it goes.
 */
public class SwitchButton extends View {

    /**
     * The look at one moment: x is the thumb centre, y the radius of the filled "on" area.
     */
    public static class ThumbState {
        public float x;
        public float y;
        public int thumbColor;
        public int trackColor;
    }

    private static final int STATE_IDLE = 0;
    private static final int TRACK_OFF_COLOR = 0xFFE0E0E0;
    /**
     * The length of one slide. A new setChecked cuts a running slide short.
     */
    private static final long ANIMATION_MILLIS = 300;

    // State constants read by SwitchAnimationListener; currentState holds one of them.
    public final int previousState = 1;
    public final int stateOn = 2;
    public final int stateOff = 3;
    public final int stateMoving = 4;
    public int currentState = STATE_IDLE;

    /**
     * Changed only in setChecked, which ignores a repeat of the current value.
     */
    public boolean checked;

    /**
     * onDraw paints thumbState. startState and endState are the two ends a slide blends between.
     */
    public ThumbState thumbState = new ThumbState();
    public ThumbState startState = new ThumbState();
    public ThumbState endState = new ThumbState();
    public final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    // Thumb centre when off and when on, and the fill radius when on; set from the view size.
    public float startPosition;
    public float endPosition;
    public float maxY;

    public int thumbStartColor = 0xFF9E9E9E;
    public int thumbEndColor = 0xFFFFFFFF;
    /**
     * The track colour when fully on. When off, the fill has radius 0, so only TRACK_OFF_COLOR
     * shows.
     */
    public int trackEndColor = 0xFF4CAF50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private SettingsListener listener;
    private ValueAnimator animator;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // The sizes are still 0 here, so the thumb sits at x 0 until onSizeChanged places it.
        setLook(thumbState, false);
    }

    public void setOnCheckedChangeListener(SettingsListener listener) {
        this.listener = listener;
    }

    public void setChecked(boolean checked) {
        // Returning early on a repeat keeps the listener from being told twice.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        stopAnimation();
        // A slide needs the view to be wider than it is tall. For example, 48 x 28 dp at density 3
        // is 144 x 84 px, so the thumb moves from 42 to 102. A square or narrower view jumps
        // instead of sliding.
        if (isLaidOut() && endPosition > startPosition) {
            // The slide starts from the current look, which is mid-way if an earlier slide was cut
            // short.
            copyLook(thumbState, startState);
            setLook(endState, checked);
            currentState = stateMoving;
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(ANIMATION_MILLIS);
            animator.addUpdateListener(new SwitchAnimationListener(this));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Ends exactly on endState, whatever the last update frame drew.
                    currentState = STATE_IDLE;
                    copyLook(endState, thumbState);
                    postInvalidate();
                }
            });
            animator.start();
        } else {
            // Before the first layout there is no track to slide along.
            setLook(thumbState, checked);
            postInvalidate();
        }
        // The listener gets the new value at once, before the slide finishes.
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean performClick() {
        // Toggling before super means click listeners already see the new value.
        setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 48 x 28 dp. resolveSize follows exact or at-most specs from the
        // layout.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: w 144, h 84 gives radius 42, a thumb centre from 42 to 102, and a fill radius
        // of up to 42.
        float radius = h / 2f;
        startPosition = radius;
        endPosition = w - radius;
        maxY = radius;
        // A size change ends any slide and snaps to the checked look at the new positions.
        stopAnimation();
        setLook(thumbState, checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        paint.setColor(TRACK_OFF_COLOR);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The "on" colour grows out of the track's centre line, y being its current radius.
        float inset = radius - thumbState.y;
        paint.setColor(thumbState.trackColor);
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(rect, thumbState.y, thumbState.y, paint);
        paint.setColor(thumbState.thumbColor);
        // The thumb radius is 80% of half the height, for example 33.6 px on an 84 px tall view.
        canvas.drawCircle(thumbState.x, radius, radius * 0.8f, paint);
    }

    private void stopAnimation() {
        if (animator != null) {
            // Without its listeners the cancelled animator leaves the thumb where it is, and the
            // next slide starts from there.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        // The state is reset even when no animator was running.
        currentState = STATE_IDLE;
    }

    private void setLook(ThumbState state, boolean on) {
        state.x = on ? endPosition : startPosition;
        state.y = on ? maxY : 0f;
        state.thumbColor = on ? thumbEndColor : thumbStartColor;
        // Off uses colour 0, which is fully transparent, on a fill whose radius is 0 anyway.
        state.trackColor = on ? trackEndColor : 0;
    }

    /**
     * Copies field by field so the three states never share one object.
     */
    private static void copyLook(ThumbState from, ThumbState to) {
        to.x = from.x;
        to.y = from.y;
        to.thumbColor = from.thumbColor;
        to.trackColor = from.trackColor;
    }
}
