/*
 * Draws a white ring over the image whose arc grows from 0 to 360 degrees in three seconds at
 * constant speed. A ValueAnimator writes the current angle into mSweepAngle and invalidates the
 * view, and onDraw reads that angle to draw the arc. The animator field is shared state: a restart
 * or a detach cancels the running animator, and a per-run flag keeps a cancelled run from calling
 * the listener.
 */
package ua.com.obribex.obribex.ui.po.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import ua.com.obribex.obribex.ui.base.listeners.AnimationEndListener;

/**
 * Round loading indicator: a ring that closes clockwise from the top. Setting the listener starts
 * the ring over; when it is closed, the listener's onFinish runs once. Leaving the window cancels
 * the ring without calling the listener.
 */
public class LoadingImageView extends AppCompatImageView {

    /**
     * In milliseconds; with the linear interpolator the arc grows by 0.12 degrees per millisecond,
     * so it is half closed after 1500 ms.
     */
    private static final long ANIMATION_DURATION = 3000;
    /**
     * Converted to pixels in the constructor by screen density, e.g. 3 dp at density 2.0 gives a 6
     * px stroke.
     */
    private static final float STROKE_WIDTH_DP = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every onDraw call instead of allocating a new rectangle for each frame.
     */
    private final RectF mOval = new RectF();
    private float mSweepAngle;
    private ValueAnimator mAnimator;
    private AnimationEndListener mAnimationEndListener;

    public LoadingImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(STROKE_WIDTH_DP * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
    }

    public void setAnimationEndListener(AnimationEndListener listener) {
        mAnimationEndListener = listener;
        startAnimation();
    }

    private void startAnimation() {
        // Cancelling the old animator fires its onAnimationCancel before its onAnimationEnd. Its
        // own flag then blocks the listener, so only the new run can report completion.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0, 360);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mSweepAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // Belongs to this run alone, because each startAnimation call creates a new adapter
            // with its own flag.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // An end that follows a cancel is skipped. A null listener is allowed and simply
                // gets no call.
                if (!cancelled && mAnimationEndListener != null) {
                    mAnimationEndListener.onFinish();
                }
            }
        });
        // Reset so that a draw before the first animation update shows no arc rather than the
        // previous run's angle.
        mSweepAngle = 0;
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator from invalidating a view that is no longer attached. The listener is
        // not called, because the cancel sets the run's flag before the end event fires.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is the largest circle inside the padding, centred.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the stroke lies outside the path, so the stroke width is subtracted. E.g. a 100 by
        // 80 content area with a 6 px stroke gives a radius of (80 - 6) / 2 = 37, which keeps the
        // ring's outer edge inside the padding.
        float radius = (Math.min(width, height) - mPaint.getStrokeWidth()) / 2;
        float centerX = getPaddingLeft() + width / 2;
        float centerY = getPaddingTop() + height / 2;
        mOval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // A start angle of -90 is the top of the circle; a positive sweep runs clockwise in canvas
        // coordinates.
        canvas.drawArc(mOval, -90, mSweepAngle, false, mPaint);
    }
}
