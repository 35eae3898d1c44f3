/*
 * Keeps a tab-switching dialog's views in step with four bound values: a tab index, a click
 * handler, a HomeUiState and a DefaultPageState. Each setter stores its value, sets its own bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed, while bit 0x20, set by invalidateAll, forces every update.
 * The tab index picks the text colours of the two tabs and the background of their container. Both
 * state objects go to an included default-page binding, and taps on the tabs come back through
 * _internalCallbackOnClick to the handler.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.widget.PullRefreshLayout;

import unnamed.ViewClickListener;

public class DialogGameTaskBindingImpl extends DialogGameTaskBinding implements ViewClickListener.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final LayoutDefaultPageBinding layoutDefaultPage;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20. The
     * bits are 0x2 taskInfo, 0x4 listener, 0x8 tabIndex, 0x10 pageState and 0x20 full rebind.
     */
    private long mDirtyFlags = -1;

    static {
        // Eight binding slots: 0 root, 1 llTabs, 2 and 3 the two tab texts, 4 the FrameLayout
        // holding the include, 5 the included binding, 6 and 7 the views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The layout_default_page include sits inside the view in slot 4, and its binding is
        // placed in slot 5.
        sIncludes.setIncludes(4, new String[]{"layout_default_page"}, new int[]{5}, new int[]{com.garrilix.common.R.layout.layout_default_page});
        // Views found by id rather than by binding tag: the pull-refresh layout lands in slot 6
        // and the task list in slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_refresh_layout, 6);
        sViewsWithIds.put(R.id.rv_task, 7);
    }

    public DialogGameTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the eight-slot array that the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogGameTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[1], (PullRefreshLayout) bindings[6],
                (RecyclerView) bindings[7], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        // Clears the binding tag left on each view once it has been mapped into a field.
        this.llTabs.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.layoutDefaultPage = (LayoutDefaultPageBinding) bindings[5];
        setContainedBinding(this.layoutDefaultPage);
        this.tvTabLeft.setTag(null);
        this.tvTabRight.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are what _internalCallbackOnClick switches on to tell the left tab from the
        // right.
        mCallback1 = new ViewClickListener(this, 1);
        mCallback2 = new ViewClickListener(this, 2);
        // Must come after layoutDefaultPage is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a bit that a setter sets on another
        // thread during this pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.HomeUiState taskInfo = this.taskInfo;
        java.lang.Integer tabIndex = this.tabIndex;
        android.graphics.drawable.Drawable androidXAppCompatContentResResourcesGetDrawableTvTabRightLlTabsContextComGarrilixAnswerRPicTabLeftGamePicTabRightGame = null;
        com.garrilix.common.network.DefaultPageState pageState = this.viewModel;
        int androidXDatabindingViewDataBindingSafeUnboxtabIndex = 0;
        boolean tabIndexEq2 = false;
        boolean tabIndexEq1 = false;
        int colorFromResourceTvTabRightComGarrilixAnswerRColorColorBrown = 0;
        int colorFromResourceTvTabLeftComGarrilixAnswerRColorWhiteComGarrilixAnswerRColorColorBrown = 0;

        // Runs when tabIndex changed or on a full rebind (0x8 or 0x20). A null tabIndex unboxes to
        // 0 and matches neither tab, so both texts get color_896433 and the container gets
        // pic_tab_right_game. With 1 the left text turns white and the container gets
        // pic_tab_left_game. With 2 the right text turns white and the background stays
        // pic_tab_right_game.
        if ((dirtyFlags & 0x28L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(tabIndex)
                androidXDatabindingViewDataBindingSafeUnboxtabIndex = androidx.databinding.ViewDataBinding.safeUnbox(tabIndex);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(tabIndex)) == (2)
                tabIndexEq2 = (androidXDatabindingViewDataBindingSafeUnboxtabIndex) == (2);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(tabIndex)) == (1)
                tabIndexEq1 = (androidXDatabindingViewDataBindingSafeUnboxtabIndex) == (1);
            if((dirtyFlags & 0x28L) != 0) {
                if(tabIndexEq2) {
                        dirtyFlags |= 0x200L;

                } else {
                        dirtyFlags |= 0x100L;

                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(tabIndexEq1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }

            // read (((androidx.databinding.ViewDataBinding.safeUnbox(tabIndex)) == (2)) ? (@color/white) : (@color/color_896433))
            colorFromResourceTvTabRightComGarrilixAnswerRColorColorBrown = tabIndexEq2 ? androidx.databinding.ViewDataBinding.getColorFromResource(tvTabRight, R.color.white) : androidx.databinding.ViewDataBinding.getColorFromResource(tvTabRight, R.color.color_896433);
            // read (((androidx.databinding.ViewDataBinding.safeUnbox(tabIndex)) == (1)) ? (@color/white) : (@color/color_896433))
            colorFromResourceTvTabLeftComGarrilixAnswerRColorWhiteComGarrilixAnswerRColorColorBrown = tabIndexEq1 ? androidx.databinding.ViewDataBinding.getColorFromResource(tvTabLeft, R.color.white) : androidx.databinding.ViewDataBinding.getColorFromResource(tvTabLeft, R.color.color_896433);
            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(llTabs.getContext(), ((androidx.databinding.ViewDataBinding.safeUnbox(tabIndex)) == (1)) ? (@drawable/pic_tab_left_game) : (@drawable/pic_tab_right_game))
            androidXAppCompatContentResResourcesGetDrawableTvTabRightLlTabsContextComGarrilixAnswerRPicTabLeftGamePicTabRightGame = androidx.appcompat.content.res.AppCompatResources.getDrawable(llTabs.getContext(), tabIndexEq1 ? R.drawable.pic_tab_left_game : R.drawable.pic_tab_right_game);
        }

        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llTabs, androidXAppCompatContentResResourcesGetDrawableTvTabRightLlTabsContextComGarrilixAnswerRPicTabLeftGamePicTabRightGame);
            this.tvTabLeft.setTextColor(colorFromResourceTvTabLeftComGarrilixAnswerRColorWhiteComGarrilixAnswerRColorColorBrown);
            this.tvTabRight.setTextColor(colorFromResourceTvTabRightComGarrilixAnswerRColorColorBrown);
        }
        // 0x30 means pageState changed or a full rebind. The DefaultPageState kept in the
        // viewModel field becomes the included layout's page view model.
        if ((dirtyFlags & 0x30L) != 0) {

            this.layoutDefaultPage.setPageViewModel(pageState);
        }
        // 0x22 means taskInfo changed or a full rebind. The HomeUiState becomes the included
        // layout's page state.
        if ((dirtyFlags & 0x22L) != 0) {

            this.layoutDefaultPage.setPageState(taskInfo);
        }
        // Click listeners are attached only on a full rebind. setListener needs no view update,
        // because the handler is read at the moment of the tap.
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvTabLeft.setOnClickListener(mCallback1);
            this.tvTabRight.setOnClickListener(mCallback2);
        }
        // Lets the included binding apply its own pending changes within this same pass.
        executeBindingsOn(layoutDefaultPage);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if either this binding or the included one still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x20 alone already makes every block in
                // executeBindings run.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated too, so it rewrites all of its values in the same
        // pass.
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes under the same lifecycle owner.
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
        }
        else if (BR.taskInfo == variableId) {
            setTaskInfo((com.garrilix.common.network.HomeUiState) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler) variable);
        }
        else if (BR.tabIndex == variableId) {
            setTabIndex((java.lang.Integer) variable);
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
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel ViewModel) {
    }
    @Override
    public void setTabIndex(@Nullable java.lang.Integer TabIndex) {
        // Setting bit 0x8 makes the next pass recompute the tab colours and background.
        this.tabIndex = TabIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tabIndex);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectnull = false;



        // The handler is read once into a local before the switch, and a null handler makes a tap
        // do nothing. Source 1 is the left tab and calls onTab1Click; source 2 is the right tab
        // and calls onTab2Click.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectnull = (listener) != (null);
                if (listenerJavaLangObjectnull) {

                    listener.onTab1Click();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectnull = (listener) != (null);
                if (listenerJavaLangObjectnull) {

                    listener.onTab2Click();
                }
                break;
            }
        }
    }
    @Override
    public void setTaskInfo(@Nullable com.garrilix.common.network.HomeUiState TaskInfo) {
        this.taskInfo = TaskInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.taskInfo);
        super.requestRebind();
    }
    @Override
    public void setPageState(@Nullable com.garrilix.common.network.DefaultPageState PageState) {
        // Stored in the inherited viewModel field, which executeBindings reads back as pageState.
        this.viewModel = PageState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pageState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind here.
        return false;
    }
}
