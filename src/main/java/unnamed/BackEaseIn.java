package unnamed;

public class BackEaseIn extends com.daimajia.easing.u8ae {
    private float s;
    @Override
    public Float ʧ(float time, float start, float end, float duration) {
        // With time normalised by duration, returns start at 0 and start + end at duration.
        time /= duration;
        return end * time * time * ((1f + s) * time - s) + start;
    }
}
