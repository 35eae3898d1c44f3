package unnamed;

public class EaseOutCubicEasing extends com.daimajia.easing.u8ae {
  
  @Override
  public Float ʧ(float currentTime, float startValue, float targetDelta, float duration) {
    return targetDelta * ((currentTime = currentTime / duration - 1) * currentTime * currentTime + 1) + startValue;
  }
}
