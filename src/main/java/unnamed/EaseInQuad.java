package unnamed;

import com.daimajia.easing.u8ae;

public class EaseInQuad extends u8ae {
  
  public EaseInQuad() {
  }
  
  /**
   * Quadratic ease-in, b + c·(t/d)²: t=5, d=10, c=100, b=0 gives 25.
   */
  @Override
  public Float ʧ(float t, float b, float c, float d) {
    return c * (t /= d) * t + b;
  }
}
