/*
 * Eases in by mirroring BounceEaseOut: it runs the out-curve on reversed time, subtracts that from
 * change, then adds start.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class BounceInEasing extends BaseEasingMethod {
    public BounceInEasing(float duration) {
        super(duration);
    }

    private BounceEaseOut baseEasing = new BounceEaseOut(mDuration);

    @Override
    public Float calculate(float time, float start, float change, float duration) {
        return change - baseEasing.calculate(duration-time,0f,change,duration) + start;
    }
}
