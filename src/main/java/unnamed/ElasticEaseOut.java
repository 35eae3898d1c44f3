/*
 * Elastic ease-out: overshoots and oscillates around start + change with exponentially shrinking
 * swings, then settles.
 */
package unnamed;

public class ElasticEaseOut extends com.daimajia.easing.BaseEasingMethod {
    public ElasticEaseOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float start, float change, float duration) {
        // Returns start at time 0 and start + change at time == duration.
        if (time == 0f) return start;
        // The exact-end return avoids the small sine residue the formula leaves at time 1.
        if ((time /= duration) == 1f) return start + change;
        // The period is 30% of duration, and 6.2831855 (2π) makes one sine cycle span that period.
        float period = duration * 0.3f;
        return change * (float) Math.pow(2.0, -10f * time) * (float) Math.sin((time * duration - period / 4f) * 6.2831855f / period) + change + start;
    }
}
