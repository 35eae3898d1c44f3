/*
 * Drives the withdrawal screen in one of two modes chosen by the constructor: results go either to
 * an AtmWithDrawFragment or to a plain ResultCallback, and most handlers check both and notify
 * whichever is set. The presenter is the callback for the user-info, withdraw, auth and record
 * models built in the constructors, and its own onSuccess/onFailure relay their results. Sign,
 * reward and SMS-code models are created on first use and then reused, while unlock and
 * signup-activity models are built fresh on each call. Verification, user-info and one-key-verify
 * results are passed in by callers and relayed from here.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.util.Log;

import com.garrilix.common.bean.BaseRequestModel;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.bean.walk.UserInfo;
import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.fragment.AtmWithDrawFragment;
import com.garrilix.walk.home.model.RecordModel;
import com.garrilix.walk.home.model.RewardModel;
import com.garrilix.walk.home.model.SignModel;
import com.garrilix.walk.home.model.SignupActivityModel;
import com.garrilix.walk.home.model.TypeRequestModel;
import com.garrilix.walk.home.model.UserInfoModel;
import com.garrilix.walk.home.model.WithdrawModel2;

import unnamed.LogUtil;
import unnamed.ResultCallback;
import unnamed.UnlockModel;
import unnamed.UserAuthRequester;
import unnamed.UserManager;

public class WithdrawPresenter implements ResultCallback<WithdrawResult> {
    /**
     * Set only by the fragment constructor and null in callback mode, so fragment-only branches
     * then do nothing.
     */
    private AtmWithDrawFragment withdrawFragment;
    private final WithdrawModel2 withdrawModel;
    private SignModel signModel;
    /**
     * Read once at construction, so later user changes are not seen here; requestSign is the only
     * method that reads UserManager afresh.
     */
    private final String userId;
    private RewardModel rewardModel;
    private UserInfoModel userInfoModel;
    private UserAuthRequester authRequester;
    private RecordModel recordModel;
    /**
     * Set only by the callback constructor; it is a raw type, so data of any type is passed
     * through to it.
     */
    private ResultCallback callback;
    private TypeRequestModel smsCodeModel;

    /**
     * The activity argument is not stored by either constructor.
     */
    public WithdrawPresenter(Activity activity, AtmWithDrawFragment withdrawFragment) {
        this.withdrawFragment = withdrawFragment;
        userInfoModel = new UserInfoModel(this);
        withdrawModel = new WithdrawModel2(this);
        authRequester = new UserAuthRequester(this);
        recordModel = new RecordModel(this);

        userId = UserManager.getInstance().getUserId();
    }

    public WithdrawPresenter(Activity activity, ResultCallback callback) {
        this.callback = callback;
        userInfoModel = new UserInfoModel(this);
        withdrawModel = new WithdrawModel2(this);
        authRequester = new UserAuthRequester(this);
        recordModel = new RecordModel(this);

        userId = UserManager.getInstance().getUserId();
    }


    /**
     * The callback gets onSuccess with code 200 when bean.isResult() is true, else onFailure with
     * code 101.
     */
    public void onYiDunVerified(YiDunVerifyBean bean) {
        Log.e("devtag", "yiDunVerifySuccess---:" + bean);
        if (callback != null && bean != null && bean.isResult()) {
            callback.onSuccess(bean, 200);
        } else if (callback != null) {
            callback.onFailure("验证失败，请重新验证!", 101);
        }

        // In fragment mode a null bean is treated as a failed verification.
        if (withdrawFragment != null && bean != null && bean.isResult()) {
            withdrawFragment.onVerifySuccess();
        } else if (withdrawFragment != null) {
            withdrawFragment.showMessage("验证失败，请重新验证!", 101);
        }
    }

    public void onUserInfo(Object object, int code) {
        // Only code 111 with a UserInfo payload is shown, and only in fragment mode; callback mode
        // receives nothing from this method.
        if (code == 111 && object instanceof UserInfo) {
            if (withdrawFragment != null) {
                withdrawFragment.showUserInfo((UserInfo) object);
            }
        }
    }

    /**
     * Unlike the other requests here, this one uses the user id current at call time rather than
     * the one captured at construction.
     */
    public void requestSign() {
        if (signModel == null) {
            signModel = new SignModel(new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object data, int code) {
                    if (withdrawFragment != null) {
                        withdrawFragment.onSignSuccess();
                    }
                    if (callback != null) {
                        callback.onSuccess("sign", code);
                    }
                }

                @Override
                public void onFailure(String errorInfo, int code) {
                    if (withdrawFragment != null) {
                        withdrawFragment.showError(code, errorInfo);
                    }
                    if (callback != null) {
                        callback.onFailure(errorInfo, code);
                    }
                }
            });
        }
        signModel.request(UserManager.getInstance().getUserId());
    }

    /**
     * On failure it shows a long toast and hides the fragment's loading state but does not notify
     * the callback, whereas on success the callback gets the tag "random" with the model's code.
     */
    public void requestRandom() {
        if (rewardModel == null) {
            rewardModel = new RewardModel(new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object data, int code) {
                    if (withdrawFragment != null) {
                        withdrawFragment.onRandomSuccess();
                    }
                    if (callback != null) {
                        callback.onSuccess("random", code);
                    }
                }

                @Override
                public void onFailure(String errorInfo, int code) {
                    ToastUtils.showLong(errorInfo);
                    if (withdrawFragment != null) {
                        withdrawFragment.showLoading(false);
                    }
                }
            });
        }
        rewardModel.request();
    }

    public void loadUserInfo() {
        if (userInfoModel != null) {
            userInfoModel.request(userId, "1");
        }
    }

    /**
     * Hands the withdraw result and its code unchanged to whichever receiver is set.
     */
    @Override
    public void onSuccess(WithdrawResult result, int code) {
        if (withdrawFragment != null) {
            withdrawFragment.onWithdrawResult(code, result);
        }
        if (callback != null) {
            callback.onSuccess(result, code);
        }
    }

    public void loadRecords() {
        if (recordModel != null) {
            recordModel.load();
        }
    }

    public void bindAccount(String account, String name) {
        if (authRequester != null) {
            authRequester.requestAuth(userId, account, name);
        }
    }

    /**
     * A new UnlockModel is made on each call. In fragment mode, success reloads user info before
     * telling the fragment the unlock worked, and callback mode gets the tag "unlock".
     */
    public void unlockWithdraw(String recordId) {
        new UnlockModel(new ResultCallback() {
            @Override
            public void onSuccess(Object data, int code) {
                if (withdrawFragment != null) {
                    loadUserInfo();
                    withdrawFragment.onUnlockSuccess();
                }
                if (callback != null) {
                    callback.onSuccess("unlock", code);
                }
            }

            @Override
            public void onFailure(String errorInfo, int code) {
                if (withdrawFragment != null) {
                    withdrawFragment.showError(code, errorInfo);
                }
                if (callback != null) {
                    callback.onFailure(errorInfo, code);
                }
            }
        }).unlock(userId, recordId);
    }

    public void submitWithdraw(String type, String account, String name, String amount, String code) {
        if (withdrawModel != null) {
            withdrawModel.withdraw(userId, type, account, name, amount, code);
        }
    }

    public void submitRecord(String recordId, String adId) {
        if (recordModel != null) {
            recordModel.submit(recordId, adId);
        }
    }

    /**
     * Only code 211 is acted on. The fragment takes priority: when it is set the callback is
     * skipped, otherwise the callback receives the original data and code.
     */
    public void onOneKeyVerify(Object data, int code) {
        if (code == 211) {
            if (withdrawFragment != null) {
                withdrawFragment.onOneKeyVerified();
            } else {
                LogUtil.e("一键认证222", code + "");
                if (callback != null) {
                    callback.onSuccess(data, code);
                }

            }
        }
    }


    /**
     * Like the other display relays below, this acts only in fragment mode, and the message is
     * dropped in callback mode.
     */
    public void showWithdrawError(String data, int code) {
        if (withdrawFragment != null) {
            withdrawFragment.showError(code, data);
        }
    }

    /**
     * Failures from the models built in the constructors land here and go to both receivers.
     */
    @Override
    public void onFailure(String errorInfo, int code) {
        if (withdrawFragment != null) {
            withdrawFragment.showError(code, errorInfo);
        }
        if (callback != null) {
            callback.onFailure(errorInfo, code);
        }
    }

    /**
     * Success and failure both reload user info, so the screen refreshes whatever the SMS request
     * returns, and no error is shown to the user.
     */
    public void sendSmsCode(String phone) {
        if (smsCodeModel == null) {
            smsCodeModel = new TypeRequestModel(new ResultCallback<BaseRequestModel>() {
                @Override
                public void onSuccess(BaseRequestModel data, int code) {
                    loadUserInfo();
                }

                @Override
                public void onFailure(String errorInfo, int code) {
                    loadUserInfo();
                }
            });
        }
        smsCodeModel.request(phone);
    }

    public void showVerifyError(YiDunVerifyErrorBean bean) {
        if (withdrawFragment != null) {
            withdrawFragment.showVerifyError(bean);
        }
    }

    public void showMessage(String msg, int code) {
        if (withdrawFragment != null) {
            withdrawFragment.showMessage(msg, code);
        }
    }

    public void showToast(String msg, int code) {
        if (withdrawFragment != null) {
            withdrawFragment.showToast(msg, code);
        }
    }


    /**
     * A new model is built on each call, so repeated calls each send their own request; on failure
     * it shows a short toast and does not notify the fragment.
     */
    public void loadSignupActivity() {
        SignupActivityModel signupActivityModel2 = new SignupActivityModel(new ResultCallback<SignupActivityBean.Result>() {
            @Override
            public void onSuccess(SignupActivityBean.Result data, int code) {
                if (withdrawFragment != null) {
                    withdrawFragment.showSignupActivity(data);
                }
            }

            @Override
            public void onFailure(String errorInfo, int code) {
                ToastUtils.showShort(errorInfo);
            }
        });
        signupActivityModel2.request();
    }
}
