/*
 * Binds each level-based withdrawal tier to a row with a progress bar, a description, the amount
 * or a failure text, and a button. The button's label, stroke colour, background and enabled state
 * all come from withdraw_status. The tier itself rides on the button as a tag, and
 * SpeedItemClickListener reads that tag on a tap.
 */
package com.garrilix.answer.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.utils.MoneyUtils;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;

import java.util.List;

class SpeedRuleAdapter extends CommonRecyclerAdapter<UserWalletRuleListBean> {

    final WalletWithdrawView walletView;

    SpeedRuleAdapter(WalletWithdrawView walletView, Context context, int layoutId, List<UserWalletRuleListBean> datas) {
        super(context, layoutId, datas);
        this.walletView = walletView;
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean item, int position) {
        TextView txDesTv = helper.getView(R.id.taskTargetTextTv);
        TextProgressBar progressBar = helper.getView(R.id.taskTargetPb);

        TextView stateTv = helper.getView(R.id.taskTargetTipsTv);
        StrokeTextView withdrawTv = helper.getView(R.id.txTargetTv);

        progressBar.setMax(item.getLevel());
        // Progress is capped at the max, so a user_level of 7 against a level of 5 shows a full
        // bar rather than overshooting.
        progressBar.setProgress(Math.min(item.getUser_level(), item.getLevel()));
        txDesTv.setText(item.getDescribe());
        // Statuses 3 and 5 disable the button, so those rows take no taps; every other value,
        // including 4, stays enabled.
        withdrawTv.setEnabled(!(item.getWithdraw_status() == 3 || item.getWithdraw_status() == 5));
        if (item.getWithdraw_status() == 4) {
            stateTv.setText("提现失败");
        } else {
            stateTv.setText(MoneyUtils.format(item.getMoney()) + "元");
        }

        // Statuses 1 to 4 each get their own label and background; any other value, 5 included,
        // falls to the in-transfer label with the same stroke colour and background as 3.
        if (item.getWithdraw_status() == 1) {
            withdrawTv.setStrokeColor(Color.parseColor("#36A231"));
            withdrawTv.setText("待提现");
            withdrawTv.setBackgroundResource(R.mipmap.icon_wallet_btn_green);
        } else if (item.getWithdraw_status() == 2) {
            withdrawTv.setStrokeColor(Color.parseColor("#CD660A"));
            withdrawTv.setText("立即提现");
            withdrawTv.setBackgroundResource(R.mipmap.icon_wallet_btn_yellow);
        } else if (item.getWithdraw_status() == 3) {
            withdrawTv.setStrokeColor(Color.parseColor("#A2A2A2"));
            withdrawTv.setText("已提现");
            withdrawTv.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
        } else if (item.getWithdraw_status() == 4) {
            withdrawTv.setStrokeColor(Color.parseColor("#C01B21"));
            withdrawTv.setText("查看原因");
            withdrawTv.setBackgroundResource(R.mipmap.icon_wallet_btn_red);
        } else {
            withdrawTv.setStrokeColor(Color.parseColor("#A2A2A2"));
            withdrawTv.setText("正在转账");
            withdrawTv.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
        }
        // The tag is the only link from the button back to its tier; a new listener is created on
        // every bind.
        withdrawTv.setTag(R.id.tagId, item);
        withdrawTv.setOnClickListener(new SpeedItemClickListener(this));
    }
}
