/*
 * Adds no behaviour to BindingClickListener; it only passes the listener and source id on.
 */
package unnamed;

/**
 * 绑定类的点击监听，同 BindingClickListener。
 */
public class OnClickCallback extends BindingClickListener {
    public OnClickCallback(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
