/*
 * Handles a tap on one normal-tier tile: it marks only the tile at the bound position as selected
 * in the shared list, then refreshes the grid so GoldRuleAdapter rebinds the rows and records the
 * new selectedRule.
 */
package com.garrilix.answer.view;

import android.view.View;

class GoldItemClickListener implements View.OnClickListener {

    final GoldRuleAdapter adapter;
    final int position;

    GoldItemClickListener(GoldRuleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int size = adapter.walletView.normalRuleList.size();
        for (int i = 0; i < size; i++) {
            if (position == i) {
                adapter.walletView.normalRuleList.get(i).setSelect(true);
            } else {
                adapter.walletView.normalRuleList.get(i).setSelect(false);
            }
        }
        adapter.walletView.goldAdapter.notifyDataSetChanged();
    }
}
