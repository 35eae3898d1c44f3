package unnamed;

import java.util.List;

/** Animated scale factors parsed from keyframes (Lottie's AnimatableScaleValue). */
public class AnimatableGradientValue extends com.airbnb.lottie.model.animatable.AnimatableScaleValue {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AnimatableGradientValue(List<Keyframe<PointFValue>> keyframes) {
        super((List) keyframes);
    }
}
