/*
 * Quadratic ease-in curve: b + c·(t/d)², so halfway through (t = d/2) it reaches b + c/4.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class EaseInQuad extends BaseEasingMethod {
  
  public EaseInQuad(float duration) {
    super(duration);
  }
  
  @Override
  public Float calculate(float t, float b, float c, float d) {
    return c * (t /= d) * t + b;
  }
}
