/*
 * Shows a centered dialog that lists staged withdrawal rules and takes each withdrawal through
 * payment binding, captcha or phone verification, an optional reward ad and the final request.
 * initViews loads the wallet, and its rule list feeds the RecyclerView adapter. A row click stores
 * selectedRule, chooseBindAndWithdraw picks payType, and requestWithdraw runs
 * checkWithdrawCondition before doWithdraw. Callbacks from the binders, the captcha, EventBus
 * events and the withdraw response all re-enter requestWithdraw, so selectedRule, walletBean,
 * payType and firstAttempt are shared across those round trips. dismissWithResult or onDismiss
 * notifies resultListener and unregisters from the EventBus that onCreate registered.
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
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.binioter.guideview.GuideBuilder;
import com.garrilix.ad.msdk.presenter.AdBannerPresenter;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.answer.R;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.auth.yidun.YiDunAuthUtilV2;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.qcjb.BottomADParam;
import com.garrilix.common.bean.tx.Qianyuan_data;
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
import com.garrilix.common.utils.AppStateUtils;
import com.garrilix.common.utils.ScreenUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.TextProgressBar;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdRequest;
import unnamed.AlipayLoginView;
import unnamed.AlipayPresenter;
import unnamed.Analytics;
import unnamed.AspectInstance;
import unnamed.BindView;
import unnamed.FinishListener;
import unnamed.GuideStyle;
import unnamed.JoinPointFactory;
import unnamed.LogUtil;
import unnamed.ResultCallback;
import unnamed.ResultListener;
import unnamed.SpUtils;
import unnamed.UserManager;
import unnamed.WalletRequest;
import unnamed.WechatBindPresenter;
import unnamed.WithdrawRequest;
import unnamed.YiDunCheckRequest;
import unnamed.YiDunVerifyHelper;

/**
 * Listens for clicks on its own close icon, and is the ResultCallback handed to YiDunVerifyHelper;
 * onSuccess branches on the type of the result object.
 */
