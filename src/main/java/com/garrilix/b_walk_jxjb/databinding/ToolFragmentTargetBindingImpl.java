/*
 * Binds the target screen: the view model's clockState LiveData decides whether the shape layout
 * is shown, and three clickable views send clicks to the bound handler. Clicks travel through
 * CallbackClickListener objects built with ids 1 to 3, which call back into handleClick here. The
 * handler is read at click time, so it may be set before or after the listeners are attached.
 * Dirty bits set by setViewModel, setClickHandler, invalidateAll and onFieldChange decide what
 * executeBindings refreshes.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.b_walk_jxjb.BR;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.viewmodel.ToolTargetViewModel;

import unnamed.CallbackClickListener;

public class ToolFragmentTargetBindingImpl extends ToolFragmentTargetBinding implements CallbackClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 hold the three bound views located by tag, and slots 4 to 10 come from
        // these ids, giving the 11 entries passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.appCompatImageView, 5);
        sViewsWithIds.put(R.id.rvSport, 6);
        sViewsWithIds.put(R.id.appCompatImageView2, 7);
        sViewsWithIds.put(R.id.textView3, 8);
        sViewsWithIds.put(R.id.appCompatImageView4, 9);
        sViewsWithIds.put(R.id.rvClockIn, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These bound views are held only here, since the base class does not expose them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView clickableImage;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat clickableLayout;
    @NonNull
    private final com.hjq.shape.layout.ShapeLinearLayout shapeLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ToolFragmentTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is used for clockState in executeBindings and onFieldChange;
        // the remaining views go to the base class, which keeps only the two RecyclerViews.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.clickableImage.setTag(null);
        this.clickableLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.clickableLayout.setTag(null);
        this.shapeLayout = (com.hjq.shape.layout.ShapeLinearLayout) bindings[3];
        this.shapeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new CallbackClickListener(this, 2);
        // Each listener carries its source id for handleClick: 1 for clickableImage, 2 for
        // clickableLayout and 3 for shapeLayout. They are built before invalidateAll so the first
        // pass can attach them.
        mCallback3 = new CallbackClickListener(this, 3);
        mCallback1 = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in mask 0xb, so visibility is recomputed, and 0x8 is the only bit that
                // attaches the click listeners.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ToolTargetViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetFragment.ManageClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolTargetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in mask 0xb, so a new view model makes clockState be re-read and moves the
            // LiveData registration over to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetFragment.ManageClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x4 is tested by no mask in executeBindings, so the resulting pass changes no
            // view; the new handler is picked up from mClickHandler on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is clockState, registered in executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onClockStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onClockStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ClockState, int fieldId) {
        // A clockState change sets 0x1, which is in 0xb, so only the visibility of shapeLayout is
        // recomputed.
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
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so bits set during the pass lead to another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelClockStateViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelClockState = null;
        java.lang.Boolean viewModelClockStateAndroidxLifecycleMutableLiveDataJavaLangBooleanJavaLangBooleanViewViewModelClockState = null;
        boolean viewModelClockStateAndroidxLifecycleMutableLiveDataJavaLangBooleanJavaLangBooleanViewViewModelClockStateViewModel1 = false;
        com.garrilix.b_walk_jxjb.viewmodel.ToolTargetViewModel viewModel1 = mViewModel;

        // 0xb combines clockState (0x1), view model (0x2) and invalidateAll (0x8); any of them
        // recomputes the visibility.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel1 != null) {
                    // read viewModel.getClockState()
                    viewModelClockState = viewModel1.getClockState();
                }
                // With no view model the LiveData is null, and registering null removes any
                // earlier observer in slot 0.
                updateLiveDataRegistration(0, viewModelClockState);


                if (viewModelClockState != null) {
                    // read viewModel.getClockState().getValue()
                    viewModelClockStateAndroidxLifecycleMutableLiveDataJavaLangBooleanJavaLangBooleanViewViewModelClockState = viewModelClockState.getValue();
                }


                // read safeUnbox(viewModel.getClockState().getValue())
                viewModelClockStateAndroidxLifecycleMutableLiveDataJavaLangBooleanJavaLangBooleanViewViewModelClockStateViewModel1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelClockStateAndroidxLifecycleMutableLiveDataJavaLangBooleanJavaLangBooleanViewViewModelClockState);
            // safeUnbox turns null into false, so a missing view model, a null LiveData or an
            // unset value all give GONE, while true gives VISIBLE; the 0x20 and 0x10 bits only
            // record the branch in the local copy of the flags.
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelClockStateAndroidxLifecycleMutableLiveDataJavaLangBooleanJavaLangBooleanViewViewModelClockStateViewModel1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read safeUnbox(viewModel.getClockState().getValue()) ? View.VISIBLE : View.GONE
                viewModelClockStateViewVISIBLEViewGONE = ((viewModelClockStateAndroidxLifecycleMutableLiveDataJavaLangBooleanJavaLangBooleanViewViewModelClockStateViewModel1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full invalidate such as the first pass; they never need
        // re-attaching because they look up the handler when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.clickableImage.setOnClickListener(mCallback1);
            this.clickableLayout.setOnClickListener(mCallback2);
            this.shapeLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.shapeLayout.setVisibility(viewModelClockStateViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull1 = false;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull2 = false;
        // clickHandler
        com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetFragment.ManageClickHandler clickHandler = mClickHandler;



        // All three source ids call the same navigateToManage; when no handler is set, the click
        // is ignored.
        switch(sourceId) {
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull2 = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull2) {



                    clickHandler.navigateToManage();
                }
                break;
            }
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull1 = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull1) {



                    clickHandler.navigateToManage();
                }
                break;
            }
            case 3: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.navigateToManage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.clockState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.clockState.getValue()
        flag 5 (0x20L): viewModel.clockState.getValue()
    flag mapping end*/
}
