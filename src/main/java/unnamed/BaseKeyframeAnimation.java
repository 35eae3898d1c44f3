package unnamed;

import java.util.List;

/**
 * Plays keyframes: at a progress from 0 to 1 it takes the keyframe that holds that progress and
 * asks the subclass for the value at the eased progress within it.
 */
public abstract class BaseKeyframeAnimation<K, A> {

    protected final List<? extends Keyframe<K>> keyframes;
    private float progress;

    BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public A getValue() {
        Keyframe<K> keyframe = keyframes.get(0);
        for (Keyframe<K> candidate : keyframes) {
            if (candidate.getStartProgress() <= progress) keyframe = candidate;
        }
        float keyframeProgress = 0f;
        if (!keyframe.isStatic()) {
            float start = keyframe.getStartProgress();
            float end = keyframe.getEndProgress();
            keyframeProgress = end > start ? Math.min(1f, (progress - start) / (end - start)) : 1f;
            keyframeProgress = keyframe.interpolator.getInterpolation(keyframeProgress);
        }
        return getValue(keyframe, keyframeProgress);
    }

    abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
