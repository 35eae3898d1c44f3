/*
 * Adds gaps around RecyclerView items along the scroll axis, with edge padding before the first
 * and after the last item, and optional equal padding on both cross-axis sides.
 */
package com.garrilix.common.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表的间距：相邻两项之间留 spacing；edgeSpacing 为首项前、末项后的留白；includeEdge 为 true 时两侧也留 spacing。
 */
public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int edgeSpacing;
    private final boolean includeEdge;

    public LinearSpacingItemDecoration(int spacing, int edgeSpacing) {
        this(spacing, edgeSpacing, false);
    }

    public LinearSpacingItemDecoration(int spacing, int edgeSpacing, boolean includeEdge) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Only a LinearLayoutManager, or a subclass, set to HORIZONTAL counts as horizontal; any
        // other manager gets vertical offsets.
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        int start = position == 0 ? edgeSpacing : 0;
        // Example, vertical, spacing 8, edgeSpacing 16, three items: item 0 gets top 16 and bottom
        // 8, item 1 gets top 0 and bottom 8, item 2 gets top 0 and bottom 16. A lone item gets 16
        // on both ends.
        int end = position == count - 1 ? edgeSpacing : spacing;
        int side = includeEdge ? spacing : 0;
        if (horizontal) {
            outRect.set(start, side, end, side);
        } else {
            outRect.set(side, start, side, end);
        }
    }
}
