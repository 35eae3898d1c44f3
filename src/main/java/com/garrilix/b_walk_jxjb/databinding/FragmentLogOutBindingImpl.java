/*
 * Binds the log-out layout to a LogOutViewModel and a LogOutFragment.ProxyClick. Two LiveData
 * values from the view model set the visibility of a pair of views, and the background and enabled
 * state of two clickable views, while clicks go to the ProxyClick. Setters and LiveData changes OR
 * bits into mDirtyFlags and request a rebind; executeBindings then takes and clears those bits and
 * updates only the views whose inputs changed. The bits are 0x1 (visible LiveData changed), 0x2
 * (loading LiveData changed), 0x4 (view model replaced), 0x8 (ProxyClick replaced) and 0x10 (full
 * invalidation).
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.BR;

import unnamed.OnClickCallback;

public class FragmentLogOutBindingImpl extends FragmentLogOutBinding implements OnClickCallback.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their binding slots (4, 5, 6); slots 0
     * to 3 hold the root and the three views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 3 view: its background follows the loading LiveData and its clicks reach
     * toggleAgreement.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Attached to textView; a click comes back to _internalCallbackOnClick with source id 1, which
     * calls toClearUser.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Attached to mboundView3; a click comes back with source id 2, which calls toggleAgreement.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 4);
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.webview_id, 6);
    }

    public FragmentLogOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the inflated root, placing the id-mapped views in
        // slots 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLogOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the LiveData slots 0 (visible) and 1 (loading) used by
        // updateLiveDataRegistration; the views follow the base constructor's parameter order,
        // each cast from its slot.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.hjq.bar.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.garrilix.common.webview.JLWebView) bindings[6]
            );
        // Clears the tag each bound view carried so that mapBindings could find it.
        this.linearLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickCallback(this, 1);
        // The id given to each OnClickCallback selects the branch in _internalCallbackOnClick.
        mCallback2 = new OnClickCallback(this, 2);
        // Marks a full invalidation, so the first executeBindings computes every binding and
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them in, because 0x10 is inside every mask
        // executeBindings tests, so one pass rebuilds everything.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit waits for executeBindings, including the 0x8 ProxyClick bit
        // that changes no view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel and click ids return true, and every other id returns false; a
        // non-null object of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.b_walk_jxjb.viewmodel.LogOutViewModel) variable);
        }
        else if (BR.click == variableId) {
            setProxyClick((com.garrilix.b_walk_jxjb.ui.fragment.LogOutFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.b_walk_jxjb.viewmodel.LogOutViewModel ViewModel) {
        // 0x4 falls inside both the 0x15 and 0x16 masks, so a new view model makes the next pass
        // re-read and re-register both LiveData.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.garrilix.b_walk_jxjb.ui.fragment.LogOutFragment.ProxyClick ProxyClick) {
        this.proxyClick = ProxyClick;
        synchronized(this) {
            // 0x8 is in no executeBindings mask. The click callbacks read proxyClick only when a
            // click happens, so no view needs updating.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots: 0 is the visible LiveData
        // and 1 is the loading LiveData; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibleData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibleData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleData, int fieldId) {
        // Only a whole-value change (BR._all) marks the visibility path; returning true tells the
        // base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingData, int fieldId) {
        // Sets 0x2, which only the 0x16 background and enabled-state path reads.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and gets its own pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisibleData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingData = null;
        int viewModelVisibleDataViewVISIBLEViewGONE = 0;
        com.garrilix.b_walk_jxjb.viewmodel.LogOutViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable viewModelLoadingDataTvLogOutDrawableShapeBgBtn23d6a8TvLogOutDrawableShapeBgBtnE0e0e0 = null;
        java.lang.Boolean viewModelLoadingDataBooleanTrue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleData = false;
        android.graphics.drawable.Drawable mboundView3DrawableIcLogOutSelectMboundView3DrawableIcLogOutNormal = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingDataBooleanTrue = false;

        // 0x17 collects every bit that requires reading the view model; a pass with only 0x8 set
        // skips all of it.
        if ((dirtyFlags & 0x17L) != 0) {


                // Example: a change to the visible LiveData sets only 0x1; 0x1 & 0x15 is nonzero
                // and 0x1 & 0x16 is zero, so visibility is recomputed and the backgrounds are left
                // alone.
                if((dirtyFlags & 0x15L) != 0) {

                        // getFinished supplies the LiveData that drives visibility; with a null
                        // view model it stays null and safeUnbox yields false, so both views go
                        // GONE.
                        if (viewModel != null) {
                            // read viewModel.visibleData
                            viewModelVisibleData = viewModel.getFinished();
                        }
                        // Registering under slot 0 makes later changes to this LiveData come back
                        // through onFieldChange with local field id 0.
                        updateLiveDataRegistration(0, viewModelVisibleData);

                        if (viewModelVisibleData != null) {
                            // read viewModel.visibleData.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleData.getValue());
                        }

                        // The 0x40 and 0x20 bits go only into the local copy and record which
                        // branch was taken.
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleData) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibleData.getValue()) ? View.VISIBLE : View.GONE
                        viewModelVisibleDataViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleData ? View.VISIBLE : View.GONE;
                }

                if((dirtyFlags & 0x16L) != 0) {

                        // getLoading supplies the LiveData that drives both backgrounds and
                        // textView's enabled state.
                        if (viewModel != null) {
                            // read viewModel.loadingData
                            viewModelLoadingData = viewModel.getLoading();
                        }
                        // Registering under slot 1 routes later changes to
                        // onChangeViewModelLoadingData.
                        updateLiveDataRegistration(1, viewModelLoadingData);

                        if (viewModelLoadingData != null) {
                            // read viewModel.loadingData.getValue()
                            viewModelLoadingDataBooleanTrue = viewModelLoadingData.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingData.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingDataBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingDataBooleanTrue);

                        // A true value picks shape_bg_btn_23d6a8 for textView and
                        // ic_log_out_select for mboundView3 and enables textView; false or null
                        // picks shape_bg_btn_e0e0e0 and ic_log_out_normal and disables it.
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingDataBooleanTrue) {
                                dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingData.getValue()) ? @drawable/shape_bg_btn_23d6a8 : @drawable/shape_bg_btn_e0e0e0
                        viewModelLoadingDataTvLogOutDrawableShapeBgBtn23d6a8TvLogOutDrawableShapeBgBtnE0e0e0 = AppCompatResources.getDrawable(this.textView.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingDataBooleanTrue ? R.drawable.shape_bg_btn_23d6a8 : R.drawable.shape_bg_btn_e0e0e0);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingData.getValue()) ? @drawable/ic_log_out_select : @drawable/ic_log_out_normal
                        mboundView3DrawableIcLogOutSelectMboundView3DrawableIcLogOutNormal = AppCompatResources.getDrawable(this.mboundView3.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingDataBooleanTrue ? R.drawable.ic_log_out_select : R.drawable.ic_log_out_normal);
                }
        }
        // linearLayout and textView receive the same value, so they always show and hide together.
        if ((dirtyFlags & 0x15L) != 0) {

            this.linearLayout.setVisibility(viewModelVisibleDataViewVISIBLEViewGONE);
            this.textView.setVisibility(viewModelVisibleDataViewVISIBLEViewGONE);
        }
        // Listeners are reattached only on a full invalidation; a new ProxyClick (0x8) needs no
        // reattachment because the callbacks look it up on each click.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback2);
            this.textView.setOnClickListener(mCallback1);
        }
        // These values are written under the same mask that computed them, so the initial null and
        // false locals never reach the views.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, mboundView3DrawableIcLogOutSelectMboundView3DrawableIcLogOutNormal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textView, viewModelLoadingDataTvLogOutDrawableShapeBgBtn23d6a8TvLogOutDrawableShapeBgBtnE0e0e0);
                // While loading is false, textView is disabled and does not fire its toClearUser
                // callback from touches.
                this.textView.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingDataBooleanTrue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickCallback was built with: 1 for textView and 2 for
        // mboundView3.
        switch(sourceId) {
            case 1: {
                com.garrilix.b_walk_jxjb.ui.fragment.LogOutFragment.ProxyClick proxyClick = this.proxyClick;
                boolean proxyClickJavaLangObjectNull = false;



                // The field is read into a local and null-checked, so a click before
                // setProxyClick, or after it is set to null, does nothing.
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.toClearUser();
                }
                break;
            }
            case 2: {
                com.garrilix.b_walk_jxjb.ui.fragment.LogOutFragment.ProxyClick proxyClick = this.proxyClick;
                boolean proxyClickJavaLangObjectNull = false;



                // The same null guard applies: without a ProxyClick, a click on mboundView3 is
                // ignored.
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.toggleAgreement();
                }
                break;
            }
        }
    }
}
