/*
 * Passes the listener and source id straight to BindingClickListener; ClickListener only renames
 * Listener.
 */
package unnamed;

/**
 * 绑定类的点击监听，同 BindingClickListener。
 */
public class ViewClickListener extends BindingClickListener {
    public interface ClickListener extends Listener {
    }

    public ViewClickListener(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
