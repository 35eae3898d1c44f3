package unnamed;

/** 监听器的公共基类型（EventHandler、GenericTypeResolver 由它派生）。 */
public interface BaseListener {
}
