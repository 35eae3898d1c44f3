/*
 * Gold-reward callback: the gold received with its type, or an error.
 */
package unnamed;

import com.garrilix.common.bean.GoldBean;

/** 领金币的结果：成功带金币信息和类型/消息，失败带提示。 */
public interface ConfigProvider {
    void onGoldReceived(GoldBean gold, String type);

    void onError(String error);
}
