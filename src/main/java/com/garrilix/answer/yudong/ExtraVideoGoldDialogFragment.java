/*
 * Result dialog that shows a coin reward, the user's gold and money, and a progress bar, then
 * closes while telling the rest of the app to refresh. initViews hides the root view, reads the
 * stored gold total and asks YunDongCoinViewModel for a reward. The view model's withdraw data
 * feeds bindWithdrawInfo, which fills in and reveals the dialog; its failure signal closes the
 * dialog instead. The onGoldReceived and onError callbacks form a second path that updates the
 * same views and saves a running gold total. Both buttons lead to finishWithRewards, with the
 * per-button logic in handleClickInternal.
 */
package com.garrilix.answer.yudong;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garrilix.answer.R;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.tx.WithdrawCoinBean;
import com.garrilix.common.bean.walk.RefreshWithdrawCoinEvent;
import com.garrilix.common.event.GoldChangedEvent;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.bar.StripeProgressBar;

import org.greenrobot.eventbus.EventBus;

import unnamed.SpUtils;
import unnamed.AspectInstance;
import unnamed.LogUtil;
import unnamed.SoundManager;
import unnamed.JoinPointFactory;
import unnamed.Analytics;
import unnamed.NumberParser;

public class ExtraVideoGoldDialogFragment extends BaseYDDialogFragment implements View.OnClickListener {


    private TextView goldText;

    private TextView doubleButton;
    private ImageView doubleIcon;
    private TextView userGoldText;
    private TextView userMoneyText;
    /**
     * Running gold total kept as a string. initViews seeds it from SpUtils, and it is written back
     * after each reward.
     */
    private String userGold;
    /**
     * Used only in the error log.
     */
    private String rewardType;
    private YunDongCoinViewModel viewModel; // 或通过 ViewModelProvider 获取

    /**
     * The arguments bundle is empty; everything the dialog shows comes from the view model or the
     * callbacks.
     */
    public static ExtraVideoGoldDialogFragment newInstance() {

        Bundle args = new Bundle();
        ExtraVideoGoldDialogFragment fragment = new ExtraVideoGoldDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_extra_video_gold_result;
    }

