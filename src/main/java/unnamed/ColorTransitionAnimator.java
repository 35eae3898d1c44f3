/*
 * Animates a view's background colour between fromColor and toColor with ArgbEvaluator and a
 * fast-out-slow-in curve. animateIn runs forward, animateOut runs backward unless the inherited
 * animating flag is set, and applyProgress sets an intermediate colour directly. The constructor
 * sets only toColor, so fromColor stays 0 unless it is assigned before animating.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ColorTransitionAnimator extends ColorAnimatorBase {

    public ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    public int fromColor = 0;
    public int toColor = 0;
    /**
     * When true, both animations run with duration 0 and jump straight to their end colour.
     */
    public boolean skipAnimation = false;

    public ColorTransitionAnimator(View view, int duration, int toColor) {
        super(view, duration);
        this.toColor = toColor;
    }

    @Override
    public void animateIn() {
        ValueAnimator animator = ValueAnimator.ofObject(colorEvaluator, fromColor, toColor);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (int) animation.getAnimatedValue();
                view.setBackgroundColor(color);
            }
        });
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(skipAnimation ? 0 : duration).start();
    }

    /**
     * Progress 0 gives fromColor and 1 gives toColor; values in between mix each ARGB channel.
     */
    public int evaluateColor(float f) {
        return (int) colorEvaluator.evaluate(f, fromColor, toColor);
    }

    @Override
    public void animateOut() {
        if (animating) {
            return;
        }

        ValueAnimator animator = ValueAnimator.ofObject(colorEvaluator, toColor, fromColor);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (int) animation.getAnimatedValue();
                view.setBackgroundColor(color);
            }
        });
        // Only the outgoing animator passes through the base class's configureAnimator; animateIn
        // does not call it.
        configureAnimator(animator);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(skipAnimation ? 0 : duration).start();

    }

    public void applyProgress(float progress) {
        this.view.setBackgroundColor(evaluateColor(progress));
    }

    @Override
    public void applyTargetColor() {
        view.setBackgroundColor(fromColor);
    }

}
