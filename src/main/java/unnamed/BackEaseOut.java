package unnamed;

public class BackEaseOut extends com.daimajia.easing.BaseEasingMethod {
    public BackEaseOut(float duration) {
        super(duration);
    }

    private float overshoot = 1.70158f;

    @Override
    public Float calculate(float v, float v2, float v3, float v4) {
        return v3 * ((v = v / v4 - 1) * v * ((overshoot + 1) * v + overshoot) + 1) + v2;
    }
}
