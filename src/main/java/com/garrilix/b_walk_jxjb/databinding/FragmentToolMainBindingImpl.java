/*
 * Concrete binding for fragment_tool_main with no variables and no observed fields. Its only
 * binding work is a fixed size and padding applied to the circular progress bar through
 * CircularProgressBindingAdapter. The constructor maps 15 views, clears the tags of the progress
 * bar and the root, and calls invalidateAll. The next executeBindings sees bit 0x1 and applies the
 * fixed values; after that the flags are zero and later passes do nothing until invalidateAll runs
 * again.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.b_walk_jxjb.R;

import unnamed.CircularProgressBindingAdapter;

public class FragmentToolMainBindingImpl extends FragmentToolMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-mapped views fill slots 2 to 14; slot 0 is the root and slot 1 is the progress bar, the
     * only view with a binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so bindings count as pending until the constructor's invalidateAll
     * sets 0x1.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.top_bg, 4);
        sViewsWithIds.put(R.id.time_tv, 5);
        sViewsWithIds.put(R.id.time_unit_tv, 6);
        sViewsWithIds.put(R.id.qk_number_tv, 7);
        sViewsWithIds.put(R.id.qk_unit_tv, 8);
        sViewsWithIds.put(R.id.gl_number_tv, 9);
        sViewsWithIds.put(R.id.gl_unit_tv, 10);
        sViewsWithIds.put(R.id.step_number_tv, 11);
        sViewsWithIds.put(R.id.goal_step_number_tv, 12);
        sViewsWithIds.put(R.id.start_tv, 13);
        sViewsWithIds.put(R.id.chartView, 14);
    }

    public FragmentToolMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentToolMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; the views follow the base
        // constructor's positional order.
        super(bindingComponent, root, 0
            , (com.garrilix.b_walk_jxjb.widget.DoubleLineChatView) bindings[14]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[1]
            , (FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.hjq.shape.view.ShapeView) bindings[4]
            );
        // Clears the tag mapBindings used to locate the progress bar.
        this.progressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll; the numbers are literal arguments passed as they stand to
        // the adapter's size and padding methods.
        if ((dirtyFlags & 0x1L) != 0) {

            CircularProgressBindingAdapter.setSize(this.progressBar, 258, 258, 0);
            CircularProgressBindingAdapter.setPadding(this.progressBar, 0, 40, 0, 0);
        }
    }
}
