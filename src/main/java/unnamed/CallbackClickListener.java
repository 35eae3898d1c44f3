/*
 * Adapts a ClickHandler into BindingClickListener's Listener through a method reference, so clicks
 * reach handleClick with the stored sourceId.
 */
package unnamed;

import android.view.View;

/**
 * 绑定类的点击监听，同 BindingClickListener；绑定类在 handleClick 中按 sourceId 分发。
 */
public class CallbackClickListener extends BindingClickListener {
    public interface ClickHandler {
        void handleClick(int sourceId, View callbackArg_0);
    }

    public CallbackClickListener(ClickHandler handler, int sourceId) {
        super(handler::handleClick, sourceId);
    }
}
