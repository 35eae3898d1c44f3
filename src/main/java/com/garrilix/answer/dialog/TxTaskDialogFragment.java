/*
 * Runs the level-withdrawal dialog. It loads the user's wallet, lists withdrawal rows with their
 * status, can guide the user to a claimable row, and carries a withdrawal through channel choice
 * (WeChat or Alipay binding), captcha or phone verification, an optional reward ad and a two-step
 * withdraw request. Results from network calls and SDKs come back through callbacks and EventBus
 * events, and most of them check isActivityGone before touching the UI. Most verification and
 * binding paths end by calling submitWithdraw again, so the checks rerun with the updated flags.
 * State shared across these steps lives in walletBean, selectedRule, withdrawType and
 * firstAttempt, and closing reports an int result to the DismissCallback, if one is set.
 */
package com.garrilix.answer.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.binioter.guideview.GuideBuilder;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.AdBannerPresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.auth.yidun.YiDunAuthUtilV2;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.qcjb.BottomADParam;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.bean.walk.UserVerityEvent;
import com.garrilix.common.bean.walk.withDrawSuccessEvent;
import com.garrilix.common.dialog.CenterDialog;
import com.garrilix.common.event.CommonEventHub;
import com.garrilix.common.event.EventMessage;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.utils.AppStateUtils;
import com.garrilix.common.utils.MoneyUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdRequest;
import unnamed.Analytics;
import unnamed.AlipayLoginView;
import unnamed.AlipayPresenter;
import unnamed.AspectInstance;
import unnamed.BindView;
import unnamed.DismissCallback;
import unnamed.FinishListener;
import unnamed.GuideComponent;
import unnamed.JoinPointFactory;
import unnamed.LogUtil;
import unnamed.ResultCallback;
import unnamed.SpUtils;
import unnamed.UserManager;
import unnamed.WalletRequest;
import unnamed.WechatBindPresenter;
import unnamed.WithdrawRequest;
import unnamed.YiDunValidatePresenter;
import unnamed.YiDunVerifyHelper;

/**
 * @类名: 提现任务对话框
 * @描述: 等级提现流程总控，负责任务状态展示、引导、提现校验与流程串联
 */
public class TxTaskDialogFragment extends DialogFragment implements View.OnClickListener, ResultCallback<Object> , AlipayLoginView {

    private String logTag = "TxTaskDialogFragment";
    private FrameLayout rootLayout;
    private FragmentActivity hostActivity;
    private Dialog dialog;
    private TextView userGoldText;
    private RecyclerView taskRecyclerView;
    private ProgressBar withdrawProgressBar;
    private TextView withdrawTargetText;
    private View bottomLayout;
    /**
     * Read once in initViews. It is sent with the one-tap token pair in submitYiDunValidate.
     */
    private String userId;
    private WechatBindPresenter wechatAuthHelper;
    private AlipayPresenter bindHelper;
    /**
     * Latest wallet from requestWalletInfo. Binding and verification callbacks change its flags
     * (bind_wx, bind_zfb, captcha_verify_out) in place, so a retry sees the change without
     * reloading.
     */
    private UserWalletBean walletBean;
    /**
     * Last row with withdraw_status 2 found by updateGuideState. When the guide closes, this row's
     * withdraw_id is what gets recorded as seen.
     */
    private UserWalletRuleListBean guideRule;
    private BestInterFullRewardAdPresenter rewardAdPresenter;
    /**
     * True from initViews until dismissWithResult or onDismiss clears it. onDismiss reports a
     * result only while it is still true, so one dismissal yields one report from these two paths.
     */
    private boolean dialogShowing;
    private WalletRequest walletRequest;
    /**
     * Holds 1 for the WeChat channel and 2 for Alipay, as chosen in checkWithdrawChannel. It is
     * sent with every withdraw request and picks the icon in the success popup.
     */
    private int withdrawType;
    private WithdrawRequest withdrawRequest;
    /**
     * True while step 1 is the next request to go out. The first prepay answer sets it to false
     * and sends step 2. While it is true, checkWithdrawConditions sends step 1 for captcha rules
     * instead of opening the captcha.
     */
    private boolean firstAttempt = true;
    private TxFailDialogFragment failDialog;
    private CommonRecyclerAdapter<UserWalletRuleListBean> taskAdapter;
    private List<UserWalletRuleListBean> ruleList;
    /**
     * Row the user last acted on. Verification and binding callbacks resubmit against it.
     */
    private UserWalletRuleListBean selectedRule;
    /**
     * Set and cleared by the guide's visibility listener, so showGuideView ignores a second call
     * while a guide is up. show() resets it.
     */
    private boolean guideShowing;
    /**
     * Adapter index of the row the guide targets, or -1 when updateGuideState finds no row with
     * status 2.
     */
    private int guidePosition;

    private NetworkClient taskRequest = null;
    /**
     * Built lazily on the first captcha and reused by every later configuration.
     */
    private CaptchaListener captchaListener;

    /**
     * Receives the close result. dismissWithResult passes 0 after a successful withdrawal; 1 for
     * the close icon, the back key, a failed wallet load or the type-8 tip button; and 2 from the
     * success popup's buttons. onDismiss passes 1 for other dismissals.
     */
    private DismissCallback callback;

    private YiDunVerifyHelper verifyHelper;

    /**
     * Set by showWithGuide. Without it updateGuideState returns at once and no guide appears.
     */
    private boolean showGuideFlag;

    /**
     * Close icon of the success popup. It tracks the same click event as the confirm button and
     * also closes this fragment with result 2.
     */
    private void onDialogCloseClick(CenterDialog dialog, View view) {
        Analytics.getInstance().trackClick(null, "cgtxdztc_view");
        dialog.dismiss();
        dismissWithResult(2);
    }

    /**
     * Sends the captcha validate token and the rule's captcha id for server checking. The helper
     * is created lazily with this fragment as its ResultCallback, whose onSuccess handles
     * YiDunVerifyBean and YiDunVerifyErrorBean results.
     */
    private void submitCaptchaVerify(String verifyToken, String captchaId) {
        if (verifyHelper == null) {
            verifyHelper = new YiDunVerifyHelper(this);
        }
        verifyHelper.submit(verifyToken, captchaId);
    }