    /**
     * Posts the refresh events before closing so listeners update their coin and gold views.
     * closeDialog(true) also runs any FinishListener.
     */
    private void finishWithRewards(){
        EventBus.getDefault().post(new RefreshWithdrawCoinEvent());
        EventBus.getDefault().post(new GoldChangedEvent());
        super.closeDialog(true);
    }
    /**
     * 绑定提现信息数据到UI控件
     * 将WithdrawCoinBean中的数据设置到对应的TextView中
     *
     * @param withdrawCoinBean 提现金币信息数据对象
     */
    private void bindWithdrawInfo(WithdrawCoinBean withdrawCoinBean) {
        // gold is used only for the fallback text when reward_text is empty.
        int gold = withdrawCoinBean.getGold();
        doubleButton.setText(withdrawCoinBean.getBtn_text());
        if (TextUtils.isEmpty(withdrawCoinBean.getReward_text())) {
            // The fallback puts the gold amount into the dialog_gold string and renders it as
            // HTML.
            goldText.setText(Html.fromHtml(getString(R.string.dialog_gold, gold + "")));
        } else {
            try {
                // If reward_text fails to render, the previous text stays in place.
                goldText.setText(Html.fromHtml(withdrawCoinBean.getReward_text()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (userGoldText != null && userMoneyText != null) {
            userGoldText.setText(String.valueOf(withdrawCoinBean.getUserGold()));
            userMoneyText.setText(withdrawCoinBean.getUserMoney().toString());
        }
        // Looks up the same userMoneyTv as the field, so this text with "元" added replaces the
        // plain value set just above.
        TextView userMoneyText = rootView.findViewById(R.id.userMoneyTv);
        userMoneyText.setText(withdrawCoinBean.getUserMoney().toString() + "元");
        int indexView = withdrawCoinBean.getJindu_num();
        // 设置进度条
        StripeProgressBar stripeProgressBar = rootView.findViewById(R.id.progress);
        // 使用post确保在布局完成后再执行
        stripeProgressBar.post(new Runnable() {
            @Override
            public void run() {
                stripeProgressBar.setMax(100);
                stripeProgressBar.setProgress(indexView);
                // 获取进度条可用宽度
                stripeProgressBar.getProgressBarWidth();
                View progressIndexView = rootView.findViewById(R.id.progressIndexView);
                ViewGroup.LayoutParams layoutParams = progressIndexView.getLayoutParams();
                // 设置监听器监听进度条宽度变化
                stripeProgressBar.getProgressBarWidth(new StripeProgressBar.StripeProgressBarListener() {
                    @Override
                    public void getProgressBarWidth(int progressBarWidth) {
                        if (null != layoutParams) {
                            layoutParams.width = progressBarWidth;
                            progressIndexView.setLayoutParams(layoutParams);
                        }
                    }
                });
            }
        });
        rootView.setVisibility(View.VISIBLE);
        // Once data is shown, outside taps no longer cancel the dialog.
        setDialogCancelable(false);
    }

    @Override
    protected void initViews(View rootView) {
        // Set here because the base class reads pageName when it shows the banner after initViews.
        pageName = "提现页-立即赚钱-领金币";
        SoundManager.playTypedEffect(SoundManager.getCoinResultType());
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // 1. 设置背景变暗：0.0=完全透明，1.0=完全不透明，0.5=半透明
            window.setDimAmount(0.85f); // 数值越大，背景越暗
        }
        // The view stays hidden until data is bound. bindWithdrawInfo or onGoldReceived makes it
        // visible.
        rootView.setVisibility(View.GONE);
        logTag = "JLGoldDialogFragment";
        rootView.findViewById(R.id.dialogLay);

        goldText = rootView.findViewById(R.id.goldTv);

        doubleButton = rootView.findViewById(R.id.doubleBtnIv);

        doubleIcon = rootView.findViewById(R.id.ivDouble);
        closeButton = rootView.findViewById(R.id.closeIv);
        userMoneyText = rootView.findViewById(R.id.userMoneyTv);
        userGoldText = rootView.findViewById(R.id.userGoldTv);
        // This is read only once, and onGoldReceived adds each reward to this value.
        userGold = SpUtils.getString("KEY_USER_GOLD", "0");
        rewardType = "withdraw_coin";
        // The request goes out only when there is an activity. The result arrives through the
        // LiveData observed below.
        if (activity != null) {
            if (viewModel == null) {
                viewModel = new YunDongCoinViewModel();
            }
            if ("jlvideo".equals(rewardType)) {
                rewardType = "video";
            }
            viewModel.requestRandomCoin(2, "extra_video");
        }
        // 使用ViewModel+LiveData观察金币数据变化，实现响应式绑定
        viewModel.getWithdrawCoinData().observe(getViewLifecycleOwner(), new Observer<WithdrawCoinBean>() {
            @Override
            public void onChanged(WithdrawCoinBean bean) {
                bindWithdrawInfo(bean);
            }
        });

        // 使用ViewModel+LiveData观察网络请求失败状态，统一处理请求失败和结束逻辑
        viewModel.getRequestFailed().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean failed) {
                // failed值无关紧要，LiveData变化即表示请求失败或结束
                finishWithRewards();
            }
        });

        closeButton.setOnClickListener(this);

        doubleButton.setOnClickListener(this);


        // The dialog is cancelable while loading. bindWithdrawInfo and onGoldReceived turn this
        // off once data shows, and onError turns it back on.
        setDialogCancelable(true);

    }


    /**
     * Builds the static join-point description for onClick once, from the static initializer.
     */
    private static void createJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory( "ExtraVideoGoldDialogFragment.java", ExtraVideoGoldDialogFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.answer.yudong.ExtraVideoGoldDialogFragment", "android.view.View", "v", "", "void"), 221);
    }

