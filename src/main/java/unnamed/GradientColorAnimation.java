/*
 * Interpolates gradient keyframes into one GradientColor allocated up front, so each returned
 * value is overwritten by the next getValue call.
 */
package unnamed;

import com.airbnb.lottie.model.content.GradientColor;

import java.util.List;

public class GradientColorAnimation extends KeyframeAnimation<GradientColor> {

  // This is reused for each linear interpolation.
  private final GradientColor endColors;

  public GradientColorAnimation(List<Keyframe<GradientColor>> keyframes) {
    super(keyframes);

    int numColors = 0;
    // An empty list throws here; a null first start value gives a zero-color buffer.
    GradientColor startValue = keyframes.get(0).startValue;
    if (startValue != null) {
      numColors = startValue.getSize();
    }
    endColors = new GradientColor(new float[numColors], new int[numColors]);
  }

  @Override
  GradientColor getValue(Keyframe<GradientColor> keyframe, float keyframeProgress) {
    endColors.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
    return endColors;
  }
}
