/*
 * Immutable holder of one animatable point and four animatable floats. They are set once in the
 * constructor and read through getters.
 */
package unnamed;

public class QuadPoints {
  private final AnimatablePointValue outer;
  private final AnimatableFloatValue first;
  private final AnimatableFloatValue second;
  private final AnimatableFloatValue third;
  private final AnimatableFloatValue fourth;
  
  
  /**
   * Package-private, so only code in this package creates instances; no argument is checked, so a
   * null passed in comes back from its getter.
   */
  QuadPoints(AnimatablePointValue outer, AnimatableFloatValue first, AnimatableFloatValue second, AnimatableFloatValue third,
      AnimatableFloatValue fourth) {
    this.outer = outer;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
  
  public AnimatableFloatValue getSecond() {
    return second;
  }
  
  public AnimatablePointValue getOuter() {
    return outer;
  }
  
  public AnimatableFloatValue getFourth() {
    return fourth;
  }
  
  public AnimatableFloatValue getThird() {
    return third;
  }
  
  public AnimatableFloatValue getFirst() {
    return first;
  }
}
