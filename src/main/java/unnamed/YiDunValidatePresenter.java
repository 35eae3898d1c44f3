/*
 * Exposes check under the name validate; its third argument is sent as session_id.
 */
package unnamed;

/**
 * 易盾一键验证手机号（与 YiDunCheckRequest 相同的请求）：通过时以请求类型 211 回调成功。
 */
public class YiDunValidatePresenter extends YiDunCheckRequest {

    public YiDunValidatePresenter(ResultCallback callback) {
        super(callback);
    }

    public void validate(String userId, String token, String secretKey) {
        check(userId, token, secretKey);
    }
}
