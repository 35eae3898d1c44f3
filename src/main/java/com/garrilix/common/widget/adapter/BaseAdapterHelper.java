/*
 * ViewHolder used by both adapters. Each view id is looked up in the item view on first use, then
 * served from a SparseArray cache for the life of the holder.
 */
package com.garrilix.common.widget.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项的视图持有者：getView 按 id 找子视图并缓存。
 */
public class BaseAdapterHelper extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    public final View convertView;

    public BaseAdapterHelper(View itemView) {
        super(itemView);
        convertView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A miss calls findViewById; an id missing from the layout stores null, which reads as a
        // miss again next time.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so a T that does not match the real view type fails with
        // ClassCastException at the caller.
        return (T) view;
    }
}
