package unnamed;

public class BackEaseIn extends com.daimajia.easing.BaseEasingMethod {
    public BackEaseIn(float duration) {
        super(duration);
    }
    private float s = 1.70158f;
    @Override
    public Float calculate(float time, float start, float change, float duration) {
        // With time normalised by duration, returns start at 0 and start + change at duration.
        time /= duration;
        return change * time * time * ((1f + s) * time - s) + start;
    }
}
