/*
 * Shows the coin won in the nine-grid lottery inside the shared dialog base. While its view is
 * built, it wires the close and watch-video buttons, creates its own coin view model, observes the
 * coin and failure data with the view lifecycle, and requests coin scene 3. noTxCount is read once
 * while the view is built, and fromWithdraw whenever the dialog closes. Every way of closing goes
 * through close.
 */
package com.garrilix.answer.yudong;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garrilix.answer.R;
import com.garrilix.common.bean.tx.WithdrawCoinBean;
import com.garrilix.common.bean.walk.RefreshWithdrawCoinEvent;

import org.greenrobot.eventbus.EventBus;

import unnamed.SoundManager;

/**
 * 九宫格抽奖金币弹窗：打开时向服务端领一次抽奖金币（九宫格场景），显示金币与余额；“看视频领更多”交给宿主
 * 播放激励视频，关闭时通知宿主。从提现页打开（fromWithdraw）时关闭会让提现页刷新金币；noTxCount 时
 * 显示今日提现次数已用完的提示。
 */
public class NineLotteryGoldDialogFragment extends BaseYDDialogFragment {

    /** 九宫格抽奖的金币场景 */
    static final int LOTTERY_COIN_TYPE = 3;

    public interface OnGoldDialogListener {
        void onClose();

        void onWatchVideo();
    }

    public boolean fromWithdraw;
    public boolean noTxCount;
    private OnGoldDialogListener listener;
    private YunDongCoinViewModel viewModel;

    public static NineLotteryGoldDialogFragment newInstance() {
        NineLotteryGoldDialogFragment fragment = new NineLotteryGoldDialogFragment();
        // An empty arguments bundle is attached; settings are passed through the public fields and
        // setListener instead.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setListener(OnGoldDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_nine_lottery_gold;
    }

    @Override
    protected void initViews(View rootView) {
        pageName = "提现页-九宫格抽奖-领金币";
        logTag = "NineLotteryGoldDialog";
        closeButton = rootView.findViewById(R.id.closeIv);
        rootView.findViewById(R.id.tvNoTxCount).setVisibility(noTxCount ? View.VISIBLE : View.GONE);
        // Closes first, then notifies the listener; the watch-video button follows the same order.
        closeButton.setOnClickListener(v -> {
            close();
            if (listener != null) {
                listener.onClose();
            }
        });
        rootView.findViewById(R.id.watchVideoTv).setOnClickListener(v -> {
            close();
            if (listener != null) {
                listener.onWatchVideo();
            }
        });
        // Created directly with new, so each view build gets a fresh model and sends a fresh coin
        // request.
        viewModel = new YunDongCoinViewModel();
        viewModel.getWithdrawCoinData().observe(getViewLifecycleOwner(), this::bindCoin);
        // A failed request closes the dialog without calling the listener, but still posts the
        // refresh event when fromWithdraw is set.
        viewModel.getRequestFailed().observe(getViewLifecycleOwner(), failed -> close());
        viewModel.requestRandomCoin(LOTTERY_COIN_TYPE, "nine_lottery");
    }

    private void bindCoin(WithdrawCoinBean bean) {
        if (bean == null) {
            return;
        }
        // The coin sound plays only once a non-null result arrives.
        SoundManager.playTypedEffect(SoundManager.getCoinResultType());
        TextView goldText = rootView.findViewById(R.id.goldTv);
        // An empty reward_text falls back to the dialog_gold string filled with the gold amount;
        // otherwise the server's text is rendered as HTML.
        if (TextUtils.isEmpty(bean.getReward_text())) {
            goldText.setText(Html.fromHtml(getString(R.string.dialog_gold, bean.getGold() + "")));
        } else {
            goldText.setText(Html.fromHtml(bean.getReward_text()));
        }
        ((TextView) rootView.findViewById(R.id.userMoneyTv)).setText(bean.getUserMoney() + "元");
    }

    private void close() {
        if (fromWithdraw) {
            // The refresh event is posted before the dialog is dismissed.
            EventBus.getDefault().post(new RefreshWithdrawCoinEvent());
        }
        closeDialog(true);
    }
}
