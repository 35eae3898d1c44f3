package unnamed;

/** 布尔开关判断的基类型（BooleanFilter 由它派生）。 */
public interface BooleanFlagBase {
}
