/*
 * Drives the old wallet page. It creates WalletWithdrawView and hands itself in as both the
 * presenter the page calls for requests and the callback for host dialogs. The wallet, withdraw,
 * captcha and WeChat helpers are each made on first use and then reused. Their results go back to
 * the page's on* methods. Host dialogs reach UserWalletView only while it is set. release clears
 * that reference but keeps the page.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.answer.view.WalletWithdrawView;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.event.CommonEventHub;
import com.garrilix.common.utils.ToastUtils;

/**
 * 旧版钱包页的 Presenter：建出 WalletWithdrawView，替它发钱包、提现、验证码、手机号认证和微信绑定的请求并把结果交回它；
 * 钱包页要宿主做的事（规则、转账失败、插屏广告）转给 UserWalletView。
 */
public class UserWalletPresenter implements WalletPresenter, WalletHostCallback {

    private final FragmentActivity activity;
    private UserWalletView view;
    private WalletWithdrawView walletView;
    /**
     * Only createView reads this, so restoreState has an effect only when it is called before
     * createView.
     */
    private Bundle savedState;
    /** 第一次 resume 是进入本页（建页时已加载钱包），之后每次是回到本页 */
    private boolean resumedOnce;

    private WalletRequest walletRequest;
    private WithdrawRequest withdrawRequest;
    private YiDunVerifyHelper verifyHelper;
    private WechatBindPresenter wechatBindPresenter;

    public UserWalletPresenter(FragmentActivity activity, UserWalletView view) {
        this.activity = activity;
        this.view = view;
    }

    public void restoreState(Bundle savedInstanceState) {
        savedState = savedInstanceState;
    }

    /** 建钱包页并加载钱包 */
    public View createView() {
        walletView = new WalletWithdrawView(activity, this, this);
        walletView.createView(savedState);
        return walletView.getContentView();
    }

    /** 进入本页时记一次进入（当天第 2 次进入展示广告）；回到本页时重新加载钱包 */
    public void resume() {
        if (resumedOnce) {
            getWalletInfo();
        } else if (walletView != null) {
            walletView.onAdShown();
        }
        // Set after either branch, so a resume that runs before createView spends the entry call
        // without onAdShown.
        resumedOnce = true;
    }

    public void release() {
        if (walletView != null) {
            walletView.onStop();
        }
        // Only the host reference is cleared; walletView stays, so results that arrive after
        // release still reach the page.
        view = null;
    }

    /** 转账失败弹窗里“再试一次” */
    public void retryWithdraw() {
        if (walletView != null) {
            walletView.refreshWithdraw();
        }
    }

    /** 认证结果：211 为手机号已认证 */
    public void requestVerify(Object data, int code) {
        // Only code 211 acts, and data is ignored. verifyPhone's success always arrives with 211,
        // so a passed check marks the phone as verified.
        if (code == YiDunCheckRequest.TYPE_AUTH && walletView != null) {
            walletView.onPhoneVerified();
        }
    }

    /** 微信授权回来的 code：换微信资料并绑定 */
    public void bindWxCode(String code) {
        // The code goes through the same lazily made binder that bindWechat uses, and its
        // callbacks update the page.
        wechatBinder().requestAccessToken(code);
    }

    @Override
    public void bindWechat() {
        wechatBinder().sendWxAuth("" + CommonEventHub.WX_BIND);
    }

    private WechatBindPresenter wechatBinder() {
        if (wechatBindPresenter == null) {
            wechatBindPresenter = new WechatBindPresenter(activity, new BindView() {
                @Override
                public void onBindSuccess(WechatBean wechatBean) {
                    // walletView is used without a null check here and in the other result
                    // callbacks, so createView must run before any request is sent.
                    walletView.onWechatBound(wechatBean);
                }

                @Override
                public void showError(String msg) {
                    walletView.onWechatBindFailed();
                }
            });
        }
        return wechatBindPresenter;
    }

    @Override
    public void getWalletInfo() {
        // Built once with its callback and then reused, so each later call only sends a new
        // request.
        if (walletRequest == null) {
            walletRequest = new WalletRequest(new ResultCallback<UserWalletBean>() {
                @Override
                public void onSuccess(UserWalletBean data, int code) {
                    walletView.onWalletLoaded(data);
                }

                @Override
                public void onFailure(String msg, int code) {
                    // A failed load only shows a toast; the page itself is not told.
                    ToastUtils.showError(msg);
                }
            });
        }
        walletRequest.request();
    }

    /** 旧版钱包只提现到微信 */
    @Override
    public void withdraw(String withdrawId, String prepay) {
        if (withdrawRequest == null) {
            withdrawRequest = new WithdrawRequest(new ResultCallback<UserWithdrawResultBean>() {
                @Override
                public void onSuccess(UserWithdrawResultBean data, int code) {
                    walletView.onWithdrawResult(data);
                }

                @Override
                public void onFailure(String msg, int code) {
                    walletView.onWithdrawFailed(code, msg);
                }
            });
        }
        // Money is left empty, so the tier amount applies under WithdrawRequest's rules; pay type
        // 1 is WeChat, and the type is fixed at 1.
        withdrawRequest.request(withdrawId, prepay, "", "1", "1");
    }

    @Override
    public void verifyCaptcha(String validate, String captchaId) {
        captchaHelper().submit(validate, captchaId);
    }

    @Override
    public void reportCaptchaError() {
        // Reports a local captcha failure; the answer comes back as a YiDunVerifyErrorBean through
        // the same callback that submit uses.
        captchaHelper().reset();
    }

    private YiDunVerifyHelper captchaHelper() {
        if (verifyHelper == null) {
            verifyHelper = new YiDunVerifyHelper(new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object data, int code) {
                    // One callback serves both submit and reset, so the result type tells them
                    // apart; any other data type is ignored.
                    if (data instanceof YiDunVerifyBean) {
                        if (((YiDunVerifyBean) data).isResult()) {
                            walletView.onCaptchaSuccess();
                        } else {
                            // A YiDunVerifyBean with a false result only shows a toast; the page
                            // is not told.
                            ToastUtils.showError("验证失败，请重新验证!");
                        }
                    } else if (data instanceof YiDunVerifyErrorBean) {
                        walletView.onYiDunVerifyError((YiDunVerifyErrorBean) data);
                    }
                }

                @Override
                public void onFailure(String msg, int code) {
                    ToastUtils.showError(msg);
                }
            });
        }
        return verifyHelper;
    }

    @Override
    public void verifyPhone(String token, String accessToken) {
        // A new validator is made on every call, and accessToken ends up sent as session_id
        // through validate and check.
        new YiDunValidatePresenter(new ResultCallback() {
            @Override
            public void onSuccess(Object data, int code) {
                requestVerify(data, code);
            }

            @Override
            public void onFailure(String msg, int code) {
                // Failure goes to the page's withdraw-error handler, message first and then code.
                walletView.onWithdrawError(msg, code);
            }
        }).validate(UserManager.getInstance().getUserId(), token, accessToken);
    }

    @Override
    public void openRuleUrl(String url) {
        if (view != null) {
            // Rule URLs open the host's rules dialog; after release nothing happens.
            view.showRulesDialog(url);
        }
    }

    @Override
    public void showRuleDialog(RuleBean bean) {
        if (view != null) {
            // A RuleBean opens the host's transfer-failure dialog, not the rules dialog.
            view.showTxFailDialog(bean);
        }
    }

    @Override
    public void showAd() {
        if (view != null) {
            view.showInterAd();
        }
    }
}
