package unnamed;

import com.garrilix.common.bean.tx.WechatBean;

/** 微信授权绑定（或登录）的结果 */
public interface BindView {
    void onBindSuccess(WechatBean bean);

    void showError(String msg);
}
