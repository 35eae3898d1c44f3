package unnamed;

import com.garrilix.common.bean.tx.WechatBean;

/** 微信绑定结果的回调：绑定成功带微信用户信息，失败带提示。 */
public interface BindView {
    void onBindSuccess(WechatBean wechatBean);

    void showError(String msg);
}
