/*
 * Holds the view and duration that a colour animator works on. Subclasses supply the in, out and
 * jump-to-target behaviours, and configureAnimator keeps animating true from an animator's start
 * to its end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * 视图颜色动画的基类：子类实现进入、退出与直接设为目标色；configureAnimator 让 animating 标记跟随动画的开始与结束。
 */
public abstract class ColorAnimatorBase {

    public View view;
    public int duration;
    public boolean animating;

    public ColorAnimatorBase(View view, int duration) {
        this.view = view;
        this.duration = duration;
    }

    public abstract void animateIn();

    public abstract void animateOut();

    public abstract void applyTargetColor();

    /**
     * Call before the animator starts so the start is seen; a cancelled animation still ends and
     * clears the flag.
     */
    protected void configureAnimator(ValueAnimator animator) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
    }
}
