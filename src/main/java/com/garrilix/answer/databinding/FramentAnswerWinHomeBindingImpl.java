/*
 * Implements the win home binding. The constructor maps the 18-slot view array into the base
 * fields and schedules a full bind. Setters record which of the two state values changed in a bit
 * mask, and executeBindings forwards the changed values into the included default page binding
 * before running that binding's own pass. Mask reads and writes are guarded by synchronized(this).
 * The included binding is invalidated, checked for pending work and given the lifecycle owner
 * alongside this one.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.common.network.DefaultPageState;
import com.garrilix.common.network.HomeUiState;

public class FramentAnswerWinHomeBindingImpl extends FramentAnswerWinHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots in all. Root slot 0 holds the layout_default_page include at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Views that have ids but no expressions are placed by id at indices 2 to 17. Index 0, the
        // root, is found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.answer.R.id.pull_refresh_layout, 2);
        sViewsWithIds.put(com.garrilix.answer.R.id.fl_status_bar, 3);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_bg_header, 4);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line_one, 5);
        sViewsWithIds.put(com.garrilix.answer.R.id.vf_rolling_info, 6);
        sViewsWithIds.put(com.garrilix.answer.R.id.scl_music_switch, 7);
        sViewsWithIds.put(com.garrilix.answer.R.id.siv_music_switch, 8);
        sViewsWithIds.put(com.garrilix.answer.R.id.stv_rule, 9);
        sViewsWithIds.put(com.garrilix.answer.R.id.cl_main, 10);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_pass_progress_rent_time, 11);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_description, 12);
        sViewsWithIds.put(com.garrilix.answer.R.id.tpb_pass_progressbar, 13);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_thousands_withdraw, 14);
        sViewsWithIds.put(com.garrilix.answer.R.id.rv_pass_list, 15);
        sViewsWithIds.put(com.garrilix.answer.R.id.stv_scroll_tip, 16);
        sViewsWithIds.put(com.garrilix.answer.R.id.cl_go_answer, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Pending-change bits, laid out in the flag mapping at the end of the class. The value -1
     * keeps everything dirty until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FramentAnswerWinHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FramentAnswerWinHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched: the included default page, reported to onFieldChange as id
        // 0. The arguments follow the base constructor's parameter order, each cast from its array
        // slot.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            , (com.garrilix.common.widget.TextProgressBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[5]
            , (android.widget.ViewFlipper) bindings[6]
            );
        // Links the include so that its rebind requests go through this binding.
        setContainedBinding(this.defaultPageBinding);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        defaultPageBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultPageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // homeUiState goes to setHomeUiState, and the pageState variable id is stored as
        // progressUiState. Unknown ids change nothing and return false.
        if (BR.homeUiState == variableId) {
            setHomeUiState((com.garrilix.common.network.HomeUiState) variable);
        }
        else if (BR.pageState == variableId) {
            setProgressUiState((com.garrilix.common.network.DefaultPageState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressUiState(@Nullable DefaultPageState progressUiState) {
        this.progressUiState = progressUiState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageState);
        super.requestRebind();
    }

    @Override
    public void setHomeUiState(@Nullable HomeUiState homeUiState) {
        this.homeUiState = homeUiState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.homeUiState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        defaultPageBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Take and clear the mask under the lock, so setters that race with this pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.HomeUiState homeUiState = this.homeUiState;
        com.garrilix.common.network.DefaultPageState progressUiState = this.progressUiState;
        // Mask 0xc covers progressUiState (0x4) and invalidateAll (0x8). Example: after only
        // setHomeUiState, dirty is 0x2. 0x2 & 0xc is zero, so this step is skipped, while 0x2 &
        // 0xa is 0x2, so the next step runs.
        if ((dirtyFlags & 0xcL) != 0) {
            this.defaultPageBinding.setPageViewModel(progressUiState);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.defaultPageBinding.setPageState(homeUiState);
        }
        // Runs after both values have been pushed, so the include binds with them.
        executeBindingsOn(defaultPageBinding);
    }
    /* flag mapping
        flag 0 (0x1L): defaultPage
        flag 1 (0x2L): homeUiState
        flag 2 (0x4L): progressUiState
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
