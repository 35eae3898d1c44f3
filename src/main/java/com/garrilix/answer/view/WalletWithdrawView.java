/*
 * Drives a wallet screen: it inflates its layout, asks the presenter for wallet data, fills a grid
 * of normal withdrawal tiers and a list of level-based tiers, and runs each withdrawal through a
 * chain of checks before calling the presenter. The presenter reports back through the public on…
 * methods, and most of them return at once if the activity is gone. The state shared with this
 * package's adapters and listeners is selectedRule, normalRuleList, goldAdapter, activity and
 * presenter. A withdrawal is a two-step request, prepay 1 then prepay 2, tracked by firstSubmit.
 * It may detour through WeChat binding, a captcha or phone verification, whose success callbacks
 * can restart it with submitWithdraw(1).
 */
package com.garrilix.answer.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.auth.yidun.YiDunAuthUtil;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWalletItemBean;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.withDrawSuccessEvent;
import com.garrilix.common.dialog.CenterDialog;
import com.garrilix.common.event.CommonEventHub;
import com.garrilix.common.utils.AppStateUtils;
import com.garrilix.common.utils.DateUtils;
import com.garrilix.common.utils.MoneyUtils;
import com.garrilix.common.utils.RouterUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.LogUtil;
import unnamed.SpUtils;
import unnamed.WalletHostCallback;
import unnamed.WalletPresenter;

public class WalletWithdrawView implements View.OnClickListener {

    /**
     * Package-visible so StatusDialogButtonListener can call onBackPressed; null makes
     * isActivityGone true and turns createView into a no-op.
     */
    Activity activity;
    /**
     * Also used by StatusDialogButtonListener for WeChat binding; every call site checks it for
     * null first.
     */
    WalletPresenter presenter;

    private FrameLayout contentLayout;

    private TextView titleText, subtitleText, goldText, normalTxText;
    private TextView des2Text, des3Text, des4Text;
    private View speedTxLayout;

    private RecyclerView gridView, speedRecyclerView;
    private StrokeTextView withdrawBtn;
    /**
     * Package-visible so GoldItemClickListener can refresh it; it is created once in bindGoldGrid
     * and reused on later loads.
     */
    CommonRecyclerAdapter<UserWalletRuleListBean> goldAdapter;
    private CommonRecyclerAdapter<UserWalletRuleListBean> speedAdapter;
    private PullRefreshLayout refreshLayout;

    private WalletHostCallback hostCallback;
    /**
     * The tier a withdrawal acts on. GoldRuleAdapter sets it when it binds a selected row, and
     * SpeedItemClickListener sets it on a tap, so it can point into either list.
     */
    UserWalletRuleListBean selectedRule;
    private UserWalletBean walletBean;
    /**
     * The same list object the gold adapter shows; GoldItemClickListener flips the select flags on
     * its elements directly.
     */
    List<UserWalletRuleListBean> normalRuleList;
    private List<UserWalletRuleListBean> speedRuleList;

    private String logTag = "UserWalletView";
    /**
     * Starts true. In the captcha path it chooses between sending the prepay request and starting
     * verification. onWithdrawResult clears it when a prepay-1 response arrives, before sending
     * prepay 2.
     */
    private boolean firstSubmit = true;
    /**
     * Built on the first startCaptcha call and reused by every later captcha.
     */
    private CaptchaListener captchaListener;

    public WalletWithdrawView(Activity activity, WalletPresenter presenter, WalletHostCallback hostCallback) {
        this.activity = activity;
        this.presenter = presenter;
        this.hostCallback = hostCallback;
    }

