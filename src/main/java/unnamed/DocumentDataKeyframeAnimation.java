/*
 * Keyframe animation of text document data that jumps between keyframe values instead of
 * interpolating them.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataKeyframeAnimation extends KeyframeAnimation<DocumentData> {
  public DocumentDataKeyframeAnimation(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override
  DocumentData getValue(Keyframe<DocumentData> keyframe, float keyframeProgress) {
    // Only progress of exactly 1 shows the end value, so progress 0.99 still returns startValue.
    if (keyframeProgress == 1f && keyframe.endValue != null) {
      return keyframe.endValue;
    }
    return keyframe.startValue;
  }
}
