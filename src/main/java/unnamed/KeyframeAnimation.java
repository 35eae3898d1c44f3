package unnamed;

import java.util.List;

/** A keyframe animation whose values are of the keyframes' own type. */
public abstract class KeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {

    KeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
