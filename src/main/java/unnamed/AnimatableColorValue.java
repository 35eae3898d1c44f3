package unnamed;

import java.util.List;

/** Animated colours parsed from keyframes (Lottie's AnimatableColorValue). */
public class AnimatableColorValue extends com.airbnb.lottie.model.animatable.AnimatableColorValue {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AnimatableColorValue(List<Keyframe<Integer>> keyframes) {
        super((List) keyframes);
    }
}
