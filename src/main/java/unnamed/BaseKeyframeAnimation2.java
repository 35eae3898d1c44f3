package unnamed;

import java.util.List;

/** An animated property as parsed: its keyframes, and the animation that plays them. */
public abstract class BaseKeyframeAnimation2<K, A> {

    protected final List<Keyframe<K>> keyframes;

    BaseKeyframeAnimation2(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract BaseKeyframeAnimation<K, A> createAnimation();
}
