package unnamed;

import com.garrilix.common.bean.xyjb.TakeDoubleRedBean;

/** 新人红包翻倍的结果。 */
public interface TakeDoubleRedListener {
    void onDoubleRedPacket(TakeDoubleRedBean bean);

    void onFail(String errMsg);
}
