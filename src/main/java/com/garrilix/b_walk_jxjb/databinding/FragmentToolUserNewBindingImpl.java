/*
 * Implements the tool/user screen binding. It maps the layout's views into a 26-slot array and
 * observes two LiveData sources from ToolUseModel: meConfig, which holds a ToolMeFragmentResult,
 * and toolState, which holds a Boolean. Their values go into the user name text and into the
 * action button's text color and background. Each setter and each LiveData change ORs a bit into
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits under the
 * same lock and refreshes only the views whose masks match. Clicks on three views come back
 * through BindingClickListener into _internalCallbackOnClick, which forwards them to the current
 * ClickHandler.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garrilix.b_walk_jxjb.BR;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.common.bean.ToolMeFragmentResult;

import unnamed.BindingClickListener;
import unnamed.ImageBindingAdapter;

public class FragmentToolUserNewBindingImpl extends FragmentToolUserNewBinding implements BindingClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This map assigns array slots 6 to 25 to views located by id. Slots 0 to 5, used below
        // for scrollRoot, avatarImage, userName, actionText, topButton and backIcon, are not
        // listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 6);
        sViewsWithIds.put(R.id.topBg, 7);
        sViewsWithIds.put(R.id.id_tv, 8);
        sViewsWithIds.put(R.id.sclThisWeek, 9);
        sViewsWithIds.put(R.id.tvThisWeek, 10);
        sViewsWithIds.put(R.id.tvTimeValue, 11);
        sViewsWithIds.put(R.id.tvTime, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.tvDistanceValue, 14);
        sViewsWithIds.put(R.id.tvDistance, 15);
        sViewsWithIds.put(R.id.line2, 16);
        sViewsWithIds.put(R.id.tvConsumeValue, 17);
        sViewsWithIds.put(R.id.tvConsume, 18);
        sViewsWithIds.put(R.id.sclWeight, 19);
        sViewsWithIds.put(R.id.tvWeight, 20);
        sViewsWithIds.put(R.id.tvWeightValue, 21);
        sViewsWithIds.put(R.id.tvBMI, 22);
        sViewsWithIds.put(R.id.tvBMIValue, 23);
        sViewsWithIds.put(R.id.tvContrast, 24);
        sViewsWithIds.put(R.id.rvUser, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback3;
    @Nullable
    private final android.view.View.OnClickListener clickCallback1;
    @Nullable
    private final android.view.View.OnClickListener clickCallback2;
    // runtime flagsInfo for data binding
    // 0x1: user live data, 0x2: state live data, 0x4: imageUrl, 0x8: viewModel, 0x10: handler, 0x20: rebind all
    private long mDirtyFlags = -1L;

    public FragmentToolUserNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: one more than the highest slot index, 25, used in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentToolUserNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed as _localFieldCount reserves observable slots 0 and 1, which
        // executeBindings fills with meConfig and toolState and which onFieldChange dispatches on.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[9]
                , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (com.hjq.shape.view.ShapeTextView) bindings[24]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (com.hjq.shape.view.ShapeTextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        // Clears the tags on the views placed in slots 0 to 5. setRootTag then stores this binding
        // on the root view so it can be looked up from that view.
        this.avatarImage.setTag(null);
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.topButton.setTag(null);
        this.backIcon.setTag(null);
        this.userName.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback3 = new BindingClickListener(this, 3);
        // Each listener carries a source id: 1 for actionText, 2 for topButton and 3 for backIcon.
        // These ids match the assignments in executeBindings and the cases in
        // _internalCallbackOnClick.
        clickCallback1 = new BindingClickListener(this, 1);
        clickCallback2 = new BindingClickListener(this, 2);
        // Schedules the first full bind, so the views get their listeners and initial values
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing them in, because 0x20 alone makes every
                // block in executeBindings run; each mask tested there includes 0x20. mDirtyFlags
                // starts at -1, so hasPendingBindings reports true until the first executeBindings
                // pass clears it.
                mDirtyFlags = 0x20L;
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
        // Routes by BR id. An id not handled here returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.b_walk_jxjb.viewmodel.ToolUseModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.garrilix.b_walk_jxjb.ui.fragment.ToolUserFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, marks its own bit, notifies property observers and requests a
     * rebind; the views change later, in executeBindings. The 0x4 bit set here is tested only by
     * the avatar block.
     */
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garrilix.b_walk_jxjb.viewmodel.ToolUseModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * No block in executeBindings tests the 0x10 bit set here, because click callbacks read
     * this.handler when the click happens. A new handler therefore takes effect on the next click
     * without any view update.
     */
    @Override
    public void setHandler(@Nullable com.garrilix.b_walk_jxjb.ui.fragment.ToolUserFragment.ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Called when an observed source changes: slot 0 is the meConfig LiveData and slot 1 is the
     * toolState LiveData. Returning true asks the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserLiveDataChanged((androidx.lifecycle.MutableLiveData<com.garrilix.common.bean.ToolMeFragmentResult>) object, fieldId);
            case 1 :
                return onBooleanLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onUserLiveDataChanged(androidx.lifecycle.MutableLiveData<com.garrilix.common.bean.ToolMeFragmentResult> UserLiveData, int fieldId) {
        // Only a change of the LiveData value itself (BR.self) counts. Any other field id returns
        // false and schedules nothing.
        switch (fieldId) {
            case BR.self :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onBooleanLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanLiveData, int fieldId) {
        switch (fieldId) {
            case BR.self :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the pending bits in one locked step. A setter that runs during this
        // pass then sets fresh bits, which trigger the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        LiveData<java.lang.Boolean> booleanLiveData = null;
        java.lang.Boolean booleanLiveDataGetValue = null;
        LiveData<ToolMeFragmentResult> userLiveData = null;
        ToolMeFragmentResult userLiveDataGetValue = null;
        com.garrilix.b_walk_jxjb.viewmodel.ToolUseModel viewModel = this.viewModel;
        java.lang.String userLiveDataGetValueGetUserName = null;
        boolean booleanLiveDataGetValueJavaLangObjectNull = false;

        // 0x29 combines rebind-all, viewModel and meConfig-changed. For example, setViewModel sets
        // 0x8: both 0x8 & 0x29 and 0x8 & 0x2a are non-zero, so both LiveData sources are re-read,
        // while 0x8 & 0x24 is zero, so the avatar is not reloaded.
        if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.meConfig
                    userLiveData = viewModel.getMeConfig();
                }
                // Runs even when userLiveData stays null, so the registration in slot 0 always
                // follows the current view model.
                updateLiveDataRegistration(0, userLiveData);


                if (userLiveData != null) {
                    // read viewModel.meConfig.getValue()
                    userLiveDataGetValue = userLiveData.getValue();
                }


                if (userLiveDataGetValue != null) {
                    // read viewModel.meConfig.getValue().user_name
                    userLiveDataGetValueGetUserName = userLiveDataGetValue.getUser_name();
                }
        }
        // Re-reads toolState when everything, the view model or the state value changed (mask
        // 0x2a). safeUnbox turns a null Boolean into false, so a missing view model, a missing
        // LiveData or an unset value all lead to the false styling.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolState
                    booleanLiveData = viewModel.getToolState();
                }
                updateLiveDataRegistration(1, booleanLiveData);


                if (booleanLiveData != null) {
                    // read viewModel.toolState.getValue()
                    booleanLiveDataGetValue = booleanLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.toolState.getValue())
                booleanLiveDataGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(booleanLiveDataGetValue);
            if((dirtyFlags & 0x2aL) != 0) {
                if(booleanLiveDataGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
        }

        int actionTextColor = 0;
        Drawable actionTextBackground = null;

        // A true state selects color_ff2465ff text on shape_bg_ffffffff_17dp; false, including
        // null, selects color_ccffffff on shape_bg_ccffffff_17dp. Both values are resolved here
        // and applied in the last block, under the same mask.
        if ((dirtyFlags & 0x2aL) != 0) {

                actionTextColor = ViewDataBinding.getColorFromResource(this.actionText, booleanLiveDataGetValueJavaLangObjectNull ? R.color.color_ff2465ff : R.color.color_ccffffff);
                actionTextBackground = AppCompatResources.getDrawable(this.actionText.getContext(), booleanLiveDataGetValueJavaLangObjectNull ? R.drawable.shape_bg_ffffffff_17dp : R.drawable.shape_bg_ccffffff_17dp);
        }
        // Mask 0x24 reloads the avatar only after setImageUrl or a full rebind; LiveData changes
        // never reload it.
        if ((dirtyFlags & 0x24L) != 0) {
            ImageBindingAdapter.loadImage(this.avatarImage, imageUrl, null);
        }
        // Listeners are attached only on a full rebind (0x20), which the constructor's
        // invalidateAll guarantees at least once. They never need re-attaching after setHandler.
        if ((dirtyFlags & 0x20L) != 0) {
            this.topButton.setOnClickListener(clickCallback2);
            this.backIcon.setOnClickListener(clickCallback3);
            this.actionText.setOnClickListener(clickCallback1);
        }
        // userName receives null whenever the view model, its meConfig LiveData or that LiveData's
        // value is null.
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userLiveDataGetValueGetUserName);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.actionText.setTextColor(actionTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionText, actionTextBackground);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // handler
        com.garrilix.b_walk_jxjb.ui.fragment.ToolUserFragment.ClickHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Id 3 (backIcon) calls onWeightClick, id 1 (actionText) calls onWxLoginClick and id 2
        // (topButton) calls onMotionRecordClick. If no handler is set, the click does nothing.
        switch(sourceId) {
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onWeightClick();
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onWxLoginClick();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onMotionRecordClick();
                }
                break;
            }
        }
    }
}
