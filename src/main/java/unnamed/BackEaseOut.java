package unnamed;

public class BackEaseOut extends com.daimajia.easing.BaseEasingMethod {

    private float overshoot;

    @Override
    public Float calculate(float v, float v2, float v3, float v4) {
        // With overshoot at its default of 0, this reduces to a cubic ease-out.
        return v3 * ((v = v / v4 - 1) * v * ((overshoot + 1) * v + overshoot) + 1) + v2;
    }
}
