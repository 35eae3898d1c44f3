package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.u39e;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimation2<u39e, Path> {
  public PathKeyframeAnimation(List<Keyframe<u39e>> keyframes) {
    super(keyframes);
  }
  
  @Override public BaseKeyframeAnimation<u39e, Path> createValue() {
    return new PathKeyframe(keyframes);
  }
}
