package unnamed;

public class BounceEaseOut extends com.daimajia.easing.BaseEasingMethod {
    public BounceEaseOut(float duration) {
        super(duration);
    }
    @Override
    public Float calculate(float v, float v2, float v3, float v4) {

        // Progress v/v4 selects one of four parabolic arcs. At v equal to v4 the last arc yields
        // exactly v2 + v3.
        if ((v /= v4) < (1 / 2.75f)) {
            return v3 * (7.5625f * v * v) + v2;
        } else if (v < (2 / 2.75f)) {
            return v3 * (7.5625f * (v -= (1.5f / 2.75f)) * v + .75f) + v2;
        } else if (v < (2.5 / 2.75)) {
            return v3 * (7.5625f * (v -= (2.25f / 2.75f)) * v + .9375f) + v2;
        } else {
            return v3 * (7.5625f * (v -= (2.625f / 2.75f)) * v + .984375f) + v2;
        }
    }

}