    /**
     * 开启网易易盾验证
     */
    private void startCaptchaVerify() {
        // Marks a captcha as in progress app-wide. Within this class only dismissWithResult clears
        // the flag.
        AppConfig.instance.setCaptchaShowing(true);
        if (captchaListener == null) {
            captchaListener = new CaptchaListener() {
                @Override
                public void onReady() {
                    LogUtil.d(logTag, "YiDunVerify onReady");
                }

                @Override
                public void onValidate(String result, String validate, String msg) {
                    LogUtil.d(logTag, "YiDunVerify result = " + result + " validate = " + validate + " msg = " + msg);
                    // A non-empty validate string means the client-side check passed; the server
                    // still has to confirm it through submitCaptchaVerify. An empty one resets the
                    // helper so the next attempt starts fresh.
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtil.d(logTag, "YiDunVerify 验证成功 ");
                        if (selectedRule != null) {
                            submitCaptchaVerify(validate, selectedRule.getCaptcha_id());
                        }
                    } else {
                        LogUtil.d(logTag, "YiDunVerify 验证失败 ");
                        resetVerify();
                    }
                }

                @Override
                public void onClose(Captcha.CloseType closeType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        LogUtil.d(logTag, "YiDunVerify onClose 用户关闭验证码 ");
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        LogUtil.d(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        LogUtil.d(logTag, "YiDunVerify onClose loading关闭");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    LogUtil.d(logTag, "YiDunVerify code = " + code + " msg = " + msg);
                }
            };
        }

        // Nothing is started when there is no selected rule or the rule has no captcha id.
        if (selectedRule != null && !TextUtils.isEmpty(selectedRule.getCaptcha_id())) {
            String captchaId = selectedRule.getCaptcha_id();

            // The server's verify_mode string picks the mode. Equal to MODE_CAPTCHA's name gives
            // the visible captcha; anything else, including null, gives the no-sense intelligent
            // mode.
            boolean isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(selectedRule.getVerify_mode());
            LogUtil.d(logTag, "YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha);
            CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .mode(isModeCaptcha ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10000)
                    .build(hostActivity);
            // Captcha is a singleton. It is initialised again with this rule's configuration on
            // every call before validate starts the check.
            Captcha.getInstance()
                    .init(configuration)
                    .validate();
        }
    }

    /**
     * Fetches the wallet. The request object is created once and reused, and its callback writes
     * into this fragment. Success stores the bean and rebuilds the list; failure shows a toast
     * while the host is alive and closes the dialog with result 1.
     */
    private void requestWalletInfo() {
        if (walletRequest == null) {
            walletRequest = new WalletRequest(new ResultCallback<UserWalletBean>() {
                @Override
                public void onSuccess(UserWalletBean result, int code) {
                    walletBean = result;
                    refreshWalletUi();
                }

                @Override
                public void onFailure(String msg, int code) {
                    if (!isActivityGone()) {
                        ToastUtils.showError(msg);
                    }
                    dismissWithResult(1);
                }
            });
        }
        walletRequest.request();
    }

    /**
     * Entry point for every withdraw attempt and retry. checkWithdrawConditions may itself start a
     * request, a verification or a tip and return false, and then nothing more happens here. Step
     * 1 resets firstAttempt so its prepay answer sends step 2; step 2 leaves the flag alone.
     * Example: after the captcha passes, onCaptchaPassed calls this with 1, the checks pass, step
     * 1 goes out, its prepay answer sends step 2, and the final answer reaches onWithdrawResult.
     */
    private void submitWithdraw(int step) {
        if (!checkWithdrawConditions()) {
            return;
        }
        if (selectedRule == null) {
            return;
        }
        if (step == 1) {
            this.firstAttempt = true;
        }
        requestWithdraw("" + selectedRule.getWithdraw_id(), "" + step);
    }

    /**
     * 展示安全验证相关弹窗
     *
     * @param withdrawStatus 为 2 时走易盾图形验证，否则走手机号认证
     */
    private void showVerifyDialog(int withdrawStatus) {
        if (hostActivity.isDestroyed() || hostActivity == null) {
            return;
        }

        final CenterDialog dialog = new CenterDialog(hostActivity, true);
        dialog.setCanceledOnTouchOutside(true);

        View dialogView = View.inflate(hostActivity, R.layout.dialog_new_withdraw_verify, null);
        TextView tipsTv = (TextView) dialogView.findViewById(R.id.tv_msg);
        ShapeButton submitBtn = (ShapeButton) dialogView.findViewById(R.id.verify_btn);
        ImageView closeBtn = (ImageView) dialogView.findViewById(R.id.closeIv);
        FrameLayout bottomAdLayout = (FrameLayout) dialogView.findViewById(R.id.fl_ad_container);
        // The switch is checked again inside loadBottomAd, which also hides the container for VIP
        // users.
        if (AdConfig.INSTANCE.isDialog_bottom_ad_switch()) {
            loadBottomAd(bottomAdLayout, new BottomADParam(
                    true,
                    "安全验证弹窗底部",
                    ""
            ));
        } else {
            bottomAdLayout.setVisibility(View.GONE);
        }

        tipsTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // walletBean must be loaded here; both callers come from checkWithdrawConditions after its
        // null check. The explanation is HTML from the wallet, and the scrolling movement method
        // lets long text scroll inside the TextView.
        tipsTv.setText(Html.fromHtml(walletBean.getYzsm(), Html.FROM_HTML_MODE_COMPACT));

        // The status is captured so the button later chooses the captcha (2) or phone auth (any
        // other value).
        submitBtn.setOnClickListener(v -> onVerifyButtonClick(dialog, withdrawStatus, v));

        closeBtn.setOnClickListener(v -> dialog.dismiss());

        dialog.setView(dialogView);

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Fires a request whose result is not used. It is called when the user opens the
     * customer-service page from the success popup.
     */
    private void requestUserTask() {
        if (taskRequest == null) {
            taskRequest = new NetworkClient();
        }

        taskRequest.request(new NetworkClient.ApiCallback<Object>() {
            @Override
            public void onSuccess(Object result, int status, String message) {
            }

            @Override
            public void onError(boolean isNetworkError, int status, String message) {

            }
        });
    }


    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initAspectPoints();
    }

    /**
     * Runs once when the class loads and builds the static descriptor that each onClick pairs with
     * that click's arguments.
     */
    private static void initAspectPoints() {
        JoinPointFactory factory = new JoinPointFactory("TxTaskDialogFragment.java", TxTaskDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.answer.dialog.TxTaskDialogFragment", "android.view.View", "v", "", "void"), 494);

    }

    /**
     * The bar's max is the cash target truncated to int, and its progress is the target minus the
     * remaining distance, also truncated. Example: cashMoney 10.0 and distanceGk 3.5 give max 10
     * and progress 6. A missing rule hides the whole bottom area.
     */
    private void updateWithdrawProgress() {
        UserWalletBean.BottomRuleBean withdrawRule = walletBean.getWithdraw_rule();
        if (withdrawRule != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            withdrawTargetText.setText(withdrawRule.getMsg());

            withdrawProgressBar.setMax((int) withdrawRule.getCashMoney());
            withdrawProgressBar.setProgress((int) (withdrawRule.getCashMoney() - withdrawRule.getDistanceGk()));
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Phone verification via the YiDun one-tap login, skipped when the host is gone or the app is
     * in the background. An empty token or key falls back to the message auth screen through
     * onVerifyRequired. Otherwise the pair goes to server validation through onAuthSuccess.
     */
    private void startYiDunAuth() {
        if (isActivityGone()) {
            return;
        }

        if (!AppStateUtils.isForeground()) {
            return;
        }
        YiDunAuthUtilV2.Companion.getInstance().setCallback(new Function2<String, String, Unit>() {

            @Override
            public Unit invoke(String token, String secureKey) {
                if (TextUtils.isEmpty(token) || TextUtils.isEmpty(secureKey)) {
                    onVerifyRequired("", "");
                    return null;
                }
                onAuthSuccess(token, secureKey);
                return null;
            }
        });
        YiDunAuthUtilV2.Companion.getInstance().login();
    }

    /**
     * 处理安全验证弹窗按钮点击逻辑
     *
     * @param dialog          弹窗对象
     * @param withdrawStatus  为 2 时走易盾图形验证，否则走手机号认证
     * @param view            点击视图
     */
    private void onVerifyButtonClick(CenterDialog dialog, int withdrawStatus, View view) {
        // The prompt closes before the verification UI opens over it.
        dialog.dismiss();
        if (withdrawStatus == 2) {
            startCaptchaVerify();
        } else {
            startYiDunAuth();
        }
    }

    private void onDialogExitClick(CenterDialog dialog, View view) {
        Analytics.getInstance().trackClick(null, "cgtxdztc_view");
        dialog.dismiss();
        dismissWithResult(2);
    }

    // 点击经切面分发，实际处理在 handleItemClick
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(clickJoinPoint, this, this, v);
        AspectInstance aspect = AspectInstance.aspectOf();
        Object[] args = {this, v, joinPoint};
        aspect.aroundClick(new TxTaskClickInvoker(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Does the work behind onClick. Within this class only the close icon registers the fragment
     * as a listener, so the usual path is closeIv closing with result 1. Row buttons use the
     * adapter's own listener, which goes through onTaskItemClick. A txTargetTv view routed here
     * must carry its rule under R.id.tagId, or the click is ignored.
     */
    static final void handleItemClick(TxTaskDialogFragment host, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.txTargetTv) {
            host.selectedRule = (UserWalletRuleListBean) view.getTag(R.id.tagId);
            if (host.selectedRule == null) {
                return;
            }
            host.submitWithdraw(1);
        } else if (id == R.id.closeIv) {
            host.dismissWithResult(1);
        }
    }

    /**
     * Builds a fresh adapter over ruleList on each wallet refresh. With no rows it returns early
     * and any earlier adapter stays. After the adapter is attached, updateGuideState decides
     * whether a row gets the guide.
     */
    private void setupTaskList() {
        if (ruleList == null || ruleList.isEmpty()) {
            return;
        }
        taskAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(hostActivity, R.layout.item_tx_task, ruleList) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean bean, int position) {
                View itemView = helper.getView(R.id.itemView);
                TextView taskTitleTv = (TextView) helper.getView(R.id.taskTargetTextTv);
                TextProgressBar taskProgressBar = (TextProgressBar) helper.getView(R.id.taskTargetPb);
                TextView rightDescTv = (TextView) helper.getView(R.id.taskTargetTipsTv);
                StrokeTextView actionBtn = (StrokeTextView) helper.getView(R.id.txTargetTv);
                // The bar runs to the rule's required level, and the user's level is capped so
                // overshooting shows as full. Example: level 20 and user_level 25 show 20 of 20.
                taskProgressBar.setMax(bean.getLevel());
                taskProgressBar.setProgress(Math.min(bean.getUser_level(), bean.getLevel()));
                taskTitleTv.setText(bean.getDescribe());

                // 根据提现状态设置按钮是否可用
                boolean isDisabled = (bean.getWithdraw_status() == 3) || (bean.getWithdraw_status() == 5);
                // Only status 3 (already withdrawn) and status 5 (transferring) disable the
                // button. Taps on other statuses go to onTaskItemClick.
                actionBtn.setEnabled(!isDisabled);

                if (bean.getWithdraw_status() == 4) {
                    rightDescTv.setText("提现失败");
                }

                // The labels give the status meanings: 1 waiting, 2 withdraw now, 3 withdrawn, 4
                // failed (shows the reason), 5 transferring. Each branch sets its own stroke
                // colour, text, background and hint visibility, because row views are reused
                // across beans.
                if (bean.getWithdraw_status() == 1) {
                    rightDescTv.setVisibility(View.VISIBLE);
                    rightDescTv.setText("最高" + bean.getMax_tx_money() + "元");
                    actionBtn.setStrokeColor(Color.parseColor("#36A231"));
                    actionBtn.setText("待提现");
                    actionBtn.setBackgroundResource(R.mipmap.icon_wallet_btn_green);
                } else if (bean.getWithdraw_status() == 2) {
                    rightDescTv.setVisibility(View.VISIBLE);
                    rightDescTv.setText("最高" + bean.getMax_tx_money() + "元");
                    actionBtn.setStrokeColor(Color.parseColor("#CD660A"));
                    actionBtn.setText("立即提现");
                    actionBtn.setBackgroundResource(R.mipmap.icon_wallet_btn_yellow);
                } else if (bean.getWithdraw_status() == 3) {
                    rightDescTv.setVisibility(View.GONE);
                    actionBtn.setStrokeColor(Color.parseColor("#A2A2A2"));
                    actionBtn.setText("已提现");
                    actionBtn.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                } else if (bean.getWithdraw_status() == 4) {
                    rightDescTv.setVisibility(View.GONE);
                    actionBtn.setStrokeColor(Color.parseColor("#C01B21"));
                    actionBtn.setText("查看原因");
                    actionBtn.setBackgroundResource(R.mipmap.icon_wallet_btn_red);
                } else if (bean.getWithdraw_status() == 5) {
                    rightDescTv.setVisibility(View.GONE);
                    actionBtn.setStrokeColor(Color.parseColor("#A2A2A2"));
                    actionBtn.setText("正在转账");
                    actionBtn.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                }

                // The row's bean rides on the button tag, and onTaskItemClick reads it back from
                // there.
                actionBtn.setTag(R.id.tagId, bean);
                actionBtn.setOnClickListener(v -> handleTaskClick(v));

                // Posting waits until the row is laid out so the guide can highlight it.
                // handleGuide clears the bean's flag before showing, so later rebinds of the same
                // row don't open it again.
                itemView.post(() -> handleGuide(bean, itemView));
            }

            private void handleTaskClick(View view) {
                onTaskItemClick(view);
            }

            private void handleGuide(UserWalletRuleListBean bean, View itemView) {
                if (bean.isShowGuide()) {
                    bean.setShowGuide(false);
                    showGuideView(itemView);
                }
            }
        };
        taskRecyclerView.setAdapter(taskAdapter);
        updateGuideState();
    }

    /**
     * Closes the popup and the fragment with result 2, fires the user-task request, then opens the
     * customer-service web page at the result's waiter_url with fixed Task and Title extras.
     */
    private void onServiceClick(CenterDialog dialog, UserWithdrawResultBean resultBean, View view) {
        dialog.dismiss();
        dismissWithResult(2);
        requestUserTask();
        Intent intent = new Intent(hostActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", resultBean.getWaiter_url());
        bundle.putString("Task", "Login");
        bundle.putString("Title", "客服反馈");
        intent.putExtras(bundle);
        hostActivity.startActivity(intent);
    }

    /**
     * Called when the captcha returns an empty validate string. It resets the shared helper,
     * creating it on first use.
     */
    private void resetVerify() {
        if (verifyHelper == null) {
            verifyHelper = new YiDunVerifyHelper(this);
        }
        verifyHelper.reset();
    }

    @SuppressLint("ResourceType")
    private void showGuideView(View targetView) {
        LogUtil.d(logTag, "showGuideView");
        if (targetView == null || isActivityGone()) {
            return;
        }
        if (guideShowing) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(targetView);
        builder.setHighTargetCorner(20);
        builder.setHighTargetPadding(10);
        builder.setExitAnimationId(R.anim.anim_fade_out);
        builder.setHighTargetGraphStyle(0);
        builder.setOutsideTouchable(true);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                guideShowing = true;
            }

            @Override
            public void onDismiss() {
                // Appends this guide's withdraw_id plus "_" to the stored list so updateGuideState
                // skips the row next time. Example: a stored "12_" and id 15 become "12_15_".
                guideShowing = false;
                SpUtils spUtils = SpUtils.INSTANCE;
                spUtils.put("KEY_ANSWER_GUIDE_5", spUtils.get("KEY_ANSWER_GUIDE_5", "") + guideRule.getWithdraw_id() + "_");
            }

            public void ࢮ() {

            }

            public void Ꭴ() {

            }
        });
        builder.addComponent(new GuideComponent());
        // The guide is drawn over rootLayout inside the host activity.
        builder.createGuide()
                .show(hostActivity, rootLayout);
    }

    /**
     * Row button handler. Status 2 starts a withdrawal through channel choice, 4 shows the failure
     * reason, and 1 shows the finish-the-task tip; disabled statuses 3 and 5 never get here, and
     * any other status does nothing.
     */
    private void onTaskItemClick(View view) {
        UserWalletRuleListBean bean = (UserWalletRuleListBean) view.getTag(R.id.tagId);
        selectedRule = bean;
        if (bean.getWithdraw_status() == 2) {
            checkWithdrawChannel();
        } else if (bean.getWithdraw_status() == 4) {
            showWithdrawFailure(bean.getWithdraw_error_msg());
        } else if (bean.getWithdraw_status() == 1) {
            showWithdrawTip(3);
        }
    }

    /**
     * Wraps the server's error text in a RuleBean titled as a transfer failure. The fail dialog's
     * finish listener retries through submitWithdraw(1).
     */
    private void showWithdrawFailure(String errorMsg) {
        RuleBean ruleBean = new RuleBean();
        ruleBean.setTitle("转账失败");
        ruleBean.setContent(errorMsg);
        showFailDialog(ruleBean);
    }

    /**
     * Opens the message auth activity by class name, so the class only has to exist at run time.
     * The "position" extra matches the value onUserVerityEvent filters on. Any failure to start is
     * only logged.
     */
    private void openAuthActivity() {
        try {
            Intent authIntent = new Intent(hostActivity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"));
            authIntent.putExtra("position", "TxTaskDialogFragment");
            hostActivity.startActivity(authIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called from onCreateView after hostActivity is set. Views are bound before requestWalletInfo
     * so its callback can fill them, and initHelpers creates the bind presenters that
     * checkWithdrawChannel uses.
     */
    private void initViews(View rootView) {
        dialogShowing = true;
        // Preloads the shared reward ad that the prepay path may later show through loadRewardAd.
        BestInterFullRewardAdPresenter.Companion.getInstance(hostActivity).preload();

        ImageView closeIcon = (ImageView) rootView.findViewById(R.id.closeIv);
        userGoldText = (TextView) rootView.findViewById(R.id.userGoldTv);
        taskRecyclerView = (RecyclerView) rootView.findViewById(R.id.taskRecyclerView);
        withdrawTargetText = (TextView) rootView.findViewById(R.id.txTargetTextTv);
        withdrawProgressBar = (ProgressBar) rootView.findViewById(R.id.txTargetPb);
        bottomLayout = rootView.findViewById(R.id.bottomLay);

        closeIcon.setOnClickListener(this);
        taskRecyclerView.setLayoutManager(new XLinearLayoutManager(hostActivity));
        // Change animations are turned off so notifyItemChanged and notifyDataSetChanged rebind
        // rows in place without a cross-fade.
        if (taskRecyclerView.getItemAnimator() != null && taskRecyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
            DefaultItemAnimator animator = (DefaultItemAnimator) taskRecyclerView.getItemAnimator();
            animator.setSupportsChangeAnimations(false);
        }

        userId = UserManager.getInstance().getUserId();
        new AlipayPresenter(hostActivity, this);

        requestWalletInfo();

        // 预取易盾 SDK
        YiDunAuthUtilV2.Companion.getInstance().init(hostActivity);

        initHelpers();
    }

    /**
     * Loads the shared reward ad tagged with adType. Only the prepay branch of requestWithdraw
     * calls it, with CONTINUE_TYPE, and onContinueEvent resumes with step 2 when an EventMessage
     * carrying that code arrives.
     */
    private void loadRewardAd(int adType) {
        if (rewardAdPresenter == null) {
            rewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(hostActivity);
        }

        AdRequest builder = new AdRequest(hostActivity, 5000);
        builder.setAdParams(adType, "", "");
        builder.setListener(null);
        rewardAdPresenter.loadAd(hostActivity, builder.build(), new AdCallback(builder));

    }

    /**
     * Success popup built on the host activity rather than inside this fragment's view.
     * onWithdrawResult calls dismissWithResult(0) right after it, and the popup's close, confirm
     * and service buttons each call dismissWithResult(2), so the callback can get 2 after the 0.
     */
    private void showWithdrawSuccess(UserWithdrawResultBean withdrawResult) {
        CenterDialog dialog = new CenterDialog(hostActivity, true);
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = View.inflate(hostActivity, R.layout.dialog_pass_withdraw_cash_task, null);
        TextView titleTv = (TextView) dialogView.findViewById(R.id.titleTv);
        TextView moneyTv = (TextView) dialogView.findViewById(R.id.moneyTv);
        ImageView closeBtn = (ImageView) dialogView.findViewById(R.id.close_btn);
        TextView actionBtn = (TextView) dialogView.findViewById(R.id.submitBtnTv);
        TextView tipsTv = (TextView) dialogView.findViewById(R.id.tipsTv);
        TextView desTv = (TextView) dialogView.findViewById(R.id.desTv);
        ImageView topImg = (ImageView) dialogView.findViewById(R.id.topIv);
        FrameLayout bottomAdLayout = (FrameLayout) dialogView.findViewById(R.id.tt_ad_container);
        Group contactGroup = (Group) dialogView.findViewById(R.id.gp_no_manual_review);
        ShapeTextView contactBtn = (ShapeTextView) dialogView.findViewById(R.id.stv_manual_review);
        loadBottomAd(bottomAdLayout, new BottomADParam(true, "提现成功弹窗", "", 150));
        titleTv.setText("提现成功");
        // withdrawType 1 shows the WeChat icon; any other value shows the Alipay icon.
        topImg.setImageResource(withdrawType == 1 ? R.mipmap.ic_wechat_withdraw_success : R.mipmap.ic_alipay_withdraw_success);

        // Only the trailing "元" gets the 21dp size span. Example: a money of 0.3 gives "0.3元",
        // length 4, so the span covers index 3 to 4.
        SpannableString rewardSs = new SpannableString(withdrawResult.getMoney() + "元");
        int rewardLen = rewardSs.length();
        rewardSs.setSpan(new AbsoluteSizeSpan(21, true), rewardLen - 1, rewardLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyTv.setText(rewardSs);

        desTv.setText(withdrawResult.getWithdraw_tips2());
        // Large withdrawals hide the close icon and the contact group and show the service button,
        // with default text when the server sends none. Other withdrawals show the tips as HTML,
        // defaulting to a tasks-complete message.
        if (withdrawResult.isIs_big()) {
            closeBtn.setVisibility(View.GONE);
            contactGroup.setVisibility(View.GONE);
            String btnTxt = withdrawResult.getDetx_btn_text();
            contactBtn.setText(TextUtils.isEmpty(btnTxt) ? "我已阅读并确认" : btnTxt);
            contactBtn.setVisibility(View.VISIBLE);
        } else {
            String tips = withdrawResult.getWithdraw_tips();
            tipsTv.setText(Html.fromHtml(TextUtils.isEmpty(tips) ? "提现任务<br>已全部完成" : tips, Html.FROM_HTML_MODE_COMPACT));
        }

        closeBtn.setOnClickListener(v -> onDialogCloseClick(dialog, v));

        actionBtn.setOnClickListener(v -> onDialogExitClick(dialog, v));

        contactBtn.setOnClickListener(v -> onServiceClick(dialog, withdrawResult, v));

        // If the fragment is detached, the popup is built but never shown or tracked.
        if (isDetached()) {
            return;
        }

        dialog.setView(dialogView);
        dialog.show();
        Analytics.getInstance().trackShow(null, "cgtxdztc_view");
    }

    /**
     * Creates the WeChat and Alipay bind presenters. Success routes to onWechatBound or
     * onAlipayLoginSuccess, which mark the wallet bound and resubmit; failures only show a toast.
     */
    private void initHelpers() {
        wechatAuthHelper = new WechatBindPresenter(hostActivity, new BindView() {
            @Override
            public void onBindSuccess(WechatBean wechatBean) {
                onWechatBound(wechatBean);
            }

            @Override
            public void showError(String errorMsg) {
                ToastUtils.showTip("绑定失败！");
            }
        });

        bindHelper = new AlipayPresenter(hostActivity, new AlipayLoginView() {
            @Override
            public void onAlipayLoginSuccess() {
                TxTaskDialogFragment.this.onAlipayLoginSuccess();
            }

            @Override
            public void onAlipayLoginFailed(String errorMsg) {
                ToastUtils.showTip("绑定失败！");
            }
        });
    }

    /**
     * Acts only when the wallet has a level_withdraw block. The balance text, the list with its
     * guide check, and the bottom progress are then rebuilt from it.
     */
    private void refreshWalletUi() {
        if (isActivityGone()) {
            return;
        }
        if (walletBean != null && walletBean.getLevel_withdraw() != null) {
            userGoldText.setText(getString(R.string.money, MoneyUtils.formatMoney(walletBean.getMoney())));
            ruleList = walletBean.getLevel_withdraw().getRule_list();
            setupTaskList();
            updateWithdrawProgress();
        }
    }

    /**
     * 滑动至引导位置
     */
    private void scrollToGuide() {
        // Guards the index from updateGuideState, so -1 or an index past a shorter list skips
        // everything.
        if (guidePosition >= 0 && ruleList.size() > guidePosition) {
            if (taskRecyclerView != null) {
                taskRecyclerView.scrollToPosition(guidePosition);
            }

            // Exactly one row ends up with showGuide true, so rebinding any other row never opens
            // a guide.
            for (int i = 0, size = ruleList.size(); i < size; i++) {
                ruleList.get(i).setShowGuide(guidePosition == i);
            }

            if (taskAdapter != null) {
                // Rebinding this row runs onUpdate, whose posted handleGuide opens the guide.
                taskAdapter.notifyItemChanged(guidePosition);
            }
        }
    }

    /**
     * The loop keeps the last claimable (status 2) row. Example: statuses 3, 2, 1, 2 give
     * guidePosition 3. The guide is shown only when that row's user_level has reached its level,
     * the remote is_guide string contains "3", and its id is not in the stored seen list.
     */
    private void updateGuideState() {
        if (!showGuideFlag) {
            return;
        }
        int itemCount = ruleList.size();
        guidePosition = -1;
        for (int i = 0; i < itemCount; i++) {
            UserWalletRuleListBean item = ruleList.get(i);
            if (item.getWithdraw_status() == 2) {
                guidePosition = i;
                guideRule = item;
            }
        }
        if (guideRule == null) {
            return;
        }
        if (guideRule.getUser_level() >= guideRule.getLevel()) {
            SpUtils spUtils = SpUtils.INSTANCE;
            String guideKey = spUtils.get("KEY_ANSWER_GUIDE_5", "");
            String guideSwitch = AdConfig.INSTANCE.getIs_guide();
            // The stored value is ids joined by "_" with a trailing "_", and prefixing "_" lets
            // every entry match as "_id_". Example: a stored "12_15_" becomes "_12_15_", which
            // contains "_15_" but not "_5_", so id 5 still gets the guide.
            if (!TextUtils.isEmpty(guideSwitch) && guideSwitch.contains("3") && !("_" + guideKey).contains("_" + guideRule.getWithdraw_id() + "_")) {
                scrollToGuide();
            }
        }
    }

    /**
     * The arguments bundle is empty. State comes from the wallet request and from showWithGuide.
     */
    public static TxTaskDialogFragment newInstance() {
        TxTaskDialogFragment fragment = new TxTaskDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 校验提现所需条件
     */
    private boolean checkWithdrawConditions() {
        if (walletBean == null || selectedRule == null) {
            showWithdrawTip(2);
            return false;
        }

        // 校验任务状态是否允许提现，并给出相应的提示
        if (selectedRule.getMoney() > walletBean.getMoney()) {
            showWithdrawTip(1);
            return false;
        }

        if (selectedRule.isIs_verify_captcha()) {
            // On the first pass a captcha rule still sends step 1. The prepay answer then clears
            // firstAttempt and calls submitWithdraw(2), which comes back here and reaches the
            // captcha branch.
            if (firstAttempt) {
                requestWithdraw("" + selectedRule.getWithdraw_id(), "1");
                return false;
            }

            // 易盾验证已超限时只给出提示
            if (walletBean.isCaptcha_verify_out()) {
                // handleVerifyError sets this flag and its text from the server's report.
                ToastUtils.showMessage(walletBean.getCaptcha_verify_out_text());
                return false;
            } else {
                // Large withdrawals first show the explanation dialog; smaller ones go straight to
                // the check.
                if (selectedRule.isIs_big()) {
                    showVerifyDialog(2);
                } else {
                    startCaptchaVerify();
                }
                return false;
            }
        } else {
            // Any non-zero is_verify_phone needs phone auth. onPhoneVerified sets it to 0 before
            // resubmitting.
            if (selectedRule.getIs_verify_phone() != 0) {
                if (selectedRule.isIs_big()) {
                    showVerifyDialog(1);
                } else {
                    startYiDunAuth();
                }
                return false;
            }
        }
        if (walletBean.getStatus() == 2) {
            showWithdrawTip(5);
            return false;
        }

        return true;
    }

    /**
     * Completes the WeChat bind. Only events with a code and with the position string that
     * requestWechatBind sent are handled, and the code is exchanged for a token. Success returns
     * through the BindView set up in initHelpers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent event) {
        if (isActivityGone()) {
            return;
        }

        if (wechatAuthHelper == null) return;
        if (event == null || TextUtils.isEmpty(event.getCode())) return;
        if (!TextUtils.equals(event.getPosition(), "" + CommonEventHub.WX_BIND_TYPE)) return;

        wechatAuthHelper.requestAccessToken(event.getCode());
    }

    /**
     * Resumes the prepay flow after the reward ad: an EventMessage of type TYPE_AD_CONTINUE with
     * code CONTINUE_TYPE sends withdraw step 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(EventMessage eventMessage) {
        if (isActivityGone()) {
            return;
        }

        if (eventMessage == null) return;

        if (eventMessage.getType() == CommonEventHub.TYPE_AD_CONTINUE && eventMessage.getCode() == CommonEventHub.CONTINUE_TYPE) {
            submitWithdraw(2);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is guarded so recreation does not register twice. It is undone in
        // dismissWithResult or onDismiss.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        hostActivity = getActivity();
        if (dialog != null && hostActivity != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // The window is centred with a 0.7 dim and a transparent background, so only the
            // inflated layout's own shapes show.
            window.setDimAmount(0.7f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        rootLayout = (FrameLayout) inflater.inflate(R.layout.dialog_tx_task, container, false);
        initViews(rootLayout);
        // Back is consumed and turned into dismissWithResult(1), so the callback gets 1 and the
        // EventBus registration is dropped before the dialog closes.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 处理返回键事件
                    dismissWithResult(1);
                    return true; // 表示事件已被处理
                }
                return false; // 表示事件未被处理，继续传递
            }
        });
        return rootLayout;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogShowing && callback != null) {
            callback.onResult(1);
        }
        dialogShowing = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerityEvent event) {
        if (isActivityGone()) {
            return;
        }

        // The position filter matches the extra set in openAuthActivity, so only verifications
        // started from this dialog resume the withdrawal.
        if (event != null && TextUtils.equals("TxTaskDialogFragment", event.getPosition())) {
            onPhoneVerified();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The remove transaction clears an earlier add of this same instance before showing again.
        // If either step throws, for example after the host saved its state, the reflective
        // fallback adds the fragment allowing state loss.
        guideShowing = false;
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    public void requestWechatBind() {
        if (wechatAuthHelper != null) {
            // The WX_BIND_TYPE position travels with the auth request and is checked again in
            // onBindWxEvent.
            wechatAuthHelper.sendWxAuth("" + CommonEventHub.WX_BIND_TYPE);
        }
    }

    @Override
    public void onSuccess(Object bean, int status) {
        if (bean instanceof YiDunVerifyBean) {
            LogUtil.i("YiDunVerify Model", " success ");
            if (((YiDunVerifyBean) bean).isResult()) {
                onCaptchaPassed();
            } else {
                onFailure("验证失败，请重新验证!", 101);
            }
        }

        if (bean instanceof YiDunVerifyErrorBean) {
            LogUtil.i("YiDunVerify Model", "reportYiDunVerifyErrorSuccess ");
            handleVerifyError((YiDunVerifyErrorBean) bean);
        }
    }

    @Override
    public void onFailure(String msg, int status) {
        if (isActivityGone()) return;
        ToastUtils.showError(msg);
    }

    /**
     * Fallback when one-tap auth gives no token; it opens the message auth screen. The arguments
     * are not used.
     */
    public void onVerifyRequired(String token, String secretKey) {
        if (isActivityGone()) {
            return;
        }
        openAuthActivity();
    }

    /**
     * Sends the ids as strings together with withdrawType. Prepay "1" answers are intermediate: a
     * rule with jlsp_num above 0 has it zeroed and plays a reward ad, after which onContinueEvent
     * sends step 2; otherwise the first prepay answer sends step 2. Other answers with risk 2 show
     * the non-cancelable tip 4, and the rest go to onWithdrawResult.
     */
    public void requestWithdraw(String withdrawId, String step) {
        if (withdrawRequest == null) {
            withdrawRequest = new WithdrawRequest(new ResultCallback<UserWithdrawResultBean>() {
                @Override
                public void onSuccess(UserWithdrawResultBean result, int code) {
                    if (isActivityGone()) {
                        return;
                    }
                    if ("1".equals(result.getPrepay())) {

                        // Zeroing the count first makes the prepay answer that follows the ad skip
                        // this branch.
                        if (selectedRule.getJlsp_num() > 0) {
                            selectedRule.setJlsp_num(0);
                            loadRewardAd(CommonEventHub.CONTINUE_TYPE);
                            return;
                        }

                        // A prepay answer that arrives with firstAttempt already false is dropped,
                        // so each step-1 request sends step 2 at most once.
                        if (firstAttempt) {
                            firstAttempt = false;
                            submitWithdraw(2);
                        }
                    } else {
                        if (result.getRisk() == 2) {
                            showDialogTip(4, result.getRisk_tips());
                            return;
                        }
                        onWithdrawResult(result);

                    }

                }

                @Override
                public void onFailure(String msg, int code) {
                    if (isActivityGone()) {
                        return;
                    }
                    if (code == 11007) {//被风控
                        showDialogTip(4, msg);
                        return;
                    }

                    ToastUtils.showError(msg);

                }
            });

        }
        withdrawRequest.request(withdrawId, step, "", "" + withdrawType, "1");
    }

    public void setCallback(DismissCallback callback) {
        this.callback = callback;
    }

    public void onAuthSuccess(String token, String secretKey) {
        if (isActivityGone()) {
            return;
        }
        submitYiDunValidate(token, secretKey);
    }

    public void startAlipayBind() {
        if (bindHelper != null) {
            bindHelper.login();
        }
    }

    /**
     * Checks the one-tap token pair on the server for userId, and only code 211 counts as
     * verified. On failure the SDK is initialised again so another login can run, and the message
     * is shown.
     */
    public void submitYiDunValidate(String token, String secretKey) {
        YiDunValidatePresenter model = new YiDunValidatePresenter(new ResultCallback() {
            @Override
            public void onSuccess(Object bean, int code) {
                if (isActivityGone()) {
                    return;
                }
                if (code == 211) {
                    onPhoneVerified();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isActivityGone()) {
                    return;
                }
                YiDunAuthUtilV2.Companion.getInstance().init(hostActivity);
                ToastUtils.showError(msg);
            }
        });
        model.validate(userId, token, secretKey);
    }

    public void showWithdrawTip(int type) {
        showDialogTip(type, "");
    }

    /**
     * Clears the rule's captcha flag so checkWithdrawConditions skips the captcha branch, then
     * restarts at step 1.
     */
    public void onCaptchaPassed() {
        LogUtil.d(logTag, "YiDunVerify Success 服务端校验通过 ");
        if (isActivityGone()) {
            return;
        }
        if (selectedRule != null) {
            selectedRule.setIs_verify_captcha(false);
        }
        submitWithdraw(1);
    }

    @Override
    public void onAlipayLoginSuccess() {
        // A loaded wallet is marked Alipay-bound and the withdrawal restarts. Without a wallet it
        // reloads and only confirms the bind.
        if (walletBean != null) {
            walletBean.setBind_zfb(true);
            submitWithdraw(1);
        } else {
            requestWalletInfo();
            ToastUtils.showSuccess("绑定成功！");
        }
    }

    /**
     * Tip types: 0 asks for a WeChat bind, 1 low balance, 2 and any unlisted type submission
     * failed, 3 finish the task first, 4 account risk, 5 account abnormal, 6 daily limit reached,
     * 8 request submitted. Type 4 cannot be cancelled, so only its two buttons close it, and it
     * shows the server message when there is one. The action button's effect is chosen in
     * TxTaskDialogFragment$6 from the same type.
     */
    public void showDialogTip(int type, String message) {
        CenterDialog dialog = new CenterDialog(hostActivity, true);
        if (type == 4) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        View dialogView = View.inflate(hostActivity, R.layout.dialog_withdraw_task, null);
        TextView titleTv = (TextView) dialogView.findViewById(R.id.titleTv);
        TextView contentTv = (TextView) dialogView.findViewById(R.id.contentTv);
        ImageView closeBtn = (ImageView) dialogView.findViewById(R.id.close_btn);
        TextView actionBtn = (TextView) dialogView.findViewById(R.id.submitBtnTv);

        if (type == 0) {
            actionBtn.setText("立即绑定");
            contentTv.setText("红包直接提现至微信账户\n请先绑定微信");
        } else if (type == 1) {
            actionBtn.setText("做任务");
            contentTv.setText("账户余额不足");
        } else if (type == 3) {
            actionBtn.setText("做任务");
            contentTv.setText("请先完成任务");
        } else if (type == 2) {
            actionBtn.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        } else if (type == 4) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText("温馨提示");
            actionBtn.setText("退出App");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (TextUtils.isEmpty(message)) {
                contentTv.setText("系统检测账号状态异常");
            } else {
                contentTv.setText(message);
            }
        } else if (type == 5) {
            actionBtn.setText("知道了");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentTv.setText("系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。");
        } else if (type == 6) {
            actionBtn.setText("好的");
            contentTv.setText("今日提现次数超过限制！请明日再来");
        } else if (type == 8) {
            actionBtn.setText("知道了");
            contentTv.setText("提款申请提交成功\n请稍后查看你的微信余额");
        } else {
            actionBtn.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }

        actionBtn.setOnClickListener(new TxTaskDialogFragment$6(this, type, dialog));

        closeBtn.setOnClickListener(new TxTaskDialogFragment$7(this, dialog));

        dialog.setView(dialogView);
        dialog.show();
    }

    public void onWechatBound(WechatBean wechatBean) {
        if (isActivityGone()) {
            return;
        }
        // A loaded wallet is marked WeChat-bound and the withdrawal restarts. Without a wallet it
        // reloads and only confirms the bind.
        if (walletBean != null) {
            walletBean.setBind_wx(true);
            submitWithdraw(1);
        } else {
            requestWalletInfo();
            ToastUtils.showSuccess("绑定成功！");
        }
    }


    @Override
    public void onAlipayLoginFailed(String errorMsg) {

    }

    public void showWithGuide(FragmentManager manager, String tag, boolean guide) {
        // The flag is set before show so updateGuideState can read it once the wallet arrives.
        this.showGuideFlag = guide;
        Analytics.getInstance().trackShow(null, "cgtxtc_view");
        show(manager, tag);
    }

    /**
     * Closes the fragment with a result. It clears the global captcha flag and dialogShowing
     * before the callback, so the onDismiss that follows does not report again. It then
     * unregisters from EventBus, tracks the close and dismisses allowing state loss; a failing
     * dismiss is only logged.
     */
    public void dismissWithResult(int result) {
        AppConfig.instance.setCaptchaShowing(false);
        dialogShowing = false;
        if (callback != null) {
            callback.onResult(result);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Analytics.getInstance().trackClick(null, "cgtxtc_view");
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the channel by amount and bindings. Amounts under 0.5 use Alipay. Amounts of 0.5 or
     * more use WeChat when it is bound or installed, and Alipay otherwise. An unbound target
     * starts its bind and returns, and the bind callback resubmits. Example: 1.0 with WeChat
     * unbound but installed starts a WeChat bind; 1.0 without WeChat installed and with Alipay
     * bound withdraws through Alipay.
     */
    public void checkWithdrawChannel() {
        if (walletBean == null || selectedRule == null) {
            return;
        }
        if (isActivityGone()) {
            return;
        }

        if (selectedRule.getMoney() < 0.5 && walletBean.isBind_zfb()) {
            withdrawType = 2;
        } else if (selectedRule.getMoney() >= 0.5 && walletBean.isBind_wx()) {
            withdrawType = 1;
        } else if (selectedRule.getMoney() < 0.5 && !walletBean.isBind_zfb()) {
            withdrawType = 2;
            startAlipayBind();
            return;
        } else if (wechatAuthHelper != null && wechatAuthHelper.isWxInstalled() && !walletBean.isBind_wx()) {
            withdrawType = 1;
            requestWechatBind();
            return;
        } else if (wechatAuthHelper != null && wechatAuthHelper.isWxInstalled() && walletBean.isBind_wx()) {
            withdrawType = 1;
        } else if (!walletBean.isBind_zfb()) {
            withdrawType = 2;
            startAlipayBind();
            return;
        } else {
            withdrawType = 2;
        }
        submitWithdraw(1);
    }

    /**
     * VIP users or a disabled switch get the container hidden. Otherwise the shared banner
     * presenter is set up with the param's dialog flag, module type and did, and shown in the
     * container.
     */
    public void loadBottomAd(FrameLayout adContainer, BottomADParam param) {
        if (!AppConfig.instance.isVip() && AdConfig.INSTANCE.isDialog_bottom_ad_switch()) {
            AdBannerPresenter instance = AdBannerPresenter.getInstance(hostActivity);
            instance.setAdParams(param.isDialog(), param.getModule_type(), param.getDid());
            instance.show(hostActivity, adContainer);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the row as transferring (5) and refreshes the list. Then it shows the success popup
     * and closes with 0 when contact_tips is 1, or shows tip 2 otherwise. The withdraw success
     * event is posted in both cases.
     */
    public void onWithdrawResult(UserWithdrawResultBean result) {
        if (selectedRule != null && taskAdapter != null) {
            selectedRule.setWithdraw_status(5);
            taskAdapter.notifyDataSetChanged();
        }
        if (result.getContact_tips() == 1) {
            showWithdrawSuccess(result);
            dismissWithResult(0);
        } else {
            showWithdrawTip(2);
        }

        EventBus.getDefault().post(new withDrawSuccessEvent());
    }

    /**
     * Does what DialogFragment.show does, but without the state check. It sets the private
     * mDismissed and mShownByMe flags by reflection, as show would, then adds the fragment with
     * commitAllowingStateLoss. If a field cannot be set, that flag keeps its value and the add
     * still happens.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field shownField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownField.setAccessible(true);
            shownField.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Stores the server's over-limit flag on the wallet. When it is set, the Captcha singleton is
     * destroyed, and checkWithdrawConditions then only toasts the stored text. The text is stored
     * and shown only when it is non-empty.
     */
    public void handleVerifyError(YiDunVerifyErrorBean bean) {
        LogUtil.d(logTag, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityGone()) {
            return;
        }
        if (bean == null || walletBean == null) {
            return;
        }
        boolean verifyOut = bean.isCaptchaVerifyOut();
        walletBean.setCaptcha_verify_out(verifyOut);
        if (verifyOut) {
            try {
                Captcha.getInstance().destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(bean.getCaptchaVerifyOutText())) {
            String tips = bean.getCaptchaVerifyOutText();
            walletBean.setCaptcha_verify_out_text(tips);
            ToastUtils.showMessage(tips);
        }

        LogUtil.d(logTag, "YiDunVerify isCaptchaVerifyOut = " + verifyOut + " tips = " + bean.getCaptchaVerifyOutText());
    }

    /**
     * Clears the rule's phone flag so the checks move past phone auth, then restarts at step 1.
     * With no selected rule it reloads the wallet and asks the user to withdraw again.
     */
    public void onPhoneVerified() {
        if (isActivityGone()) {
            return;
        }

        if (selectedRule != null) {
            selectedRule.setIs_verify_phone(0);
            submitWithdraw(1);
        } else {
            requestWalletInfo();
            ToastUtils.showMessage("恭喜认证成功，请继续提现！");
        }
    }

    /**
     * Guard used by callbacks before touching the UI. It is true when the host is missing,
     * destroyed or finishing, or when the fragment is not added or is detached.
     */
    protected boolean isActivityGone() {
        return hostActivity == null || hostActivity.isDestroyed() || hostActivity.isFinishing() || !isAdded() || isDetached();
    }

    public boolean isDialogVisible() {
        return dialogShowing;
    }

    /**
     * Skipped when the app is not active. One fail dialog instance is reused and shown only when
     * not already visible. Its finish listener is set again on each call and retries the
     * withdrawal at step 1.
     */
    public void showFailDialog(RuleBean data) {
        if (!AppStateUtils.isAppActive()) return;

        if (failDialog == null) {
            failDialog = TxFailDialogFragment.newInstance();
        }
        if (!failDialog.isShown()) {
            failDialog.showDialog(getChildFragmentManager(), "TxTaskDialogFragment", data);
        }
        failDialog.setListener(new FinishListener() {
            @Override
            public void onFinished() {
                submitWithdraw(1);
            }
        });
    }
}
