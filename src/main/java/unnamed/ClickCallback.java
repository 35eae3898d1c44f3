/*
 * Click listener with two constructors: one takes BindingClickListener's Listener directly, the
 * other adapts a ClickHandler through a method reference; both pass the stored sourceId.
 */
package unnamed;

import android.view.View;

/**
 * 绑定类的点击监听，同 BindingClickListener；实现 ClickHandler 的绑定类在 handleClick 中按 sourceId 分发。
 */
public class ClickCallback extends BindingClickListener {
    public interface ClickHandler {
        void handleClick(int sourceId, View callbackArg_0);
    }

    public ClickCallback(Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public ClickCallback(ClickHandler handler, int sourceId) {
        super(handler::handleClick, sourceId);
    }
}
