/*
 * Animates ShapeData keyframes into a Path. createAnimation hands the inherited keyframe list to a
 * new PathKeyframe on each call.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimation2<ShapeData, Path> {
  public PathKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }
  
  @Override public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
    return new PathKeyframe(keyframes);
  }
}
