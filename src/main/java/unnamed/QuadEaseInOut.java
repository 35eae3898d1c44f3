package unnamed;

public class QuadEaseInOut extends com.daimajia.easing.BaseEasingMethod {
    public QuadEaseInOut(float duration) {
        super(duration);
    }
    @Override
    public Float calculate(float v, float v2, float v3, float v4) {
        // The duration is split in half. At v equal to v4/2 the result is v2 + v3/2, and the
        // second half mirrors the first.
        if ((v /= v4 / 2) < 1) return v3 / 2 * v * v + v2;
        return -v3 / 2 * ((--v) * (v - 2) - 1) + v2;
    }
}
