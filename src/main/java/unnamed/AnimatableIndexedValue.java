/*
 * Lottie gradient-colour value built from a list of this package's Keyframe entries.
 */
package unnamed;

import java.util.List;

/** Animated gradient colours parsed from keyframes (Lottie's AnimatableGradientColorValue). */
public class AnimatableIndexedValue extends com.airbnb.lottie.model.animatable.AnimatableGradientColorValue {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AnimatableIndexedValue(List<Keyframe<com.airbnb.lottie.model.content.GradientColor>> keyframes) {
        // The raw cast lets this package's Keyframe list pass where the superclass expects its own
        // keyframe list type.
        super((List) keyframes);
    }
}