    /**
     * Both buttons close through finishWithRewards; the double button also logs a click event
     * afterwards.
     */
    static final void handleClickInternal(ExtraVideoGoldDialogFragment fragment, View v, org.aspectj.lang.JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.closeIv) {
            fragment.finishWithRewards();
        } else if (id == R.id.doubleBtnIv) {
            fragment.finishWithRewards();
            Analytics.getInstance().onEvent(fragment.activity, "count_click_jb_double");
        }
    }

    @Override
    public void onGoldReceived(GoldBean goldBean, String msgId) {
        // Returns without touching views if the activity or fragment is gone, the dialog has
        // closed, or the bean is null.
        if (isUnavailable()) {
            return;
        }
        if (!(this.isShowing) || null == rootView || null == goldBean || !isAdded()) {
            return;
        }
        int gold = goldBean.getGold();
        LogUtil.i(this.logTag, "onFetchGoldSuccess gold = " + gold + " , msg = " + msgId);
        // For "local" or "double" rewards, the button changes to an accept label and the icon is
        // hidden. Any other msgId is stored in the base msgId field.
        if ("local".equals(msgId) || "double".equals(msgId)) {

            if (this.doubleButton != null) {
                this.doubleButton.clearAnimation();
                this.doubleButton.setText("开心收下");

                this.doubleIcon.clearAnimation();
                this.doubleIcon.setVisibility(View.GONE);
            }
        } else {
            this.msgId = msgId;
        }
        // For example, a stored "120" plus a reward of 30 saves "150". The base is a running total
        // that starts from the value read in initViews.
        int userGoldInt = NumberParser.parseInt(userGold);
        userGoldInt += gold;
        userGold = String.valueOf(userGoldInt);
        SpUtils.putString("KEY_USER_GOLD", userGold);
        if (TextUtils.isEmpty(goldBean.getReward_text())) {
            this.goldText.setText(Html.fromHtml(getString(R.string.dialog_gold, gold + "")));
        } else {
            try {
                this.goldText.setText(Html.fromHtml(goldBean.getReward_text()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.userGoldText != null && this.userMoneyText != null) {
            this.userGoldText.setText(String.valueOf(userGoldInt));
            this.userMoneyText.setText(goldBean.getUser_money() + "");
        }
        // As in bindWithdrawInfo, the text with "元" from this lookup overwrites the plain money
        // value.
        TextView userMoneyText = rootView.findViewById(R.id.userMoneyTv);
        userMoneyText.setText(goldBean.getUser_money() + "元");
        int indexView = goldBean.getJindu_num();
        // 设置进度条
        StripeProgressBar stripeProgressBar = rootView.findViewById(R.id.progress);
        // 使用post确保在布局完成后再执行
        stripeProgressBar.post(new Runnable() {
            @Override
            public void run() {
                stripeProgressBar.setMax(100);
                stripeProgressBar.setProgress(indexView);
                // 获取进度条可用宽度
                stripeProgressBar.getProgressBarWidth();
                View progressIndexView = rootView.findViewById(R.id.progressIndexView);
                ViewGroup.LayoutParams layoutParams = progressIndexView.getLayoutParams();
                // 设置监听器监听进度条宽度变化
                stripeProgressBar.getProgressBarWidth(new StripeProgressBar.StripeProgressBarListener() {
                    @Override
                    public void getProgressBarWidth(int progressBarWidth) {
                        if (null != layoutParams) {
                            layoutParams.width = progressBarWidth;
                            progressIndexView.setLayoutParams(layoutParams);
                        }
                    }
                });
            }
        });
        rootView.setVisibility(View.VISIBLE);
        setDialogCancelable(false);
    }

    @Override
    public void onError(String errMsg) {
        // Restores cancelable first, even when the fragment is no longer usable.
        setDialogCancelable(true);
        if (isUnavailable()) {
            return;
        }
        if ("done".equals(errMsg)) {

            ToastUtils.show("今日任务已全部完成，请明天再来");
        }
        // A dialog that is still showing closes through finishWithRewards, so the refresh events
        // fire on errors too. super.onError then runs, and for RewardVideoErrorFull it calls
        // closeDialog again.
        if (this.isShowing) {
            finishWithRewards();
        }
        Log.e(this.logTag, "onFetchGoldFail errMsg = " + errMsg + " mType = " + this.rewardType + " isShowing = " + this.isShowing);
        super.onError(errMsg);
    }

    @Override
    public void onClick(View v) {
        // Click handling runs through AspectInstance.aroundClick, which receives a closure over
        // this fragment, the clicked view and the join point.
        org.aspectj.lang.JoinPoint joinPoint = JoinPointFactory.makeJP(onClickJoinPoint, this, this, v);
        AspectInstance.aspectOf().aroundClick(new ExtraVideoGoldClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Assigned by createJoinPoints in the static block below, before any instance exists.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;

    static {
        createJoinPoints();
    }
}
