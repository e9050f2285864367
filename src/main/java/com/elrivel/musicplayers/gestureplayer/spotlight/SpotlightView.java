package com.elrivel.musicplayers.gestureplayer.spotlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Spotlight overlay built by SpotlightBuilder. It dims the screen with the mask colour except for
 * a circle around the target, then draws a line from the circle towards a heading and a
 * sub-heading. It appears in three timed parts: the mask (revealed as a growing circle from the
 * target, or faded in), the line, then the texts fading in. A tap (or back press, if enabled)
 * removes it and calls the Listener with the usage id.
 */
public class SpotlightView extends FrameLayout implements ValueAnimator.AnimatorUpdateListener, Runnable {

    /** Told when the spotlight closes. */
    public interface Listener {
        void onClosed(String usageId);
    }

    final TextView heading;
    final TextView subHeading;
    final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    View target;
    long introDuration;
    boolean revealEnabled;
    boolean performClick;
    long textFadeDuration;
    long lineDuration;
    boolean dismissOnTouch;
    boolean dismissOnBackPress;
    boolean dismissAfterShown;
    String usageId;
    Listener listener;

    private final LinearLayout texts;
    private final Path maskPath = new Path();
    private final int padding;
    private final int lineLength;
    private ValueAnimator appearance;
    private float introProgress;
    private float lineProgress;
    private int holeX;
    private int holeY;
    private int holeRadius;
    private float maxRadius;
    private int lineStart;
    private int lineEnd;
    private boolean shown;
    private boolean closed;

    SpotlightView(Activity activity) {
        super(activity);
        setWillNotDraw(false);
        setFocusableInTouchMode(true);
        float density = getResources().getDisplayMetrics().density;
        padding = (int) (16 * density);
        lineLength = (int) (48 * density);
        maskPaint.setColor(0xDD000000);
        linePaint.setStrokeWidth(2 * density);
        maskPath.setFillType(Path.FillType.EVEN_ODD);

        heading = new TextView(activity);
        heading.setGravity(Gravity.CENTER_HORIZONTAL);
        subHeading = new TextView(activity);
        subHeading.setGravity(Gravity.CENTER_HORIZONTAL);
        texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(heading);
        texts.addView(subHeading);
        texts.setAlpha(0f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = padding;
        params.rightMargin = padding;
        addView(texts, params);
    }

    /** Adds the overlay over the whole decor view and starts its appearance. */
    void show(ViewGroup decor) {
        decor.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        if (!revealEnabled) {
            setAlpha(0f);
        }
        // One animator runs through the three parts in turn; its value is the elapsed time in ms.
        long total = introDuration + lineDuration + textFadeDuration;
        appearance = ValueAnimator.ofFloat(0f, total);
        appearance.setDuration(total);
        appearance.setInterpolator(null);
        appearance.addUpdateListener(this);
        appearance.addListener(new ShownListener());
        appearance.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] targetPos = new int[2];
        int[] ownPos = new int[2];
        target.getLocationInWindow(targetPos);
        getLocationInWindow(ownPos);
        holeX = targetPos[0] - ownPos[0] + target.getWidth() / 2;
        holeY = targetPos[1] - ownPos[1] + target.getHeight() / 2;
        holeRadius = Math.max(target.getWidth(), target.getHeight()) / 2 + padding;
        maxRadius = (float) Math.hypot(Math.max(holeX, getWidth() - holeX), Math.max(holeY, getHeight() - holeY));
        // The line and texts go on the side of the target with more room.
        int height = texts.getMeasuredHeight();
        int textTop;
        if (holeY < getHeight() / 2) {
            lineStart = holeY + holeRadius;
            lineEnd = lineStart + lineLength;
            textTop = lineEnd;
        } else {
            lineStart = holeY - holeRadius;
            lineEnd = lineStart - lineLength;
            textTop = lineEnd - height;
        }
        texts.layout(padding, textTop, padding + texts.getMeasuredWidth(), textTop + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        maskPath.reset();
        if (revealEnabled && introProgress < 1f) {
            // While revealing, the mask is a ring from the target's circle out to the reveal radius.
            float radius = introProgress * maxRadius;
            if (radius > holeRadius) {
                maskPath.addCircle(holeX, holeY, radius, Path.Direction.CW);
                maskPath.addCircle(holeX, holeY, holeRadius, Path.Direction.CW);
            }
        } else {
            maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            maskPath.addCircle(holeX, holeY, holeRadius, Path.Direction.CW);
        }
        canvas.drawPath(maskPath, maskPaint);
        if (lineProgress > 0f) {
            canvas.drawLine(holeX, lineStart, holeX, lineStart + (lineEnd - lineStart) * lineProgress, linePaint);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float elapsed = (Float) animation.getAnimatedValue();
        introProgress = part(elapsed, 0, introDuration);
        lineProgress = part(elapsed, introDuration, lineDuration);
        texts.setAlpha(part(elapsed, introDuration + lineDuration, textFadeDuration));
        if (!revealEnabled) {
            setAlpha(introProgress);
        }
        invalidate();
    }

    /** How far (0 to 1) a part that starts at {@code start} and lasts {@code duration} ms has got. */
    private static float part(float elapsed, long start, long duration) {
        if (duration == 0) {
            return elapsed >= start ? 1f : 0f;
        }
        return Math.max(0f, Math.min(1f, (elapsed - start) / duration));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouch && (shown || !dismissAfterShown)) {
            float dx = event.getX() - holeX;
            float dy = event.getY() - holeY;
            if (performClick && dx * dx + dy * dy <= holeRadius * holeRadius) {
                target.performClick();
            }
            close();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (dismissOnBackPress && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && (shown || !dismissAfterShown)) {
                close();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        appearance.cancel();
        // Removal is posted so it does not happen in the middle of event dispatch.
        post(this);
    }

    /** Removes the overlay and reports the close. */
    @Override
    public void run() {
        ((ViewGroup) getParent()).removeView(this);
        listener.onClosed(usageId);
    }

    /** Marks the spotlight as fully shown once all three parts have run. */
    private class ShownListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            shown = true;
        }
    }
}