    /**
     * Returns true only when every gate passes: wallet data and a tier exist, the normal tier list
     * is non-empty (checked even when a speed tier is selected), the balance covers the amount,
     * WeChat is bound, no captcha or phone check is pending, and the account status is not 2. On
     * any other path it shows a dialog or toast, starts verification, or sends the first prepay
     * request itself, and returns false.
     */
    private boolean checkWithdrawable() {
        if (walletBean != null && selectedRule != null && walletBean.getNormal_withdraw() != null) {
            // 当前提现档位
            List<UserWalletRuleListBean> ruleListBeans = walletBean.getNormal_withdraw().getRule_list();
            double txMoney = selectedRule.getMoney();
            if (ruleListBeans != null && !ruleListBeans.isEmpty()) {
                // 判断用户金额
                if (txMoney > walletBean.getMoney()) {
                    // 红包余额不足
                    showStatus(1);
                } else if (!walletBean.isBind_wx()) {
                    // 未绑定微信
                    showStatus(0);
                } else {
                    // Captcha trace: firstSubmit true sends withdraw(id,"1"); the prepay response
                    // clears firstSubmit and calls submitWithdraw(2), which lands here again and
                    // now starts verification; onCaptchaSuccess clears the captcha flag and
                    // resubmits.
                    if (selectedRule.isIs_verify_captcha()) {
                        // 需要验证码
                        if (firstSubmit) {
                            if (presenter != null) {
                                presenter.withdraw(selectedRule.getWithdraw_id() + "", "1");
                            }
                        } else {
                            // captcha_verify_out is updated by onYiDunVerifyError; once set, this
                            // path only shows the stored text.
                            if (!walletBean.isCaptcha_verify_out()) {
                                if (selectedRule.isIs_big()) {
                                    // 显示验证弹窗
                                    showVerifyDialog();
                                } else {
                                    // 启动验证码
                                    startCaptcha();
                                }
                            } else {
                                // 已超过验证最大次数，提示文案
                                ToastUtils.show(walletBean.getCaptcha_verify_out_text());
                            }
                        }
                    } else {
                        // 验证手机
                        if (selectedRule.getIs_verify_phone() != 0) {
                            // 返回为0的时候，表示已认证，不为0时进入认证流程
                            verifyAuth();
                        } else {
                            // Reached only after the phone gate passes; status 2 blocks the
                            // withdrawal with dialog 5.
                            if (walletBean.getStatus() == 2) {
                                // 风控失败，不能提现
                                showStatus(5);
                            } else {
                                // The only way to return true, which lets submitWithdraw send the
                                // request.
                                return true;
                            }
                        }
                    }
                }
            } else {
                // 没有提现规则
                showStatus(2);
            }
        } else {
            // bean数据异常
            showStatus(2);
        }
        return false;
    }

    /**
     * prepay 1 starts a withdrawal and resets firstSubmit; onWithdrawResult calls back with 2.
     * Trace with nothing to verify: submitWithdraw(1) sends withdraw(id,"1"), the response with
     * prepay "1" sets firstSubmit false and calls submitWithdraw(2), which sends withdraw(id,"2"),
     * and that response is handled as the final result.
     */
    final void submitWithdraw(int prepay) {
        if (checkWithdrawable()) {
            if (presenter != null) {
                if (prepay == 1) {
                    firstSubmit = true;
                }
                presenter.withdraw(selectedRule.getWithdraw_id() + "", prepay + "");
            }
        }
    }