public class PassTxTaskDialogFragment extends DialogFragment
        implements View.OnClickListener, ResultCallback<Object> {

    private String logTag = "TxTaskDialogFragment";

    // UI components
    private FragmentActivity activity;
    private ConstraintLayout rootLayout;
    private RecyclerView taskRecyclerView;
    private Dialog dialog;

    // Logic components
    private boolean showing = false;
    /**
     * Set by showWithGuide; updateGuideState looks for a rule to guide only when this is true.
     */
    private boolean guideFromLaunch = false;
    /**
     * True from the guide's onShown until its onDismiss; show() resets it, and while it is true
     * showGuide returns early.
     */
    private boolean guideShowing = false;

    private TextProgressBar targetProgressBar;
    private TextView targetTextTv;
    /**
     * Replaced with a new adapter on every wallet refresh.
     */
    private CommonRecyclerAdapter<UserWalletRuleListBean> taskAdapter;
    private Group oneGroup;
    private StrokeTextView thousandsYuanTv;

    // Data
    private String userId;
    /**
     * Taken from walletBean on each refresh. The adapter renders this same list, so status changes
     * made on its items appear after a notify.
     */
    private List<UserWalletRuleListBean> ruleList;
    private UserWalletBean walletBean;
    /**
     * The rule the current withdrawal is for, set by a row click or by the txTargetTv handler and
     * read by every later verification and response callback.
     */
    private UserWalletRuleListBean selectedRule;
    /**
     * 1 or 2, set in chooseBindAndWithdraw. Sent as text with each withdraw request; 1 also picks
     * the WeChat success image.
     */
    private int payType;
    /**
     * Index of the rule to guide, or -1 when updateGuideState finds no rule with status 2.
     */
    private int guidePosition;
    /**
     * Last rule with status 2 found by updateGuideState. It is never reset to null, so a later
     * scan with no match keeps the earlier rule.
     */
    private UserWalletRuleListBean guideRule;

    // Network and Auth
    private WalletRequest walletRequest;
    private WithdrawRequest withdrawRequest;
    private WechatBindPresenter wechatBinder;
    private AlipayPresenter alipayBinder;
    private BestInterFullRewardAdPresenter rewardAdPresenter;
    private CaptchaListener captchaListener;
    private YiDunVerifyHelper verifyHelper;
    /**
     * Created on first use and reused by showRuleFailDialog.
     */
    private TxFailDialogFragment txFailDialog;
    /**
     * Receives 1 on most closes and 0 when a successful withdrawal opens the success dialog.
     */
    private ResultListener resultListener;

    // Boolean flags
    private boolean firstAttempt = true;


    /**
     * Attaches an empty arguments Bundle; no state is passed through it.
     */
    public static PassTxTaskDialogFragment newInstance() {
        PassTxTaskDialogFragment fragment = new PassTxTaskDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the dialog and activity exist, the window is centered with a transparent background
        // and 0.82 dim. An outside-touch cancel closes through onDismiss rather than
        // dismissWithResult.
        dialog = getDialog();
        activity = getActivity();
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setDimAmount(0.82f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        rootLayout = (ConstraintLayout) inflater.inflate(R.layout.dialog_new_tx_task, container, false);
        // initViews also sends the wallet request, so loading starts as soon as the view is
        // created.
        initViews(rootLayout);
        // Back is consumed and sent through dismissWithResult(1), so the listener call and
        // EventBus cleanup match the close icon; other keys are not handled.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissWithResult(1);
                    return true;
                }
                return false;
            }
        });
        return rootLayout;
    }

    /**
     * Runs on every dismissal. dismissWithResult clears showing before it dismisses, so this skips
     * a second resultListener call for the same close. An outside-touch cancel leaves showing
     * true, and then the cleanup happens here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (showing) {
            AppConfig.instance.setCaptchaShowing(false);
            if (resultListener != null) {
                resultListener.onResult(1);
            }
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        showing = false;
    }

    /**
     * The fragment is removed before super.show so the same instance can be shown again. If that
     * throws, showFragmentCompat adds it with state loss allowed.
     */
    @Override
    public void show(FragmentManager fm, String tag) {
        guideShowing = false;
        try {
            fm.beginTransaction().remove(this).commit();
            super.show(fm, tag);
        } catch (Exception e) {
            showFragmentCompat(fm, tag);
        }
    }

    /**
     * The request and its callback are created once and reused, and each call sends a new request.
     * Success replaces walletBean and rebuilds the list. Failure shows the error while the screen
     * is alive and then closes with result 1.
     */
    private void fetchWalletInfo() {
        if (walletRequest == null) {
            walletRequest = new WalletRequest(new ResultCallback<UserWalletBean>() {
                @Override
                public void onSuccess(UserWalletBean result, int requestCode) {
                    walletBean = result;
                    refreshWalletView();
                }

                @Override
                public void onFailure(String msg, int code) {
                    if (!isContextInvalid()) {
                        ToastUtils.showError(msg);
                    }
                    dismissWithResult(1);
                }
            });
        }
        walletRequest.request();
    }

    /**
     * When level_withdraw is missing, the list and header keep whatever they showed before.
     */
    private void refreshWalletView() {
        if (!isContextInvalid()) {
            if (walletBean != null && walletBean.getLevel_withdraw() != null) {
                ruleList = walletBean.getLevel_withdraw().getRule_list();
                setupTaskAdapter();
                updateQianyuanInfo();
            }
        }
    }

    /**
     * Highlights the given row view with a rounded, padded cutout. On dismissal, the guided rule's
     * withdraw_id and an underscore are appended to KEY_ANSWER_GUIDE_5, which updateGuideState
     * checks so that rule is not guided again; for example, ids 12 then 15 give "12_15_".
     */
    @SuppressLint("ResourceType")
    private void showGuide(View anchor) {
        LogUtil.i(logTag, "showGuideView");
        if (anchor == null || isContextInvalid() || guideShowing) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(anchor);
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

            public void ࢮ() {
            }

            @Override
            public void onDismiss() {
                guideShowing = false;
                // guideRule is read when the guide is dismissed, not when the row was highlighted.
                SpUtils.putString("KEY_ANSWER_GUIDE_5", SpUtils.getString("KEY_ANSWER_GUIDE_5", "") + guideRule.getWithdraw_id() + "_");
            }

            public void Ꭴ() {
            }
        });
        builder.addComponent(new GuideStyle());
        builder.createGuide().show(activity, rootLayout);
    }

    /**
     * Used when show() throws. It sets DialogFragment's private mDismissed to false and mShownByMe
     * to true by reflection, the flags show() would normally set. It then adds the fragment with
     * commitAllowingStateLoss, so the add also goes through after state is saved. A missing field
     * is only printed, and the add still happens.
     */
    public void showFragmentCompat(FragmentManager manager, String tag) {
        try {
            Field dismissField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissField.setAccessible(true);
            dismissField.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    final void startCaptcha() {
        // This flag is set even when no captcha starts below; dismissWithResult or onDismiss clears it.
        AppConfig.instance.setCaptchaShowing(true);
        // The listener is built once and reused for every captcha run. Only onValidate moves the
        // flow on: a non-empty validate token goes to the server through submitVerify with the
        // selected rule's captcha id, and an empty one resets the helper through retryVerify. The
        // other callbacks only log.
        if (captchaListener == null) {
            captchaListener = new CaptchaListener() {
                @Override
                public void onClose(Captcha.CloseType closeType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        LogUtil.i(logTag, "YiDunVerify onClose 用户关闭验证码 ");
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        LogUtil.i(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        LogUtil.i(logTag, "YiDunVerify onClose loading关闭");
                    }
                }

                @Override
                public void onError(int i, String s) {
                    LogUtil.i(logTag, "YiDunVerify code = " + i + " msg = " + s);
                }

                @Override
                public void onReady() {
                    LogUtil.i(logTag, "YiDunVerify onReady");
                }

                @Override
                public void onValidate(String result, String validate, String msg) {
                    LogUtil.i(logTag, "YiDunVerify result = " + result + " validate = " + validate + " msg = " + msg);
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtil.i(logTag, "YiDunVerify 验证成功 ");
                        if (selectedRule != null) {
                            submitVerify(validate, selectedRule.getCaptcha_id());
                        }
                    } else {
                        LogUtil.i(logTag, "YiDunVerify 验证失败 ");
                        retryVerify();
                    }
                }
            };
        }
        // No captcha runs without a captcha id. A verify_mode equal to the MODE_CAPTCHA name
        // selects the visible captcha; any other value, null included, selects the no-sense
        // intelligent mode. The timeout is 10000 ms.
        if (selectedRule != null && !TextUtils.isEmpty(selectedRule.getCaptcha_id())) {
            String captchaId = selectedRule.getCaptcha_id();
            boolean isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(selectedRule.getVerify_mode());
            LogUtil.i(logTag, "YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha);
            CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .mode(isModeCaptcha ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10000L)
                    .build(activity);
            Captcha.getInstance().init(config).validate();
        }
    }

    /**
     * Checked before views are touched or toasts shown in async callbacks. True once the activity
     * is gone or finishing, or the fragment is no longer attached.
     */
    protected boolean isContextInvalid() {
        return activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached();
    }

    /**
     * Both binders report success to onWechatBound or onAlipayBound, which retry the withdrawal; a
     * failure only shows a toast.
     */
    private void initBinders() {
        wechatBinder = new WechatBindPresenter(activity, new BindView() {
            @Override
            public void showError(String s) {
                ToastUtils.showFail("绑定微信失败！");
            }

            @Override
            public void onBindSuccess(WechatBean wechatBean) {
                onWechatBound(wechatBean);
            }
        });
        alipayBinder = new AlipayPresenter(activity, new AlipayLoginView() {
            @Override
            public void onAlipayLoginSuccess() {
                onAlipayBound();
            }

            @Override
            public void onAlipayLoginFailed(String s) {
                ToastUtils.showFail("绑定支付宝失败！");
            }
        });
    }

    /**
     * The auth activity class is loaded by name, so a missing class is printed rather than thrown.
     * The position extra equals the string onUserVerityEvent checks, which is how completion
     * returns to this fragment.
     */
    private void openAuthActivity() {
        try {
            Intent intent = new Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"));
            intent.putExtra("position", "TxTaskDialogFragment");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without doing anything while the app is in the background. The callback is set again
     * on the shared helper each time. A non-empty token pair goes to the server check; otherwise
     * onAuthFailed opens the manual auth screen.
     */
    private void startYiDunAuth() {
        if (isContextInvalid()) {
            return;
        }
        if (!AppStateUtils.isForeground()) {
            return;
        }
        YiDunAuthUtilV2.Companion.getInstance().setCallback(new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String token, String accessToken) {
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(accessToken)) {
                    verifyYiDunResult(token, accessToken);
                } else {
                    onAuthFailed("", "");
                }
                return null;
            }
        });
        YiDunAuthUtilV2.Companion.getInstance().login();
    }

    /**
     * Marks the dialog as showing and preloads the reward ad, then binds the views. It then sends
     * the wallet request, initializes the YiDun auth helper with the activity, and creates the
     * binders, in that order.
     */
    private void initViews(View root) {
        showing = true;
        BestInterFullRewardAdPresenter.Companion.getInstance(activity).preload();
        ImageView closeIv = (ImageView) root.findViewById(R.id.closeIv);
        taskRecyclerView = (RecyclerView) root.findViewById(R.id.taskRecyclerView);
        targetTextTv = (TextView) root.findViewById(R.id.txTargetTextTv);
        targetProgressBar = (TextProgressBar) root.findViewById(R.id.txTargetPb);
        root.findViewById(R.id.bottomLay);
        LottieAnimationView lavAllWithdraw = root.findViewById(R.id.lav_all_withdraw);
        oneGroup = root.findViewById(R.id.gp_one);
        thousandsYuanTv = root.findViewById(R.id.st_thousands_yuan);
        closeIv.setOnClickListener(this);
        taskRecyclerView.setLayoutManager(new XLinearLayoutManager(activity));
        // With change animations off, rows do not cross-fade when notifyItemChanged or
        // notifyDataSetChanged redraws them after a status change.
        if (taskRecyclerView.getItemAnimator() != null && taskRecyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) taskRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        userId = UserManager.getInstance().getUserId();
        fetchWalletInfo();
        YiDunAuthUtilV2.Companion.getInstance().init(activity);
        initBinders();
    }

    /**
     * Does not call handleClick itself. An invoker holding this fragment, the view and a new join
     * point is passed to AspectInstance aroundClick.
     */
    @Override
    public void onClick(View v) {
        AspectInstance.aspectOf().aroundClick(new PassTxTaskClickInvoker(new Object[]{this, v, JoinPointFactory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static part built once in the static block below and reused for every click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        JoinPointFactory joinPointFactory = new JoinPointFactory("PassTxTaskDialogFragment.java", PassTxTaskDialogFragment.class);
        clickJoinPoint = joinPointFactory.makeMethodExecution("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.garrilix.answer.dialog.PassTxTaskDialogFragment", "android.view.View", "v", "", "void"), 522);
    }

    /**
     * A txTargetTv click sends one analytics event per stored flag: one for new users and one for
     * old users. With no user data, nothing is reported. The clicked rule comes from the view tag,
     * and a non-null rule starts requestWithdraw(1). A closeIv click closes with result 1.
     */
    static final void handleClick(PassTxTaskDialogFragment fragment, View view, JoinPoint jp) {
        if (view.getId() == R.id.txTargetTv) {
            AppConfigBean.UserDataBean bean = AdConfig.config.getUserData();
            if ((bean != null && !bean.isOld()) && !SpUtils.getBoolean("KEY_IS_REPORT_NEW_USER_PASS_WITHDRAW", false)) {
                Analytics.track(AppConfig.instance, "cashout-popup", "cashout-button-click", "新用户");
                SpUtils.putBoolean("KEY_IS_REPORT_NEW_USER_PASS_WITHDRAW", true);
            } else if (bean != null && bean.isOld() && !SpUtils.getBoolean("KEY_IS_REPORT_OLD_USER_PASS_WITHDRAW", false)) {
                Analytics.track(AppConfig.instance, "cashout-popup", "cashout-button-click", "老用户");
                SpUtils.putBoolean("KEY_IS_REPORT_OLD_USER_PASS_WITHDRAW", true);
            }
            fragment.selectedRule = (UserWalletRuleListBean) view.getTag(R.id.tagId);
            if (fragment.selectedRule != null) {
                fragment.requestWithdraw(1);
            }
        } else if (view.getId() == R.id.closeIv) {
            fragment.dismissWithResult(1);
        }
    }

    /**
     * Wraps the server's failure message in a RuleBean titled "转账失败". showRuleFailDialog retries
     * the withdrawal when that dialog finishes.
     */
    private void showTransferFail(String msg) {
        RuleBean ruleBean = new RuleBean();
        ruleBean.setTitle("转账失败");
        ruleBean.setContent(msg);
        showRuleFailDialog(ruleBean);
    }

    /**
     * The helper is created on first use with this fragment as its callback, so the server's
     * answer arrives in onSuccess or onFailure below.
     */
    private void submitVerify(String token, String captchaId) {
        if (verifyHelper == null) {
            verifyHelper = new YiDunVerifyHelper(this);
        }
        verifyHelper.submit(token, captchaId);
    }

    /**
     * Does nothing for a null or empty list. Otherwise it builds a new adapter backed by ruleList
     * itself.
     */
    private void setupTaskAdapter() {
        if (ruleList == null || ruleList.isEmpty()) {
            return;
        }
        // 待提现
        List<UserWalletRuleListBean> pendingList = ruleList.stream()
                .filter(item -> item.getWithdraw_status() == 2)
                .collect(Collectors.toList());

        // pendingList is captured once here, so only the rule that was first among the pending
        // rules when the adapter was built can show the finger animation, and only while it is
        // still pending.
        taskAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_pass_tx_task, ruleList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean item, int position) {
                View itemView = helper.getView(R.id.itemView);
                TextView txtTarget = (TextView) helper.getView(R.id.taskTargetTextTv);
                TextProgressBar progressBar = (TextProgressBar) helper.getView(R.id.taskTargetPb);
                TextView txtTip = (TextView) helper.getView(R.id.taskTargetTipsTv);
                StrokeTextView txtBtn = (StrokeTextView) helper.getView(R.id.txTargetTv);
                ConstraintLayout clBtn = ((ConstraintLayout) helper.getView(R.id.cl_btn));
                ImageView ivVideo = (ImageView) helper.getView(R.id.iv_video);
                LottieAnimationView lavFingerGuide = (LottieAnimationView) helper.getView(R.id.lav_finger_guide);
                ImageView ivBg = (ImageView) helper.getView(R.id.iv_bg);

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivBg.getLayoutParams();
                int lastPosition = taskAdapter.getItemCount() - 1;  // 适配器中最后一项的位置
                // 判断是否为最后一项
                if (position == lastPosition) {
                    // 如果是最后一项，设置底部边距为 0
                    params.bottomMargin = 0;
                } else {
                    // 如果不是最后一项，设置底部边距为 10
                    params.bottomMargin = ScreenUtils.dp2px(context, 10.0F);
                }
                ivBg.setLayoutParams(params);

                // Progress is capped at the rule's level; for example, user_level 7 on a level-5
                // rule shows a full bar at 5 of 5.
                progressBar.setMax(item.getLevel());
                progressBar.setProgress(Math.min(item.getUser_level(), item.getLevel()));
                txtTarget.setText(item.getDescribe());
                // The button is disabled for withdrawn (3) and transferring (5) rows and stays
                // clickable for every other status.
                txtBtn.setEnabled(item.getWithdraw_status() != 3 && item.getWithdraw_status() != 5);
                // This text is set, but the status-4 branch below hides the tip view.
                if (item.getWithdraw_status() == 4) {
                    txtTip.setText("提现失败");
                }
                // Reset on every bind because rows are recycled; only a pending rule with jlsp_num
                // 1 turns the video icon back on.
                ivVideo.setVisibility(View.GONE);

                // 1-去闯关；2-待提现；3-已提现；4-提现失败；5-正在转账
                if (item.getWithdraw_status() == 1) {
                    txtTip.setVisibility(View.VISIBLE);
                    txtTip.setText("最高" + item.getMax_tx_money() + "元");
                    txtBtn.setStrokeColor(Color.parseColor("#782F17"));
                    txtBtn.setText("去闯关");
                    clBtn.setBackgroundResource(R.mipmap.bg_pass_withdraw_orange);  // 橙色
                    lavFingerGuide.setVisibility(View.GONE);
                } else if (item.getWithdraw_status() == 2) {  // 待提现
                    txtTip.setVisibility(View.VISIBLE);
                    txtTip.setText("最高" + item.getMax_tx_money() + "元");
                    txtBtn.setStrokeColor(Color.parseColor("#326F0F"));
                    txtBtn.setText("待提现");
                    clBtn.setBackgroundResource(R.mipmap.bg_pass_withdraw_green);  // 绿色
                    if (!pendingList.isEmpty() && item == pendingList.get(0)) {
                        lavFingerGuide.setVisibility(View.VISIBLE);
                    } else {
                        lavFingerGuide.setVisibility(View.GONE);
                    }
                    if (item.getJlsp_num() == 1) {  // 需要看广告
                        ivVideo.setVisibility(View.VISIBLE);
                    }
                } else if (item.getWithdraw_status() == 3) {  // 已提现
                    txtTip.setVisibility(View.GONE);
                    txtBtn.setStrokeColor(Color.parseColor("#808080"));
                    txtBtn.setText("已提现");
                    clBtn.setBackgroundResource(R.mipmap.bg_pass_withdraw_gray);  // 灰色
                    lavFingerGuide.setVisibility(View.GONE);
                } else if (item.getWithdraw_status() == 4) {  // 提现失败
                    txtTip.setVisibility(View.GONE);
                    txtBtn.setStrokeColor(Color.parseColor("#C01B21"));
                    txtBtn.setText("查看原因");
                    clBtn.setBackgroundResource(R.mipmap.icon_wallet_btn_red);  // 红色
                    lavFingerGuide.setVisibility(View.GONE);
                } else if (item.getWithdraw_status() == 5) {  // 转账中
                    txtTip.setVisibility(View.GONE);
                    txtBtn.setStrokeColor(Color.parseColor("#808080"));
                    txtBtn.setText("正在转账");
                    clBtn.setBackgroundResource(R.mipmap.bg_pass_withdraw_gray);  // 灰色
                    lavFingerGuide.setVisibility(View.GONE);
                } else {
                    lavFingerGuide.setVisibility(View.GONE);
                }

                // The rule is stored as the button's tag so onRuleItemClick can read it back
                // without the position.
                txtBtn.setTag(R.id.tagId, item);
                txtBtn.setOnClickListener(v -> {
                    onItemClick(v);
                });
                // Posted so it runs after the current layout pass. showGuideIfNeeded clears the
                // rule's flag before showing the guide, so a later rebind does not show it again.
                itemView.post(() -> {
                    showGuideIfNeeded(item, itemView);
                });
            }

            private void onItemClick(View v) {
                onRuleItemClick(v);
            }

            private void showGuideIfNeeded(UserWalletRuleListBean item, View itemView) {
                if (item.isShowGuide()) {
                    item.setShowGuide(false);
                    PassTxTaskDialogFragment.this.showGuide(itemView);
                }
            }
        };

        // updateGuideState runs after the adapter is attached, so notifyItemChanged in
        // showGuideAtPosition reaches this adapter.
        taskRecyclerView.setAdapter(taskAdapter);
        updateGuideState();
    }

    /**
     * Status 2 starts the payout choice, 4 shows the stored failure message, and 1 closes the
     * dialog with result 1. Rows with 3 or 5 have a disabled button, and any other value does
     * nothing.
     */
    private void onRuleItemClick(View v) {
        selectedRule = (UserWalletRuleListBean) v.getTag(R.id.tagId);
        if (selectedRule.getWithdraw_status() == 2) {
            chooseBindAndWithdraw();
        } else if (selectedRule.getWithdraw_status() == 4) {
            showTransferFail(selectedRule.getWithdraw_error_msg());
        } else if (selectedRule.getWithdraw_status() == 1) {
            // 去闯关
            dismissWithResult(1);
        }
    }

    /**
     * Opened for big rules after the first attempt. Its text is the wallet's zysm HTML when
     * present, and the verify button's listener closes the dialog and starts the captcha.
     */
    private void showVerifyDialog() {
        CenterDialog dialog = new CenterDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        View root = View.inflate(activity, R.layout.dialog_withdraw_verify, null);
        TextView contentTv = (TextView) root.findViewById(R.id.tv_msg);
        Button verifyBtn = (Button) root.findViewById(R.id.verify_btn);
        ImageView closeIv = root.findViewById(R.id.closeIv);

        if (walletBean != null && !TextUtils.isEmpty(walletBean.getZysm())) {
            contentTv.setText(Html.fromHtml(walletBean.getZysm()));
        }
        verifyBtn.setOnClickListener(new PassTxTaskDialogFragment$8(this, dialog));
        closeIv.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.setView(root);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * The two instanceof checks are independent. A YiDunVerifyBean whose result is false goes to
     * onFailure with code 101, which only shows a toast.
     */
    @Override
    public void onSuccess(Object result, int requestCode) {
        if (result instanceof YiDunVerifyBean) {
            LogUtil.d("YiDunVerify Model", " success ");
            if (((YiDunVerifyBean) result).isResult()) {
                onYiDunVerifySuccess();
            } else {
                onFailure("验证失败，请重新验证!", 101);
            }
        }
        if (result instanceof YiDunVerifyErrorBean) {
            LogUtil.d("YiDunVerify Model", "reportYiDunVerifyErrorSuccess ");
            onVerifyErrorReported((YiDunVerifyErrorBean) result);
        }
    }

    /**
     * Only shows the message; no withdrawal state is reset.
     */
    @Override
    public void onFailure(String msg, int errorCode) {
        if (isContextInvalid()) {
            return;
        }
        ToastUtils.showError(msg);
    }

    /**
     * The presenter is fetched once and reused. codeId goes in as the first ad param.
     * onContinueEvent listens for an event carrying the same REWARD_AD_CONTINUE code and then
     * calls requestWithdraw(2).
     */
    private void loadRewardAd(int codeId) {
        if (rewardAdPresenter == null) {
            rewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        }
        AdRequest request = new AdRequest(activity, 5000);
        request.setAdParams(codeId, "", "");
        request.setExtra(null);
        rewardAdPresenter.loadAd(activity, request.build(), new AdCallback(request));
    }

    /**
     * Called when the captcha returns an empty validate token. It only resets the helper, so the
     * user has to start verification again.
     */
    private void retryVerify() {
        if (verifyHelper == null) {
            verifyHelper = new YiDunVerifyHelper(this);
        }
        verifyHelper.reset();
    }

    /**
     * Both success-dialog buttons close the dialog and call dismissWithResult(1). resultListener
     * therefore also gets 1 after the 0 sent when the success dialog opened.
     */
    private void onTaskDialogConfirm(CenterDialog dialog, View root) {
        dialog.dismiss();
        dismissWithResult(1);
    }

    private void onSuccessDialogClose(CenterDialog dialog, View v) {
        dialog.dismiss();
        dismissWithResult(1);
    }

    /**
     * Returns true only when nothing else has to happen first; every false path has already
     * started the next step. The checks run in this order: missing data (tip 2), balance too low
     * (tip 1), captcha rules, phone verification, then account status 2 (tip 5). On its first
     * attempt a captcha rule sends type "1" directly. Later attempts show the big-rule dialog or
     * run the captcha, or, once verify_out is set, show the server's limit text instead.
     */
    private boolean checkWithdrawCondition() {
        if (walletBean == null || selectedRule == null) {
            showTipDialog(2);
            return false;
        }
        if (selectedRule.getMoney() > walletBean.getMoney()) {
            showTipDialog(1);
            return false;
        }
        // Cleared by onYiDunVerifySuccess, so the next requestWithdraw gets past this check.
        if (selectedRule.isIs_verify_captcha()) {
            if (firstAttempt) {
                doWithdraw("" + selectedRule.getWithdraw_id(), "1");
            } else {
                if (!walletBean.isCaptcha_verify_out()) {
                    if (selectedRule.isIs_big()) {
                        showVerifyDialog();
                    } else {
                        startCaptcha();
                    }
                } else {
                    ToastUtils.showInfo(walletBean.getCaptcha_verify_out_text());
                }
            }
            return false;
        }
        // Cleared by onPhoneVerified before it retries.
        if (selectedRule.getIs_verify_phone() != 0) {
            startYiDunAuth();
            return false;
        }
        if (walletBean.getStatus() == 2) {
            showTipDialog(5);
            return false;
        }
        return true;
    }

    /**
     * captchaType 1 is the normal entry and sets firstAttempt back to true, but only after the
     * checks pass. 2 is used after the prepay step or a reward ad. The value is sent to doWithdraw
     * as text.
     */
    private void requestWithdraw(int captchaType) {
        if (!checkWithdrawCondition() || selectedRule == null) {
            return;
        }
        if (captchaType == 1) {
            firstAttempt = true;
        }
        doWithdraw("" + selectedRule.getWithdraw_id(), "" + captchaType);
    }

    /**
     * The header block is shown only when qianyuan_data exists. The bar's max is the level and its
     * progress is user_level; for example, level 1000 and user_level 250 show a quarter-full bar
     * labelled "1000元".
     */
    private void updateQianyuanInfo() {
        Qianyuan_data data = walletBean.getQianyuan_data();
        if (data != null) {
            oneGroup.setVisibility(View.VISIBLE);
            targetTextTv.setText(data.getDescribe());
            int level = data.getLevel();
            thousandsYuanTv.setText(level + "元");
            targetProgressBar.setMax(TextUtils.isEmpty(level + "") ? 1000 : level);
            targetProgressBar.setProgress(data.getUser_level().intValue());
        } else {
            oneGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the last rule with status 2, since later matches overwrite earlier ones. It then
     * requires that rule's user_level to have reached its level, the remote is_guide string to
     * contain "3", and the rule's id to be absent from the stored list. The "_" prefix makes the
     * match whole-id: a stored "112_" becomes "_112_", which does not contain "_12_".
     */
    private void updateGuideState() {
        if (!guideFromLaunch) {
            return;
        }
        int totalRules = ruleList.size();
        guidePosition = -1;
        for (int idx = 0; idx < totalRules; idx++) {
            UserWalletRuleListBean rule = ruleList.get(idx);
            if (rule.getWithdraw_status() == 2) {
                guidePosition = idx;
                guideRule = rule;
            }
        }
        if (guideRule == null || guideRule.getUser_level() < guideRule.getLevel()) {
            return;
        }
        String guideParams = SpUtils.getString("KEY_ANSWER_GUIDE_5", "");
        String remoteGuide = AdConfig.config.getIs_guide();
        if (TextUtils.isEmpty(remoteGuide) || !remoteGuide.contains("3") || ("_" + guideParams).contains("_" + guideRule.getWithdraw_id() + "_")) {
            return;
        }
        showGuideAtPosition();
    }

    /**
     * Flags exactly one rule for guiding and redraws only its row. That row's bind posts
     * showGuideIfNeeded, which opens the guide and clears the flag.
     */
    private void showGuideAtPosition() {
        if (guidePosition >= 0 && ruleList.size() > guidePosition) {
            if (taskRecyclerView != null) {
                taskRecyclerView.scrollToPosition(guidePosition);
            }
            int size = ruleList.size();
            for (int i = 0; i < size; i++) {
                ruleList.get(i).setShowGuide(guidePosition == i);
            }
            if (taskAdapter != null) {
                taskAdapter.notifyItemChanged(guidePosition);
            }
        }
    }

    /**
     * Only events whose position equals the WECHAT_BIND value sent by startWechatBind are taken.
     * The binder exchanges the code, and its success comes back to onWechatBound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent event) {
        if (isContextInvalid()) {
            return;
        }
        if (wechatBinder == null || event == null || TextUtils.isEmpty(event.getCode())) {
            return;
        }
        if (TextUtils.equals(event.getPosition(), CommonEventHub.WECHAT_BIND + "")) {
            wechatBinder.requestAccessToken(event.getCode());
        }
    }

    /**
     * Matches the position extra set in openAuthActivity; a matching event continues through
     * onPhoneVerified.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerityEvent event) {
        if (isContextInvalid()) {
            return;
        }
        if (event == null || !TextUtils.equals("TxTaskDialogFragment", event.getPosition())) {
            return;
        }
        onPhoneVerified();
    }

    /**
     * Counts each opening in a stored counter and reports it in one of three buckets; for example,
     * a stored 2 becomes 3 and is reported as "3次及以上".
     */
    private void showWithdrawSuccessDialog(UserWithdrawResultBean result) {
        int clickCount = SpUtils.getInt("KEY_CLICK_WIN_ANSWER_AD_FREE_PASS_COUNT", 0) + 1;
        String action;
        if (clickCount == 1) {
            action = "到账弹窗-1次";
        } else if (clickCount == 2) {
            action = "到账弹窗-2次";
        } else {
            action = "到账弹窗-3次及以上";
        }
        Analytics.track(AppConfig.instance, "cashout-popup", "cashout-popup-show", action);
        SpUtils.putInt("KEY_CLICK_WIN_ANSWER_AD_FREE_PASS_COUNT", clickCount);
        CenterDialog dialog = new CenterDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setDimAmount(0.82f);
        View root = View.inflate(activity, R.layout.dialog_pass_withdraw_cash_task, null);
        TextView titleTv = (TextView) root.findViewById(R.id.titleTv);
        TextView moneyTv = (TextView) root.findViewById(R.id.moneyTv);
        ImageView closeIv = root.findViewById(R.id.close_btn);
        TextView confirmTv = root.findViewById(R.id.submitBtnTv);
        TextView contentTv = (TextView) root.findViewById(R.id.tipsTv);
        TextView tvExtra = (TextView) root.findViewById(R.id.desTv);
        ImageView topIv = (ImageView) root.findViewById(R.id.topIv);
        FrameLayout adContainer = root.findViewById(R.id.tt_ad_container);
        BottomADParam adParam = new BottomADParam(true, "提现成功弹窗", "", 150);
        loadBottomAd(adContainer, adParam);
        titleTv.setText("提现成功");
        if (payType == 1) {
            topIv.setImageResource(R.mipmap.ic_wechat_withdraw_success);
        } else {
            topIv.setImageResource(R.mipmap.ic_alipay_withdraw_success);
        }
        // Only the trailing "元" gets the 21dp size; for "0.3元" the length is 4, so the span covers
        // index 3 to 4.
        SpannableString spannableString = new SpannableString(result.getMoney() + "元");
        int length = spannableString.length();
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(21, true);
        spannableString.setSpan(sizeSpan, length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        moneyTv.setText(spannableString);
        String tips = result.getWithdraw_tips();
        if (!TextUtils.isEmpty(tips)) {
            contentTv.setText(Html.fromHtml(tips, Html.FROM_HTML_MODE_LEGACY));
        } else {
            contentTv.setText(Html.fromHtml("已全部完成", Html.FROM_HTML_MODE_LEGACY));
        }
        closeIv.setOnClickListener(v -> onSuccessDialogClose(dialog, v));
        confirmTv.setOnClickListener(v -> onTaskDialogConfirm(dialog, v));
        // The dialog opens only while the fragment is not detached, but the counter and analytics
        // above have already been updated either way.
        if (!isDetached()) {
            dialog.setView(root);
            dialog.show();
        }
    }

    /**
     * Type 4 is the only non-cancelable variant and the only one that uses message, falling back
     * to a default text when it is empty. Type 2 and any unlisted value, such as 7, get the same
     * generic failure text. The submit listener acts on types 0, 4 and 8; the close icon only
     * dismisses.
     */
    private void showWithdrawTipDialog(int type, String message) {
        CenterDialog dialog = new CenterDialog(activity, true);
        if (type == 4) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        View root = View.inflate(activity, R.layout.dialog_withdraw_task, null);
        TextView titleTv = (TextView) root.findViewById(R.id.titleTv);
        TextView bodyTv = (TextView) root.findViewById(R.id.contentTv);
        ImageView removeBtn = root.findViewById(R.id.close_btn);
        TextView submitBtn = root.findViewById(R.id.submitBtnTv);

        if (type == 0) {
            Analytics.track(AppConfig.instance, "cashout-popup", "cashout-popup-show", "打款失败弹窗");
            submitBtn.setText("立即绑定");
            bodyTv.setText("红包直接提现至微信账户\n请先绑定微信");
        } else if (type == 1) {
            submitBtn.setText("做任务");
            bodyTv.setText("账户余额不足");
        } else if (type == 3) {
            submitBtn.setText("做任务");
            bodyTv.setText("请先完成任务");
        } else if (type == 2) {
            submitBtn.setText("知道了");
            bodyTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        } else if (type == 4) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText("温馨提示");
            submitBtn.setText("退出App");
            bodyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            if (TextUtils.isEmpty(message)) {
                bodyTv.setText("系统检测账号状态异常");
            } else {
                bodyTv.setText(message);
            }
        } else if (type == 5) {
            submitBtn.setText("知道了");
            bodyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            bodyTv.setText("系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。");
        } else if (type == 6) {
            submitBtn.setText("好的");
            bodyTv.setText("今日提现次数超过限制！请明日再来");
        } else if (type == 8) {
            submitBtn.setText("知道了");
            bodyTv.setText("提款申请提交成功\n请稍后查看你的微信余额");
        } else {
            submitBtn.setText("知道了");
            bodyTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }
        submitBtn.setOnClickListener(new PassTxTaskDialogFragment$6(this, type, dialog));
        removeBtn.setOnClickListener(new PassTxTaskDialogFragment$7(this, dialog));
        dialog.setView(root);
        dialog.show();
    }

    /**
     * Resumes after the reward ad with captchaType 2; other event types and codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(EventMessage event) {
        if (isContextInvalid()) {
            return;
        }
        if (event == null || event.getType() != CommonEventHub.TYPE_AD_CONTINUE) {
            return;
        }
        if (event.getCode() == CommonEventHub.REWARD_AD_CONTINUE) {
            requestWithdraw(2);
        }
    }

    /**
     * Clearing is_verify_phone locally lets checkWithdrawCondition pass that step on the retry.
     * Without a selected rule, it reloads the wallet and shows a toast instead.
     */
    public void onPhoneVerified() {
        if (isContextInvalid()) {
            return;
        }
        if (selectedRule != null) {
            selectedRule.setIs_verify_phone(0);
            requestWithdraw(1);
        } else {
            fetchWalletInfo();
            ToastUtils.showInfo("恭喜认证成功，请继续提现！");
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * guideFromLaunch is set before show because updateGuideState reads it when the wallet
     * response builds the adapter.
     */
    public void showWithGuide(FragmentManager fm, String tag, boolean showGuide) {
        guideFromLaunch = showGuide;
        show(fm, tag);
    }

    /**
     * Passes an empty message, so type 4 uses its default text.
     */
    public void showTipDialog(int reason) {
        showWithdrawTipDialog(reason, "");
    }

    /**
     * The request is built once, and its callback reads selectedRule and firstAttempt at response
     * time. prepay "1" means another step is needed. A rule with jlsp_num above 0 has it zeroed
     * and a reward ad loaded; otherwise the first attempt clears firstAttempt and retries with
     * type 2, and with neither case true nothing happens. Risk 2 shows the blocking tip 4, and any
     * other response counts as success.
     */
    public void doWithdraw(String ruleId, String type) {
        if (withdrawRequest == null) {
            withdrawRequest = new WithdrawRequest(new ResultCallback<UserWithdrawResultBean>() {
                @Override
                public void onSuccess(UserWithdrawResultBean result, int requestCode) {
                    if (isContextInvalid()) {
                        return;
                    }
                    if ("1".equals(result.getPrepay())) {
                        if (selectedRule.getJlsp_num() > 0) {  // 需要观看广告
                            selectedRule.setJlsp_num(0);
                            loadRewardAd(CommonEventHub.REWARD_AD_CONTINUE);
                        } else if (firstAttempt) {
                            firstAttempt = false;
                            requestWithdraw(2);
                        }
                    } else if (result.getRisk() == 2) {
                        showWithdrawTipDialog(4, result.getRisk_tips());
                    } else {
                        onWithdrawSuccess(result);
                    }
                }

                @Override
                public void onFailure(String msg, int code) {
                    // Code 11007 shows the blocking tip 4 without checking the screen state; other
                    // codes show a toast only while the screen is alive.
                    if (code == 11007) {
                        showWithdrawTipDialog(4, msg);
                    } else if (!isContextInvalid()) {
                        ToastUtils.showError(msg);
                    }
                }
            });
        }
        // payType is sent as text, for example "1"; the empty third argument and the last "1" are
        // the same for every request.
        withdrawRequest.submit(ruleId, type, "", payType + "", "1");
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * 0.3 is the amount boundary. Under 0.3 the payout uses payType 2 and binds Alipay first if
     * needed. From 0.3 up, a bound WeChat uses payType 1, and an installed but unbound WeChat
     * starts WeChat binding. Otherwise it falls back to Alipay, binding it first if needed. Bind
     * paths return early, and their success callbacks call requestWithdraw(1). For example, 0.5
     * with WeChat not installed and Alipay bound gives payType 2.
     */
    public void chooseBindAndWithdraw() {
        if (walletBean == null || selectedRule == null || isContextInvalid()) {
            return;
        }
        if (selectedRule.getMoney() < 0.3 && walletBean.isBind_zfb()) {
            payType = 2;
        } else if (selectedRule.getMoney() >= 0.3 && walletBean.isBind_wx()) {
            payType = 1;
        } else if (selectedRule.getMoney() < 0.3 && !walletBean.isBind_zfb()) {
            payType = 2;
            startAlipayBind();
            return;
        } else if (wechatBinder != null && wechatBinder.isWxInstalled() && !walletBean.isBind_wx()) {
            payType = 1;
            startWechatBind();
            return;
        } else if (wechatBinder != null && wechatBinder.isWxInstalled() && walletBean.isBind_wx()) {
            payType = 1;
        } else {
            if (!walletBean.isBind_zfb()) {
                payType = 2;
                startAlipayBind();
                return;
            }
            payType = 2;
        }
        requestWithdraw(1);
    }

    /**
     * Stores the server's limit flag and text on walletBean; checkWithdrawCondition reads them on
     * the next attempt and shows the text instead of another captcha. When the limit is reached,
     * the captcha singleton is destroyed and any error is printed.
     */
    public void onVerifyErrorReported(YiDunVerifyErrorBean errorInfo) {
        LogUtil.i(logTag, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isContextInvalid()) {
            return;
        }
        if (errorInfo == null || walletBean == null) {
            return;
        }
        boolean isOutOfLimit = errorInfo.isCaptchaVerifyOut();
        walletBean.setCaptcha_verify_out(isOutOfLimit);
        if (isOutOfLimit) {
            try {
                Captcha.getInstance().destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(errorInfo.getCaptchaVerifyOutText())) {
            String tips = errorInfo.getCaptchaVerifyOutText();
            walletBean.setCaptcha_verify_out_text(tips);
            ToastUtils.showInfo(tips);
        }
        LogUtil.i(logTag, "YiDunVerify isCaptchaVerifyOut = " + isOutOfLimit + " tips = " + errorInfo.getCaptchaVerifyOutText());
    }

    /**
     * Clears the captcha flag and showing before dismissing, so onDismiss skips its own listener
     * call. Then it notifies the listener with resultCode and unregisters from EventBus.
     * Dismissing with state loss allowed lets this run after the activity has saved its state.
     */
    public void dismissWithResult(int resultCode) {
        AppConfig.instance.setCaptchaShowing(false);
        showing = false;
        if (resultListener != null) {
            resultListener.onResult(resultCode);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while AppStateUtils.isSafeToShow() is false. The finish listener is set again
     * on every call, even when the dialog is already open, and retries with requestWithdraw(1).
     */
    public void showRuleFailDialog(RuleBean bean) {
        if (!AppStateUtils.isSafeToShow()) {
            return;
        }
        if (txFailDialog == null) {
            txFailDialog = TxFailDialogFragment.newInstance();
        }
        if (!txFailDialog.isShown()) {
            txFailDialog.showDialog(getChildFragmentManager(), "TxTaskDialogFragment", bean);
        }
        txFailDialog.setListener(new FinishListener() {
            @Override
            public void onFinished() {
                requestWithdraw(1);
            }
        });
    }

    /**
     * Sends the WECHAT_BIND value as the auth position; onBindWxEvent uses it to pick out the
     * returning code.
     */
    public void startWechatBind() {
        if (wechatBinder != null) {
            wechatBinder.sendWxAuth(CommonEventHub.WECHAT_BIND + "");
        }
    }

    public void startAlipayBind() {
        if (alipayBinder != null) {
            alipayBinder.login();
        }
    }

    /**
     * With a wallet loaded, it marks WeChat as bound locally and retries. Otherwise it reloads the
     * wallet and shows a success toast.
     */
    public void onWechatBound(WechatBean bean) {
        if (isContextInvalid()) {
            return;
        }
        if (walletBean != null) {
            walletBean.setBind_wx(true);
            requestWithdraw(1);
        } else {
            fetchWalletInfo();
            ToastUtils.showSuccess("绑定微信成功！");
        }
    }

    public void verifyYiDunResult(String token, String sessionId) {
        if (isContextInvalid()) {
            return;
        }
        requestYiDunCheck(token, sessionId);
    }

    /**
     * Only response code 211 counts as verified and continues through onPhoneVerified; other
     * success codes are ignored. On failure the auth helper is initialized again with the activity
     * and the message is shown.
     */
    public void requestYiDunCheck(String token, String sessionId) {
        new YiDunCheckRequest(new ResultCallback() {
            @Override
            public void onSuccess(Object obj, int respCode) {
                if (isContextInvalid()) {
                    return;
                }
                if (respCode == 211) {
                    onPhoneVerified();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isContextInvalid()) {
                    return;
                }
                YiDunAuthUtilV2.Companion.getInstance().init(activity);
                ToastUtils.showError(msg);
            }
        }).check(userId, token, sessionId);
    }

    /**
     * Clearing is_verify_captcha on the rule makes the next checkWithdrawCondition skip the
     * captcha step, so requestWithdraw(1) can reach doWithdraw.
     */
    public void onYiDunVerifySuccess() {
        LogUtil.i(logTag, "YiDunVerify Success 服务端校验通过 ");
        if (isContextInvalid()) {
            return;
        }
        if (selectedRule != null) {
            selectedRule.setIs_verify_captcha(false);
        }
        requestWithdraw(1);
    }

    /**
     * Opens the manual auth screen; the two arguments are not read.
     */
    public void onAuthFailed(String s, String s1) {
        if (isContextInvalid()) {
            return;
        }
        openAuthActivity();
    }

    /**
     * Marks Alipay as bound locally and retries; without a wallet it reloads the wallet and shows
     * a success toast.
     */
    public void onAlipayBound() {
        if (walletBean != null) {
            walletBean.setBind_zfb(true);
            requestWithdraw(1);
        } else {
            fetchWalletInfo();
            ToastUtils.showSuccess("绑定支付宝成功！");
        }
    }

    /**
     * The container is hidden for VIP users or when the dialog bottom-ad switch is off. Otherwise
     * the shared banner presenter takes the params and fills the container.
     */
    public void loadBottomAd(FrameLayout adContainer, BottomADParam adParam) {
        if (AppConfig.instance.isVip() || !AdConfig.config.isDialog_bottom_ad_switch()) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        AdBannerPresenter adPresenter = AdBannerPresenter.getInstance(activity);
        adPresenter.setAdParams(adParam.isDialog(), adParam.getModule_type(), adParam.getDid());
        adPresenter.show(activity, adContainer);
    }

    /**
     * Marks the rule as transferring (5), so its button is disabled on redraw. contact_tips 1
     * opens the success dialog and closes this fragment with result 0. Any other value shows tip 2
     * and leaves the fragment open. A withDrawSuccessEvent is posted in both cases.
     */
    public void onWithdrawSuccess(UserWithdrawResultBean result) {
        if (selectedRule != null && taskAdapter != null) {
            selectedRule.setWithdraw_status(5);
            taskAdapter.notifyDataSetChanged();
        }
        if (result.getContact_tips() == 1) {
            showWithdrawSuccessDialog(result);
            dismissWithResult(0);
        } else {
            showTipDialog(2);
        }
        EventBus.getDefault().post(new withDrawSuccessEvent());
    }
}
