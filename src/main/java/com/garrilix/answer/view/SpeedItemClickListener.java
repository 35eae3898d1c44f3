/*
 * Acts on the button of a level-based tier, reading the tier from the view tag that
 * SpeedRuleAdapter stored on it.
 */
package com.garrilix.answer.view;

import android.view.View;

import com.garrilix.answer.R;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;

class SpeedItemClickListener implements View.OnClickListener {

    final SpeedRuleAdapter adapter;

    SpeedItemClickListener(SpeedRuleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        UserWalletRuleListBean currentRule = (UserWalletRuleListBean) v.getTag(R.id.tagId);
        // Set before branching so submitWithdraw and its checks act on this tier; status values
        // with no branch, such as 3 and 5, do nothing more.
        adapter.walletView.selectedRule = currentRule;
        if (currentRule.getWithdraw_status() == 2) {
            // 提现
            adapter.walletView.submitWithdraw(1);
        } else if (currentRule.getWithdraw_status() == 4) {
            // 查看失败原因
            adapter.walletView.showTransferFailure(currentRule.getWithdraw_error_msg());
        } else if (currentRule.getWithdraw_status() == 1) {
            // 待提现，提示先完成任务
            adapter.walletView.showStatus(3);
        }
    }
}
