/*
 * Callbacks for two steps, sending a verification code and binding a phone number, each with
 * success and failure.
 */
package unnamed;

/** 发送验证码与绑定手机号的结果。 */
public interface RequestCallback {
    void onCodeSent();

    void onCodeFailed(String message);

    void onBindSuccess();

    void onBindFailed(String message);
}
