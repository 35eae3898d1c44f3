/*
 * Runs one lottery draw at a time and passes its result to a Callback2. The drawing flag blocks
 * overlapping requests and is cleared on success, on error, and by pause or destroy.
 */
package unnamed;

import android.os.Bundle;

import com.garrilix.common.network.NetworkClient;

/** 大转盘抽奖请求：结果交给持有它的 presenter（Callback2）；同一时间只抽一次。 */
public class CircleLotteryDataHelper implements NetworkClient.ApiCallback<Object> {
    /** saveState 写入：是否有一次抽奖还没有回来 */
    public static final String KEY_DRAWING = "circle_lottery_drawing";

    /**
     * destroy sets this to null so late responses reach no one.
     */
    private Callback2<Object> callback;
    private final NetworkClient client = new NetworkClient();
    private boolean drawing;

    public CircleLotteryDataHelper(Callback2<Object> callback) {
        this.callback = callback;
    }

    public void requestResult(String token) {
        // A call while a draw is in flight is ignored without any callback.
        if (drawing) {
            return;
        }
        drawing = true;
        client.lotteryDraw(token, this);
    }

    /** 取消未完成的抽奖，可以重新抽 */
    public void pause() {
        // After cancelling, drawing is false, so the next requestResult sends a new draw.
        client.cancelAll();
        drawing = false;
    }

    public void destroy() {
        pause();
        callback = null;
    }

    public void saveState(Bundle out) {
        out.putBoolean(KEY_DRAWING, drawing);
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        drawing = false;
        if (callback != null) {
            // The response code goes into Callback2's type argument.
            callback.onSuccess(data, code);
        }
    }

    @Override
    public void onError(boolean fromServer, int code, String msg) {
        drawing = false;
        if (callback != null) {
            // The message comes first and the code becomes the type.
            callback.onFail(msg, code);
        }
    }
}
