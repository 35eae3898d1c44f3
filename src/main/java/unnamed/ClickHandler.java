/*
 * Thin BindingClickListener subclass; its nested ClickListener only extends Listener and adds
 * nothing.
 */
package unnamed;

/**
 * 绑定类的点击监听，同 BindingClickListener。
 */
public class ClickHandler extends BindingClickListener {
    public interface ClickListener extends Listener {
    }

    public ClickHandler(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
