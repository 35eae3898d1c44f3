package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class BounceInEasing extends BaseEasingMethod {

    private BounceEaseOut baseEasing;

    @Override
    public Float calculate(float time, float b, float c, float duration) {
        // Mirrors the ease-out curve in both time and value to get the ease-in shape.
        return c - baseEasing.ease(duration-time,0f,c,duration) + b;
    }
}
