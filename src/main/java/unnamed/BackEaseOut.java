/*
 * Back-out easing: progress shifted to t-1 overshoots past start + change, settling exactly there
 * when time equals duration.
 */
package unnamed;

public class BackEaseOut extends com.daimajia.easing.BaseEasingMethod {
    public BackEaseOut(float duration) {
        super(duration);
    }

    private float overshoot = 1.70158f;

    @Override
    public Float calculate(float time, float start, float change, float duration) {
        return change * ((time = time / duration - 1) * time * ((overshoot + 1) * time + overshoot) + 1) + start;
    }
}
