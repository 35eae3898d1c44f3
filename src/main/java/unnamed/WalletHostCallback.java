/*
 * Wallet page actions that its host carries out: a rule URL, a failure-reason dialog, and an ad.
 */
package unnamed;

import com.garrilix.common.bean.ccy.RuleBean;

/**
 * 旧版钱包页（WalletWithdrawView）交给宿主去做的事。
 */
public interface WalletHostCallback {
    void openRuleUrl(String url);

    /** 转账失败原因 */
    void showRuleDialog(RuleBean bean);

    void showAd();
}
