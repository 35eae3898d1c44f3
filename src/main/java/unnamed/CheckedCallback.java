/*
 * Forwards each checked-state change to the handler with a fixed sourceId, so one handler can tell
 * many compound buttons apart.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * 绑定类的勾选监听：把勾选变化连同 sourceId 交给绑定类的 handleCheckedChange。
 */
public class CheckedCallback implements CompoundButton.OnCheckedChangeListener {
    final CheckedHandler mHandler;
    final int mSourceId;

    public CheckedCallback(CheckedHandler handler, int sourceId) {
        mHandler = handler;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        // CompoundButton calls this on every state change, including a programmatic setChecked
        // that changes the state.
        mHandler.handleCheckedChange(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface CheckedHandler {
        void handleCheckedChange(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
