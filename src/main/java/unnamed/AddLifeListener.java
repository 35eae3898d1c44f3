/*
 * A single-method callback written as an abstract class, so implementers extend it instead of
 * implementing it.
 */
package unnamed;

/** 补充体力弹窗的操作（type 为按钮类型）。 */
public abstract class AddLifeListener {
    public abstract void onAction(int type);
}
