/*
 * Cubic ease-out: t/d−1 is cubed and raised by 1, so at t = d/2 the value has already covered
 * 0.875 of targetDelta.
 */
package unnamed;

public class EaseOutCubicEasing extends com.daimajia.easing.BaseEasingMethod {
  public EaseOutCubicEasing(float duration) {
    super(duration);
  }
  
  @Override
  public Float calculate(float currentTime, float startValue, float targetDelta, float duration) {
    return targetDelta * ((currentTime = currentTime / duration - 1) * currentTime * currentTime + 1) + startValue;
  }
}
