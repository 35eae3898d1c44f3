/*
 * Binds each normal withdrawal tier to a tile that shows its formatted amount in yuan and its
 * selected state, and gives each tile a GoldItemClickListener for its own position.
 */
package com.garrilix.answer.view;

import android.content.Context;
import android.widget.TextView;

import com.garrilix.answer.R;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.utils.MoneyUtils;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;

import java.util.List;

class GoldRuleAdapter extends CommonRecyclerAdapter<UserWalletRuleListBean> {

    final WalletWithdrawView walletView;

    GoldRuleAdapter(WalletWithdrawView view, Context context, int layoutId, List<UserWalletRuleListBean> data) {
        super(context, layoutId, data);
        this.walletView = view;
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean item, int position) {
        TextView goldTv = helper.getView(R.id.goldTv);
        goldTv.setSelected(item.isSelect());
        goldTv.setText(MoneyUtils.format(item.getMoney()) + "元");
        // Binding is also where selectedRule gets set: whichever bound row carries the select flag
        // becomes the tier that WalletWithdrawView withdraws, so a notifyDataSetChanged after a
        // tap updates it.
        if (item.isSelect()) {
            walletView.selectedRule = item;
        }
        goldTv.setOnClickListener(new GoldItemClickListener(this, position));
    }
}
