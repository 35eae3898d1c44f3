package unnamed;

public class BounceEaseOut extends com.daimajia.easing.BaseEasingMethod {
    public BounceEaseOut(float duration) {
        super(duration);
    }
    @Override
    public Float calculate(float time, float start, float change, float duration) {

        // Progress time/duration selects one of four parabolic arcs. At time equal to duration the
        // last arc yields exactly start + change.
        if ((time /= duration) < (1 / 2.75f)) {
            return change * (7.5625f * time * time) + start;
        } else if (time < (2 / 2.75f)) {
            return change * (7.5625f * (time -= (1.5f / 2.75f)) * time + .75f) + start;
        } else if (time < (2.5 / 2.75)) {
            return change * (7.5625f * (time -= (2.25f / 2.75f)) * time + .9375f) + start;
        } else {
            return change * (7.5625f * (time -= (2.625f / 2.75f)) * time + .984375f) + start;
        }
    }

}
