/*
 * Forwards each click to the listener with the sourceId fixed at construction, so one handler can
 * serve many views.
 */
package unnamed;

import android.view.View;

/**
 * 绑定类的点击监听：把点击连同 sourceId 交给绑定类的 _internalCallbackOnClick，由绑定类按 sourceId 分发。
 */
public class BindingClickListener implements View.OnClickListener {
    /**
     * Both are set once; a null listener makes onClick throw.
     */
    final Listener mListener;
    final int mSourceId;

    public BindingClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    /**
     * Marker subtype that adds no methods.
     */
    public interface ClickHandler extends Listener {
    }
}
