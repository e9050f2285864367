package com.elrivel.musicplayers.gestureplayer.showcase;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.showcase.sequence.TourDismissListener;

/**
 * Builds and shows one tour step. After the configured delay an overlay is added to the activity's
 * decor view: it dims the screen with the mask colour, leaves a circle clear around the target and
 * shows a title, a content text and a dismiss button above or below the target. Dismissing removes
 * the overlay and calls the TourDismissListener with the step's id. Without a target the texts
 * are centred and nothing is left clear.
 */
public class TourViewBuilder {

    private final Activity activity;
    private TourConfig config = new TourConfig();
    private View target;
    private CharSequence titleText;
    private CharSequence contentText;
    private boolean fadeEnabled;
    private long fadeDuration;
    private long animationDuration;
    private boolean dismissOnTargetTouch;
    private String id;
    private TourDismissListener listener;

    public TourViewBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Uses the given style for this step instead of the builder's own. The config is kept, not
     * copied, so the style setters below write into it; TourSequence calls this before the
     * per-step setters.
     */
    public TourViewBuilder setConfig(TourConfig config) {
        this.config = config;
        return this;
    }

    /** Milliseconds between show() and the overlay appearing. */
    public TourViewBuilder setDelay(long delay) {
        config.setDelay(delay);
        return this;
    }

    /** When true, a touch anywhere on the overlay dismisses it. */
    public TourViewBuilder setDismissOnTouch(boolean dismissOnTouch) {
        config.setDismissOnTouch(dismissOnTouch);
        return this;
    }

