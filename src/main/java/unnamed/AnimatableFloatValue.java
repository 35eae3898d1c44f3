package unnamed;

import java.util.List;

/** Animated numbers parsed from keyframes (Lottie's AnimatableFloatValue). */
public class AnimatableFloatValue extends com.airbnb.lottie.model.animatable.AnimatableFloatValue {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
        super((List) keyframes);
    }
}
