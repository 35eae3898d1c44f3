package unnamed;

import java.util.List;

/** Animated whole numbers parsed from keyframes (Lottie's AnimatableIntegerValue). */
public class AnimatablePointValue extends com.airbnb.lottie.model.animatable.AnimatableIntegerValue {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AnimatablePointValue(List<Keyframe<Integer>> keyframes) {
        super((List) keyframes);
    }
}
