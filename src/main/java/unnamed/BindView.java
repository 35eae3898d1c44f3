/*
 * Callback through which a page receives WeChat bind results: profile or message.
 */
package unnamed;

import com.garrilix.common.bean.tx.WechatBean;

/** 微信绑定/登录结果交给页面：成功带微信资料，失败带提示（WechatBindPresenter、BindWxPresenter 调用）。 */
public interface BindView {
    void onBindSuccess(WechatBean wechatBean);

    void showError(String msg);
}
