/*
 * Host page actions that the presenter calls only while its view reference is set.
 */
package unnamed;

import com.garrilix.common.bean.ccy.RuleBean;

/**
 * 旧版钱包页的宿主页面（fragment/UserWalletFragment）：UserWalletPresenter 经它显示弹窗和广告。
 */
public interface UserWalletView {
    void showTxFailDialog(RuleBean data);

    void showRulesDialog(String data);

    void showInterAd();
}
