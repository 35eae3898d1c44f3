package unnamed;

public class EaseOutQuad extends com.daimajia.easing.BaseEasingMethod {
    public EaseOutQuad(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float start, float change, float duration) {
        // Quadratic ease-out: start at time 0, start + change at duration.
        return -change * (time /= duration) * (time - 2) + start;
    }
}
