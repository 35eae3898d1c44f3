package unnamed;

/**
 * 旧版钱包页（WalletWithdrawView）要它的 Presenter 发出的请求；结果由 Presenter 交回钱包页的 on* 方法。
 */
public interface WalletPresenter {
    void getWalletInfo();

    /** prepay 为 "1"（预检查）或 "2"（确认提现） */
    void withdraw(String withdrawId, String prepay);

    void verifyCaptcha(String validate, String captchaId);

    void reportCaptchaError();

    void verifyPhone(String token, String accessToken);

    void bindWechat();
}