    /** When true, the overlay fades in on showing and out on dismissal. */
    public TourViewBuilder setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
        return this;
    }

    /** Length of the fades, in milliseconds. */
    public TourViewBuilder setFadeDuration(long fadeDuration) {
        this.fadeDuration = fadeDuration;
        return this;
    }

    public TourViewBuilder setTitleTextColor(int color) {
        config.setTitleTextColor(color);
        return this;
    }

    /** Title text size in sp. */
    public TourViewBuilder setTitleTextSize(int size) {
        config.setTitleTextSize(size);
        return this;
    }

    public TourViewBuilder setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    public TourViewBuilder setContentTextColor(int color) {
        config.setContentTextColor(color);
        return this;
    }

    /** Content text size in sp. */
    public TourViewBuilder setContentTextSize(int size) {
        config.setContentTextSize(size);
        return this;
    }

    public TourViewBuilder setContentText(CharSequence contentText) {
        this.contentText = contentText;
        return this;
    }

    public TourViewBuilder setMaskColor(int color) {
        config.setMaskColor(color);
        return this;
    }

    /** The view to leave clear; its position is read when the overlay is laid out. */
    public TourViewBuilder setTarget(View target) {
        this.target = target;
        return this;
    }

    /** Milliseconds the clear circle takes to open around the target. */
    public TourViewBuilder setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
        return this;
    }

    /** Text colour of the dismiss button. */
    public TourViewBuilder setButtonColor(int color) {
        config.setButtonColor(color);
        return this;
    }

    public TourViewBuilder setRenderOverNavigationBar(boolean renderOverNavigationBar) {
        config.setRenderOverNavigationBar(renderOverNavigationBar);
        return this;
    }

    /** When true, touches inside the clear circle go through to the target. */
    public TourViewBuilder setTargetTouchable(boolean targetTouchable) {
        config.setTargetTouchable(targetTouchable);
        return this;
    }

    /** When true (and the target is touchable), touching the target also dismisses the step. */
    public TourViewBuilder setDismissOnTargetTouch(boolean dismissOnTargetTouch) {
        this.dismissOnTargetTouch = dismissOnTargetTouch;
        return this;
    }

    /** Id passed to the listener on dismissal. */
    public TourViewBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public TourViewBuilder setListener(TourDismissListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the step over the activity once the delay has passed. */
    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.postDelayed(new ShowRunnable(decor), config.delay);
    }

    /** Adds the overlay to the decor view; run after the delay. */
    private class ShowRunnable implements Runnable {
        private final ViewGroup decor;

        ShowRunnable(ViewGroup decor) {
            this.decor = decor;
        }

        @Override
        public void run() {
            StepView view = new StepView();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (!config.renderOverNavigationBar) {
                // The part of the decor view below the visible frame is the navigation bar.
                Rect frame = new Rect();
                decor.getWindowVisibleDisplayFrame(frame);
                params.bottomMargin = Math.max(0, decor.getHeight() - frame.bottom);
            }
            decor.addView(view, params);
            if (fadeEnabled) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(fadeDuration);
            }
            if (animationDuration > 0) {
                ValueAnimator opening = ValueAnimator.ofFloat(0f, 1f);
                opening.setDuration(animationDuration);
                opening.addUpdateListener(view);
                opening.start();
            }
        }
    }

    /**
     * The overlay of one step. It runs itself (posted) to remove itself once dismissed.
     */
    private class StepView extends FrameLayout
            implements View.OnClickListener, Runnable, ValueAnimator.AnimatorUpdateListener {

        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path maskPath = new Path();
        private final LinearLayout content;
        private final int padding;
        private int holeX;
        private int holeY;
        private int holeRadius;
        private float holeScale = 1f;
        private boolean dismissed;

        StepView() {
            super(activity);
            setWillNotDraw(false);
            padding = (int) (16 * getResources().getDisplayMetrics().density);
            maskPaint.setColor(config.maskColor);
            maskPath.setFillType(Path.FillType.EVEN_ODD);

            TextView title = new TextView(activity);
            title.setText(titleText);
            title.setTextColor(config.titleTextColor);
            title.setTextSize(config.titleTextSize);
            TextView text = new TextView(activity);
            text.setText(contentText);
            text.setTextColor(config.contentTextColor);
            text.setTextSize(config.contentTextSize);
            Button button = new Button(activity);
            button.setText(android.R.string.ok);
            button.setTextColor(config.buttonColor);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setOnClickListener(this);

            content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(title);
            content.addView(text);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonParams.gravity = Gravity.END;
            content.addView(button, buttonParams);
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.leftMargin = padding;
            contentParams.rightMargin = padding;
            addView(content, contentParams);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            int height = content.getMeasuredHeight();
            int y;
            if (target == null) {
                y = (getHeight() - height) / 2;
            } else {
                int[] targetPos = new int[2];
                int[] ownPos = new int[2];
                target.getLocationInWindow(targetPos);
                getLocationInWindow(ownPos);
                holeX = targetPos[0] - ownPos[0] + target.getWidth() / 2;
                holeY = targetPos[1] - ownPos[1] + target.getHeight() / 2;
                holeRadius = Math.max(target.getWidth(), target.getHeight()) / 2 + padding;
                // Texts go on the side of the target with more room.
                if (holeY < getHeight() / 2) {
                    y = holeY + holeRadius + padding;
                } else {
                    y = holeY - holeRadius - padding - height;
                }
                y = Math.max(0, Math.min(y, getHeight() - height));
            }
            content.layout(padding, y, padding + content.getMeasuredWidth(), y + height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            maskPath.reset();
            maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (target != null) {
                maskPath.addCircle(holeX, holeY, holeRadius * holeScale, Path.Direction.CW);
            }
            canvas.drawPath(maskPath, maskPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (dismissed) {
                return false;
            }
            if (target != null && config.targetTouchable) {
                float dx = event.getX() - holeX;
                float dy = event.getY() - holeY;
                if (dx * dx + dy * dy <= holeRadius * holeRadius) {
                    if (dismissOnTargetTouch) {
                        dismiss();
                    }
                    // Not handled here, so the touch goes on to the views below.
                    return false;
                }
            }
            if (config.dismissOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }

        /** The dismiss button. */
        @Override
        public void onClick(View v) {
            dismiss();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            holeScale = (Float) animation.getAnimatedValue();
            invalidate();
        }

        private void dismiss() {
            if (dismissed) {
                return;
            }
            dismissed = true;
            // Removal is posted so it does not happen in the middle of touch dispatch.
            if (fadeEnabled) {
                animate().alpha(0f).setDuration(fadeDuration).withEndAction(this);
            } else {
                post(this);
            }
        }

        /** Removes the overlay and reports the dismissal. */
        @Override
        public void run() {
            ((ViewGroup) getParent()).removeView(this);
            listener.onDismissed(id);
        }
    }
}
