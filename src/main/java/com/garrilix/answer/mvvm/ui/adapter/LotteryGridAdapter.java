/*
 * Feeds a grid with LotteryData items held by reference, not copied. getCount reports the list
 * size, and getView inflates item_nine_lottery_grid only when no recycled view is passed in. It
 * then fills the view from the item at that position: selected state, money tag and icon.
 */
package com.garrilix.answer.mvvm.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.garrilix.answer.R;
import com.garrilix.answer.databinding.ItemNineLotteryGridBinding;
import com.garrilix.common.bean.LotteryData;

import java.util.List;

import unnamed.ImageLoader;

public class LotteryGridAdapter extends BaseAdapter {

    private Context context;
    private List<LotteryData> items;
    public LotteryGridAdapter(Context context, List<LotteryData> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null){
            view = View.inflate(context, R.layout.item_nine_lottery_grid,null);
        }
        // DataBindingUtil.bind returns the binding already attached to a recycled root, or creates
        // one, so this works for both fresh and reused views.
        ItemNineLotteryGridBinding itemNineLotteryGridBinding = DataBindingUtil.bind(view);
        LotteryData lotteryData = items.get(i);
        itemNineLotteryGridBinding.lotteryItemLayout.setSelected(lotteryData.isSelect());
        // The literal is compared against the type, so a null type simply hides the tag instead of
        // throwing.
        itemNineLotteryGridBinding.moneyTag.setVisibility("money".equals(lotteryData.getType())? View.VISIBLE : View.GONE);
        // The icon is reloaded on every call, because a recycled view may still show the previous
        // item's image.
        ImageLoader.INSTANCE.loadImage(context,lotteryData.getUrl(),itemNineLotteryGridBinding.lotteryIcon);
        return view;
    }
}
