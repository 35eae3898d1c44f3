package unnamed;

public class QuadEaseInOut extends com.daimajia.easing.BaseEasingMethod {
    public QuadEaseInOut(float duration) {
        super(duration);
    }
    @Override
    public Float calculate(float time, float start, float change, float duration) {
        // The duration is split in half. At time equal to duration/2 the result is
        // start + change/2, and the second half mirrors the first.
        if ((time /= duration / 2) < 1) return change / 2 * time * time + start;
        return -change / 2 * ((--time) * (time - 2) - 1) + start;
    }
}
