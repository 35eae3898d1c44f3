/*
 * Thin BindingClickListener subclass; its nested ClickHandler only extends Listener and adds
 * nothing.
 */
package unnamed;

/**
 * 绑定类的点击监听，同 BindingClickListener。
 */
public class ClickListener extends BindingClickListener {
    public interface ClickHandler extends Listener {
    }

    public ClickListener(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
