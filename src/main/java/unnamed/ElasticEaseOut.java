package unnamed;

public class ElasticEaseOut extends com.daimajia.easing.u8ae {

    @Override
    public Float ʧ(float time, float start, float end, float duration) {
        // Returns start at time 0 and start + end at time == duration, so end is the change, not
        // the target.
        if (time == 0f) return start;
        if ((time /= duration) == 1f) return start + end;
        float period = duration * 0.3f;
        float s = time - 1f;
        return -(end * (float) Math.pow(2.0, 10f * s) * (float) Math.sin((s * duration - period / 4f) * 6.2831855f / period)) + start;
    }
}