    /**
     * The showing flag is set before any guard; onStop is the place that clears it.
     */
    final void startCaptcha() {
        AppConfig.instance.setCaptchaShowing(true);
        if (captchaListener == null) {
            captchaListener = new CaptchaListener() {

                @Override
                public void onReady() {
                    // 验证码ready回调
                    LogUtil.d(logTag ,"YiDunVerify onReady");
                }

                @Override
                public void onValidate(String result, String validate, String msg) {

                    LogUtil.d(logTag ,"YiDunVerify result = " + result + " validate = " + validate + " msg = " + msg);

                    // A non-empty validate token is sent with the tier's captcha id for server
                    // checking; an empty one is reported as a captcha error instead.
                    if(!TextUtils.isEmpty(validate)){
                        LogUtil.d(logTag ,"YiDunVerify 验证成功 ");
                        if (presenter != null && selectedRule != null) {
                            presenter.verifyCaptcha(validate, selectedRule.getCaptcha_id());
                        }
                    }else {
                        LogUtil.d(logTag ,"YiDunVerify 验证失败 ");
                        if (presenter != null) {
                            presenter.reportCaptchaError();
                        }
                    }
                }

                @Override
                public void onClose(Captcha.CloseType type) {
                    if (type == Captcha.CloseType.USER_CLOSE) {
                        LogUtil.d(logTag ,"YiDunVerify onClose 用户关闭验证码 ");
                    } else if (type == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        LogUtil.d(logTag ,"YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (type == Captcha.CloseType.TIP_CLOSE) {
                        LogUtil.d(logTag ,"YiDunVerify onClose loading关闭");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    LogUtil.d(logTag ,"YiDunVerify code = " + code + " msg = " + msg);
                }
            };
        }

        // 验证码
        if (this.selectedRule == null ||
                TextUtils.isEmpty(this.selectedRule.getCaptcha_id())) {
            // With no selected tier or no captcha id, no captcha is shown.
            return;
        }
        String captchaId = this.selectedRule.getCaptcha_id();
        // Only an exact match of verify_mode with MODE_CAPTCHA's name picks the visible captcha;
        // any other value, null included, picks the no-sense mode.
        boolean isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString()
                .equals(this.selectedRule.getVerify_mode());
        LogUtil.d(logTag ,"YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha);
        CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(isModeCaptcha ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000)
                .build(activity);
        // The configuration is rebuilt on each call, so a changed selectedRule gets its own
        // captcha id and mode.
        Captcha.getInstance().init(config).validate();
    }

    /**
     * If either token is empty, it falls back to SMS verification; if both are present, they go to
     * the presenter for phone verification.
     */
    private void onAuthResult(String taskToken, String accessToken) {
        if (taskToken.isEmpty() || accessToken.isEmpty()) {
            onAuthRequired("", "");
        } else {
            submitAuthResult(taskToken, accessToken);
        }
    }

    public void onAuthRequired(String taskToken, String accessToken) {
        if (isActivityGone()) {
            return;
        }
        // 跳转到短信验证页面
        startMessageAuth();
    }

    private void onAuthDenied() {
        // 跳转到短信验证页面
        onAuthRequired("", "");
    }

    /**
     * Returns silently if the activity is gone or AppStateUtils is not ready; otherwise the
     * one-pass result is routed through onAuthResult.
     */
    private void verifyAuth() {
        if (isActivityGone()) {
            return;
        }
        if (!AppStateUtils.isReady()) {
            return;
        }
        // Returning null satisfies the callback's return type; nothing reads the value.
        YiDunAuthUtil.Companion.getInstance().onePassLogin((taskToken, accessToken) -> {
            onAuthResult(taskToken, accessToken);
            return null;
        });
    }

    /**
     * Click dispatch for the back icon, the rules link, the normal withdraw button and the ATM
     * entry button wired in initViews.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.backIv) {
            if (this.activity != null) {
                this.activity.onBackPressed();
            }
        } else if (viewId == R.id.subtitleTv) {
            // 查看提现规则
            if (this.hostCallback != null && walletBean != null) {
                this.hostCallback.openRuleUrl(walletBean.getWithdraw_rule_url());
            }
        } else if (viewId == R.id.normalTxTv) {
            submitWithdraw(1);
        } else if (viewId == R.id.tv_btn_withdraw) {
            RouterUtils.navigate("/b_walk_feed/AtmWithDrawActivity",null);
        }
    }

    /**
     * Requires walletBean with both normal_withdraw and level_withdraw non-null, since their
     * fields are read with no check.
     */
    private void bindWallet() {
        this.goldText.setText(MoneyUtils.format(walletBean.getMoney()));
        // 普通提现
        UserWalletItemBean normalWithdraw = walletBean.getNormal_withdraw();
        // 加速提现
        UserWalletItemBean speedWithdraw = walletBean.getLevel_withdraw();

        this.des2Text.setText(normalWithdraw.getTitle());
        this.des3Text.setText(speedWithdraw.getTitle());
        this.des4Text.setText(speedWithdraw.getDesc());

        // Replaced by the new server list on each load; bindGoldGrid then selects its first tier.
        normalRuleList = normalWithdraw.getRule_list();
        bindGoldGrid();

        speedRuleList = speedWithdraw.getRule_list();
        // The whole speed section is hidden when the level list is null or empty, and the list
        // adapter is not touched then.
        if (speedRuleList == null || speedRuleList.isEmpty()) {
            this.speedTxLayout.setVisibility(View.GONE);
        } else {
            this.speedTxLayout.setVisibility(View.VISIBLE);
            bindSpeedList();
        }
    }

    public void submitAuthResult(String taskToken, String accessToken) {
        if (isActivityGone()) {
            return;
        }
        if (presenter != null) {
            presenter.verifyPhone(taskToken, accessToken);
        }
    }

    /**
     * Presenter callbacks use this to drop results that arrive after the activity is finishing or
     * destroyed.
     */
    private boolean isActivityGone() {
        return activity == null || this.activity.isFinishing() || this.activity.isDestroyed();
    }

    private void initViews(FrameLayout layout) {
        ImageView backIv = (ImageView) layout.findViewById(R.id.backIv);
        titleText = (TextView) layout.findViewById(R.id.titleTv);
        subtitleText = (TextView) layout.findViewById(R.id.subtitleTv);

        goldText = (TextView) layout.findViewById(R.id.goldTv);
        normalTxText = (TextView) layout.findViewById(R.id.normalTxTv);

        gridView = (RecyclerView) layout.findViewById(R.id.gridView);
        speedRecyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);

        des2Text = (TextView) layout.findViewById(R.id.des2Tv);
        des3Text = (TextView) layout.findViewById(R.id.des3Tv);
        des4Text = (TextView) layout.findViewById(R.id.des4Tv);

        speedTxLayout = layout.findViewById(R.id.speedTxLay);
        withdrawBtn = layout.findViewById(R.id.tv_btn_withdraw);
        refreshLayout = (PullRefreshLayout) layout.findViewById(R.id.pull_refresh_layout);

        //列表控件初始化
        gridView.setLayoutManager(new XGridLayoutManager(activity, 3));
        speedRecyclerView.setLayoutManager(new XLinearLayoutManager(activity));

        this.titleText.setText("我的钱包");
        this.subtitleText.setText("提现规则");

        // Pull-to-refresh reloads the wallet through onRefresh.
        this.refreshLayout.setOnRefreshListener(() -> onRefresh());
        backIv.setOnClickListener(this);
        subtitleText.setOnClickListener(this);
        normalTxText.setOnClickListener(this);
        withdrawBtn.setOnClickListener(this);

        // If one-pass authentication is denied, the user is sent to SMS verification instead.
        YiDunAuthUtil.Companion.getInstance().initWithCallback(activity, () -> {
            onAuthDenied();
            return null;
        });
    }

    /**
     * Does nothing without a presenter.
     */
    private void loadWallet() {
        if (this.presenter != null) {
            this.presenter.getWalletInfo();
        }
    }

    /**
     * 统计进入次数，满足时间条件且为第2次进入时通知宿主展示广告
     */
    private void showAdIfNeeded(){
        // The two isWithinDays checks are evaluated separately. While it stays true, the counter
        // goes from 1 to 2 on the first call; the call that then reads 2 shows the ad and stores
        // 3, and no later call reads 2 until the reset branch stores 1 again.
        if(!DateUtils.isWithinDays(6)){
            SpUtils.INSTANCE.putInt("KEY_AD_USERWALLETVIEW_NUM",1);
            SpUtils.INSTANCE.putString("KEY_AD_USERWALLETVIEW", DateUtils.today());
        }
        if(DateUtils.isWithinDays(6)){
            int num = SpUtils.INSTANCE.getInt("KEY_AD_USERWALLETVIEW_NUM",1);
            if(num == 2){
                hostCallback.showAd();
                SpUtils.INSTANCE.putInt("KEY_AD_USERWALLETVIEW_NUM",num + 1);
                return;
            }
        }
        int num =  SpUtils.INSTANCE.getInt("KEY_AD_USERWALLETVIEW_NUM",1);
        SpUtils.INSTANCE.putInt("KEY_AD_USERWALLETVIEW_NUM",num + 1);
    }

    /**
     * The confirm button dismisses the dialog and starts the captcha through
     * VerifyConfirmListener; the close icon only dismisses.
     */
    private void showVerifyDialog() {
        final CenterDialog dialog = new CenterDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(activity, R.layout.dialog_withdraw_verify, null);

        TextView msgTv = (TextView) view.findViewById(R.id.tv_msg);
        Button submitBtn = (Button) view.findViewById(R.id.verify_btn);
        ImageView closeIv = (ImageView) view.findViewById(R.id.closeIv);

        // The zysm text is rendered as HTML when present; otherwise the layout's own text stays.
        if (walletBean != null && !TextUtils.isEmpty(walletBean.getZysm())) {
            msgTv.setText(Html.fromHtml(walletBean.getZysm()));
        }

        submitBtn.setOnClickListener(new VerifyConfirmListener(this, dialog));

        closeIv.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        dialog.setView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void onRefresh() {
        loadWallet();
        // The spinner stops after 4000 ms whether or not the wallet request has finished.
        refreshLayout.postDelayed(() -> stopRefreshing(), 4000);
    }

    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * The activity is looked up by class name; any exception, a missing class included, is printed
     * and nothing opens.
     */
    private void startMessageAuth() {
        Intent intent;
        try {
            intent = new Intent(this.activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"));
            intent.putExtra("position", CommonEventHub.POSITION_WALLET);
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定普通提现档位列表
     */
    private void bindGoldGrid() {
        // Marks the first tier selected so GoldRuleAdapter picks it as selectedRule when that row
        // binds; the other tiers keep the flags they arrived with.
        if (normalRuleList != null && !normalRuleList.isEmpty()) {
            normalRuleList.get(0).setSelect(true);
        }

        // The adapter is created on the first load and reused later; replaceAll swaps in the new
        // list.
        if (goldAdapter == null) {
            goldAdapter = new GoldRuleAdapter(this, activity, R.layout.item_wallet_normal, normalRuleList);
            gridView.setAdapter(goldAdapter);
        } else {
            goldAdapter.replaceAll(normalRuleList);
        }
    }

    /**
     * 绑定加速提现列表
     */
    private void bindSpeedList() {
        if (speedAdapter == null) {
            speedAdapter = new SpeedRuleAdapter(this, activity, R.layout.item_wallet_speed, speedRuleList);
            speedRecyclerView.setAdapter(speedAdapter);
        } else {
            speedAdapter.replaceAll(speedRuleList);
        }
    }

    /**
     * The transfer failure reason is shown in the host's rule dialog; without a host nothing is
     * shown.
     */
    void showTransferFailure(String str) {
        if (this.hostCallback != null) {
            RuleBean bean = new RuleBean();
            bean.setTitle("转账失败");
            bean.setContent(str);
            this.hostCallback.showRuleDialog(bean);
        }
    }

    public View getContentView() {
        return contentLayout;
    }

    /**
     * Clearing the phone flag on the tier lets the retried checkWithdrawable pass the phone gate;
     * without a tier it reloads the wallet and shows a toast instead.
     */
    public void onPhoneVerified() {
        if (isActivityGone()) {
            return;
        }
        if (this.selectedRule != null) {
            // 认证成功，继续提现
            selectedRule.setIs_verify_phone(0);
            submitWithdraw(1);
        } else {
            // 没有选中档位，刷新钱包
            loadWallet();
            ToastUtils.show("恭喜认证成功，请继续提现！");
        }
    }

    /**
     * Stores the new wallet data, which every later check reads, then rebinds both lists.
     */
    public void onWalletLoaded(UserWalletBean walletBean) {
        if (isActivityGone()) {
            return;
        }
        this.walletBean = walletBean;
        bindWallet();
    }

    /**
     * Handles both steps of a withdrawal response. Prepay "1" means step one is done, and step two
     * is sent only while firstSubmit is still true. Any other prepay value is the final result.
     */
    public void onWithdrawResult(UserWithdrawResultBean data) {
        if (isActivityGone()) {
            return;
        }
        // If firstSubmit is already false, a second prepay-1 response is dropped, so step two is
        // not sent twice.
        if ("1".equals(data.getPrepay())) {
            if (firstSubmit) {
                firstSubmit = false;
                submitWithdraw(2);
            }
        } else {
            // 提现成功，修改按钮状态
            if (data.getRisk() == 2) {
                showStatusDialog(4, data.getRisk_tips());
                return;
            }

            // Status 5 makes SpeedRuleAdapter show the in-transfer label on a disabled button;
            // only the speed list is refreshed.
            if (selectedRule != null && this.speedAdapter != null) {
                selectedRule.setWithdraw_status(5);
                speedAdapter.notifyDataSetChanged();
            }

            // contact_tips 1 chooses the submitted-successfully dialog 8; any other value chooses
            // dialog 2.
            if (data.getContact_tips() == 1) {
                showStatus(8);
            } else {
                showStatus(2);
            }

            // Posted on the default EventBus for other screens to react to a completed withdrawal.
            EventBus.getDefault().post(new withDrawSuccessEvent());
        }
    }

    /**
     * Restarts the withdrawal flow from step one for the current tier.
     */
    public void refreshWithdraw() {
        submitWithdraw(1);
    }

    /**
     * Re-registers the one-pass denial callback before showing the error text.
     */
    public void onWithdrawError(String msg, int code) {
        if (isActivityGone()) {
            return;
        }
        YiDunAuthUtil.Companion.getInstance().initWithCallback(activity, () -> {
            onAuthDenied();
            return null;
        });
        ToastUtils.showError(msg);
    }

    public void onWechatBindFailed() {
        if (isActivityGone()) {
            return;
        }
        ToastUtils.showError("绑定失败！");
    }

    /**
     * Setting bind_wx locally lets the retried check pass the WeChat gate without reloading; with
     * no wallet data yet, it reloads instead.
     */
    public void onWechatBound(WechatBean model) {
        if (isActivityGone()) {
            return;
        }
        if (walletBean != null) {
            walletBean.setBind_wx(true);
            // 绑定成功后重新提现
            submitWithdraw(1);
        } else {
            // 我的钱包页面绑定微信成功
            loadWallet();
            ToastUtils.showSuccess("绑定成功！");
        }
    }

    /**
     * The ad counter in showAdIfNeeded advances on every call.
     */
    public void onAdShown() {
        showAdIfNeeded();
    }

    /**
     * Ignored when the activity is gone, the data is null or no wallet is loaded. The stored
     * out-of-attempts flag and text are what checkWithdrawable reads on the next submit.
     */
    public void onYiDunVerifyError(YiDunVerifyErrorBean data) {
        LogUtil.d(logTag,"YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityGone() || data == null || walletBean == null) {
            return;
        }
        boolean isCaptchaVerifyOut = data.isCaptchaVerifyOut();
        walletBean.setCaptcha_verify_out(isCaptchaVerifyOut);

        // 验证次数超限，销毁验证码
        if (isCaptchaVerifyOut) {
            try {
                // Wrapped in try so a destroy failure only gets printed.
                Captcha.getInstance().destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The text is kept on walletBean so checkWithdrawable can show it again on later attempts.
        if (!TextUtils.isEmpty(data.getCaptchaVerifyOutText())) {
            String tips = data.getCaptchaVerifyOutText();
            walletBean.setCaptcha_verify_out_text(tips);
            ToastUtils.show(tips);
        }
        LogUtil.d(logTag,"YiDunVerify isCaptchaVerifyOut = " + isCaptchaVerifyOut + " tips = " + data.getCaptchaVerifyOutText());
    }

    /**
     * Clearing the captcha flag sends the next checkWithdrawable down the non-captcha path, so the
     * retry can proceed to the phone and status gates.
     */
    public void onCaptchaSuccess() {
        LogUtil.d(logTag ,"YiDunVerify Success 服务端校验通过 ");
        if (isActivityGone()) {
            return;
        }
        if (selectedRule != null) {
            selectedRule.setIs_verify_captcha(false);
        }

        // 验证通过后重新提现
        submitWithdraw(1);
    }

    /**
     * Shortcut with an empty text, so statuses 4 and 6 fall back to their built-in messages.
     */
    public void showStatus(int status) {
        showStatusDialog(status, "");
    }

    /**
     * The status number is also the action given to the button listener, so it decides both the
     * text and what the button does.
     */
    public void showStatusDialog(final int status, String str) {
        CenterDialog dialog = new CenterDialog(activity, true);
        // Status 4 cannot be cancelled by back or an outside touch, which leaves the exit button
        // or the close icon.
        if (status == 4) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        View view = View.inflate(activity, R.layout.dialog_withdraw_status, null);

        TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
        TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
        ImageView closeTv = (ImageView) view.findViewById(R.id.close_btn);
        TextView btnTv = (TextView) view.findViewById(R.id.submitBtnTv);

        if (status == 0) {
            // 绑定钱包弹窗
            btnTv.setText("立即绑定");
            contentTv.setText("红包直接提现至微信账户\n请先绑定微信");
        } else if (status == 1) {
            //余额不足
            btnTv.setText("做任务");
            contentTv.setText("账户余额不足");
        } else if (status == 3) {
            // 任务未完成
            btnTv.setText("做任务");
            contentTv.setText("请先完成任务");
        } else if (status == 2) {
            // 提现失败
            btnTv.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        } else if (status == 4) {
            // 账号状态异常
            titleTv.setVisibility(view.VISIBLE);
            titleTv.setText("温馨提示");
            btnTv.setText("退出App");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // An empty server text falls back to the built-in account-abnormal message.
            if (TextUtils.isEmpty(str)) {
                contentTv.setText("系统检测账号状态异常");
            } else {
                contentTv.setText(str);
            }
        } else if (status == 5) {
            // 审核失败
            btnTv.setText("知道了");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentTv.setText("系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。");
        } else if (status == 6) {
            //提现次数过多
            btnTv.setText("好的");
            // As with status 4, a server message wins over the built-in limit text.
            if (TextUtils.isEmpty(str)) {
                contentTv.setText("今日提现次数超过限制！请明日再来");
            } else {
                contentTv.setText(str);
            }
        } else if (status == 8) {
            // 审核提交成功
            btnTv.setText("知道了");
            contentTv.setText("提款申请提交成功\n请稍后查看你的微信余额");
        } else {
            // Any status without a branch, 7 for example, shows the same text as status 2.
            btnTv.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }

        btnTv.setOnClickListener(new StatusDialogButtonListener(this, status, dialog));

        closeTv.setOnClickListener(new StatusDialogCloseListener(this, dialog));

        dialog.setView(view);
        // The dialog is built but not shown when the activity is already gone.
        if (isActivityGone()) {
            return;
        }
        dialog.show();
    }

    public void onWithdrawFailed(int code, String msg) {
        if (isActivityGone()) {
            return;
        }
        // 11007 and 11004 are mapped to the account dialog 4 and the limit dialog 6 with the
        // server message; every other code only shows a toast.
        if (code == 11007) {
            showStatusDialog(4, msg);
            return;
        }
        if (code == 11004) {
            showStatusDialog(6, msg);
        } else {
            ToastUtils.showError(msg);
        }
    }

    /**
     * Clears the showing flag that startCaptcha sets.
     */
    public void onStop() {
        AppConfig.instance.setCaptchaShowing(false);
    }

    /**
     * Without an activity nothing is inflated, and getContentView keeps returning null; otherwise
     * the views are wired before the first load starts.
     */
    public void createView(Bundle savedInstanceState) {
        if (this.activity == null) {
            return;
        }

        this.contentLayout = (FrameLayout) LayoutInflater.from(this.activity).inflate(R.layout.view_user_wallet, null);
        initViews(this.contentLayout);
        loadWallet();
    }
}
