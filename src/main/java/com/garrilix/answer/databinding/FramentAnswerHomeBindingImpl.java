/*
 * Binds the answer home screen layout: it maps the inflated views into the base class fields,
 * tracks which inputs changed in a bit mask, and pushes page and withdraw state into the included
 * default page binding. Setters store a value, set its dirty bit under the lock on this, notify
 * observers and request a rebind. executeBindings later snapshots and clears the mask and runs
 * only the steps whose bits are set. Three included bindings (top bar, bottom progress bar,
 * default page) are invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this one. Clicks on ivShare are routed to whatever rank handler is current at
 * click time.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment;
import com.garrilix.common.network.DefaultPageState;
import com.garrilix.common.network.HomeUiState;

import unnamed.ViewClickListener;

public class FramentAnswerHomeBindingImpl extends FramentAnswerHomeBinding implements ViewClickListener.Listener {

    /**
     * Describes the included layouts. Root slot 0 holds layout_default_page at binding index 5,
     * and slot 1 holds the top bar at index 3 and the bottom progress bar at index 4. The 27 is
     * the total size of the binding array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {5},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sIncludes.setIncludes(1, 
            new String[] {"view_home_top_bar", "view_bottom_progress_bar"},
            new int[] {3, 4},
            new int[] {com.garrilix.answer.R.layout.view_home_top_bar,
                com.garrilix.answer.R.layout.view_bottom_progress_bar});
        // Maps view ids to binding array indices 6 to 26 so that mapBindings can place views that
        // have ids but no bound expressions. Indices 0 to 5 are filled from tags and includes
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.answer.R.id.pull_refresh_layout, 6);
        sViewsWithIds.put(com.garrilix.answer.R.id.srl, 7);
        sViewsWithIds.put(com.garrilix.answer.R.id.fl_status_bar, 8);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_home_top_bg, 9);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_top_title, 10);
        sViewsWithIds.put(com.garrilix.answer.R.id.vf_rolling_info, 11);
        sViewsWithIds.put(com.garrilix.answer.R.id.lav_task, 12);
        sViewsWithIds.put(com.garrilix.answer.R.id.red_anim_start, 13);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_role, 14);
        sViewsWithIds.put(com.garrilix.answer.R.id.lav_unWithdraw, 15);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line_four, 16);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_no_withdraw_rent_time, 17);
        sViewsWithIds.put(com.garrilix.answer.R.id.gp_no_withdraw, 18);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_start_up, 19);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_energy_anim_over, 20);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line, 21);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line_two, 22);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_thousands_yuan_tip, 23);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_notice_info, 24);
        sViewsWithIds.put(com.garrilix.answer.R.id.lav_task_lookup, 25);
        sViewsWithIds.put(com.garrilix.answer.R.id.lav_task_take_award, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Root FrameLayout at binding index 0. The mboundView1 field above is the ConstraintLayout at
     * index 1 that hosts the top bar and progress bar includes.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Click listener built once in the constructor and attached to ivShare on the first pass, when
     * the invalidateAll bit 0x40 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    /**
     * Bit mask of pending changes, laid out in the flag mapping at the end of the class. The value
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 0x40. After
     * construction, every read or write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Public constructor. mapBindings walks the view tree under root and fills a 27-slot array
     * using sIncludes and sViewsWithIds, which the private constructor then unpacks.
     */
    public FramentAnswerHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FramentAnswerHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local fields watched through onFieldChange, one per included
        // binding (ids 0 to 2). Each argument casts the view or include binding found at its array
        // index.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[5]
            , (com.garrilix.answer.databinding.ViewHomeTopBarBinding) bindings[3]
            , (com.garrilix.answer.databinding.ViewBottomProgressBarBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[22]
            , (android.widget.ViewFlipper) bindings[11]
            );
        // Links each included binding to this one, so their rebind requests are handled by this
        // binding's pass.
        setContainedBinding(this.defaultPage);
        setContainedBinding(this.includeHomeTopBar);
        setContainedBinding(this.includePassProgressBar);
        // Tags on the views that were found by tag are cleared. Root is then tagged with this
        // binding, so the binding can be found again from the root view.
        this.ivShare.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new ViewClickListener(this, 1);
        // Schedules the first full bind, so ivShare gets its listener and the default page gets
        // both states.
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than ORing it, which drops any other pending bits. That is enough
     * because 0x40 passes every mask in executeBindings (0x60, 0x48, 0x40), so every step reruns.
     * The included bindings are invalidated before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        includeHomeTopBar.invalidateAll();
        includePassProgressBar.invalidateAll();
        defaultPage.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's mask is nonzero or any of the three included bindings
     * has work of its own. The lock covers only the read of the local mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHomeTopBar.hasPendingBindings()) {
            return true;
        }
        if (includePassProgressBar.hasPendingBindings()) {
            return true;
        }
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable homeUiState is stored through setWithdrawState, and pageState through
        // setPageState. Unknown ids change nothing and return false.
        if (BR.homeUiState == variableId) {
            setWithdrawState((com.garrilix.common.network.HomeUiState) variable);
        }
        else if (BR.presenter == variableId) {
            // The presenter variable id lands in mRankHandler through setRankHandler.
            setRankHandler((com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler) variable);
        }
        else if (BR.pageState == variableId) {
            setPageState((com.garrilix.common.network.DefaultPageState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankHandler(@Nullable AnswerHomeFragment.RankClickHandler presenter) {
        this.mRankHandler = presenter;
        synchronized(this) {
            // Flag 4. executeBindings never tests it, because the click handler reads mRankHandler
            // at click time, so a new presenter takes effect without a rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setWithdrawState(@Nullable HomeUiState withdrawState) {
        this.mWithdrawState = withdrawState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.homeUiState);
        super.requestRebind();
    }

    @Override
    public void setPageState(@Nullable DefaultPageState pageState) {
        this.mPageState = pageState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.pageState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeHomeTopBar.setLifecycleOwner(lifecycleOwner);
        includePassProgressBar.setLifecycleOwner(lifecycleOwner);
        defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomProgressBar((com.garrilix.answer.databinding.ViewBottomProgressBarBinding) object, fieldId);
            case 1 :
                return onChangeTopBar((com.garrilix.answer.databinding.ViewHomeTopBarBinding) object, fieldId);
            case 2 :
                return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice from the include counts: it sets bit 0x1 and returns true, and other
     * field ids are ignored. executeBindings tests no mask containing bits 0x1 to 0x4, so these
     * bits only keep hasPendingBindings true until the next pass clears them.
     */
    private boolean onChangeBottomProgressBar(com.garrilix.answer.databinding.ViewBottomProgressBarBinding BottomProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBar(com.garrilix.answer.databinding.ViewHomeTopBarBinding TopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the mask in one locked step, so a setter called during this pass
        // marks a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.HomeUiState withdrawState = mWithdrawState;
        com.garrilix.common.network.DefaultPageState pageState = mPageState;
        // Mask 0x60 is pageState (0x20) or invalidateAll (0x40). Example: after only setPageState,
        // dirty is 0x20. 0x20 & 0x60 is nonzero, so this step runs, while 0x20 & 0x48 and 0x20 &
        // 0x40 are zero, so the next two steps are skipped.
        if ((dirtyFlags & 0x60L) != 0) {
            this.defaultPage.setPageViewModel(pageState);
        }
        // Mask 0x48 is withdrawState (0x8) or invalidateAll (0x40).
        if ((dirtyFlags & 0x48L) != 0) {
            this.defaultPage.setPageState(withdrawState);
        }
        // The listener is attached only on full invalidation, because mCallback36 never changes
        // after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.ivShare.setOnClickListener(mCallback36);
        }
        // Included bindings run after the values above have been pushed into defaultPage, so its
        // pass sees them.
        executeBindingsOn(includeHomeTopBar);
        executeBindingsOn(includePassProgressBar);
        executeBindingsOn(defaultPage);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler presenter = mRankHandler;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): bottomProgressBar
        flag 1 (0x2L): topBar
        flag 2 (0x4L): defaultPage
        flag 3 (0x8L): withdrawState
        flag 4 (0x10L): presenter
        flag 5 (0x20L): pageState
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
