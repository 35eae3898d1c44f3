package unnamed;

public class EaseOutQuad extends com.daimajia.easing.u8ae {

    @Override
    public Float ʧ(float time, float start, float end, float duration) {
        // Quadratic ease-out: start at time 0, start + end at duration.
        return -end * (time /= duration) * (time - 2) + start;
    }
}
