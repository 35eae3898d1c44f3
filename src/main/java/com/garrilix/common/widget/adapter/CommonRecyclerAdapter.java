/*
 * RecyclerView adapter in which every item inflates the same layoutId into a BaseAdapterHelper,
 * and binding passes the holder, item and position to the subclass's onUpdate. replaceAll swaps in
 * the caller's list instead of copying into the old one.
 */
package com.garrilix.common.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView 通用适配器：每项用 layoutId 布局，onUpdate 填充数据。
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {
    protected final Context context;
    protected final int layoutId;
    protected List<T> data;

    public CommonRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    /** 换成新数据并刷新。 */
    public void replaceAll(List<T> items) {
        // Keeps the caller's list itself, so later changes to it show up on the next refresh.
        data = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseAdapterHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseAdapterHelper(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapterHelper holder, int position) {
        // Binding reads data at call time, so it reflects the list last given to replaceAll.
        onUpdate(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list means zero items, so nothing is bound.
        return data == null ? 0 : data.size();
    }
}
