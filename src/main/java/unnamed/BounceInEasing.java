package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class BounceInEasing extends BaseEasingMethod {
    public BounceInEasing(float duration) {
        super(duration);
    }

    private BounceEaseOut baseEasing = new BounceEaseOut(mDuration);

    @Override
    public Float calculate(float time, float b, float c, float duration) {
        // Mirrors the ease-out curve in both time and value to get the ease-in shape.
        return c - baseEasing.calculate(duration-time,0f,c,duration) + b;
    }
}
