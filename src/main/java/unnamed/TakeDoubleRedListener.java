/*
 * The success path gets the TakeDoubleRedBean result; the error path gets only a message, with no
 * error code.
 */
package unnamed;

import com.garrilix.common.bean.xyjb.TakeDoubleRedBean;

/** 新人红包翻倍：成功带翻倍结果，失败带提示。 */
public interface TakeDoubleRedListener {
    void onDoubleRedPacket(TakeDoubleRedBean data);

    void onRewardToastError(String errMsg);
}
