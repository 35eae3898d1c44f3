/*
 * AlipayPresenter reports both login and binding outcomes here; a failure carries a message to
 * show.
 */
package unnamed;

/** 支付宝登录 / 绑定的结果 */
public interface AlipayLoginView {
    void onAlipayLoginSuccess();

    void onAlipayLoginFailed(String message);
}
