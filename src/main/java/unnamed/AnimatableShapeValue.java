/*
 * Lottie point value built from a list of this package's Keyframe entries holding PointF values.
 */
package unnamed;

import java.util.List;

/** Animated points parsed from keyframes (Lottie's AnimatablePointValue). */
public class AnimatableShapeValue extends com.airbnb.lottie.model.animatable.AnimatablePointValue {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AnimatableShapeValue(List<Keyframe<android.graphics.PointF>> keyframes) {
        // The raw cast passes the list to the superclass without converting each keyframe.
        super((List) keyframes);
    }
}
