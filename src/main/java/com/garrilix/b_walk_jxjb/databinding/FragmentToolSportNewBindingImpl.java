/*
 * Binds the sport screen's views to a ToolSportViewModel and a ProxyClick handler, and tracks what
 * needs redrawing in a single bit mask. Setting either variable, or a change in one of five
 * observed LiveData values, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * later copies and clears the mask, rereads only the LiveData whose bits are set, and pushes text
 * and visibility to the views. An integer status from the view model decides which controls show,
 * and a nullable Boolean decides whether slRoot is visible. Twelve ClickListener instances, each
 * holding a numeric id, route clicks back into _internalCallbackOnClick, which calls the matching
 * ProxyClick method when a handler is set.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.b_walk_jxjb.BR;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolSportFragmentNew;
import com.garrilix.b_walk_jxjb.viewmodel.ToolSportViewModel;

import unnamed.ClickListener;

/**
 * Implements ClickListener.ClickHandler so that each listener built in the constructor can call
 * back into _internalCallbackOnClick with its own id.
 */
public class FragmentToolSportNewBindingImpl extends FragmentToolSportNewBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts carry their own binding, so there is no include table.
        sIncludes = null;
        // Maps layout ids to slots 21 to 40 of the array that mapBindings fills; these views are
        // located by id only, while slots 0 to 20 are filled from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapContainerLay, 21);
        sViewsWithIds.put(R.id.topBaseLay, 22);
        sViewsWithIds.put(R.id.distanceHintTv, 23);
        sViewsWithIds.put(R.id.timeHintTv, 24);
        sViewsWithIds.put(R.id.timeTv, 25);
        sViewsWithIds.put(R.id.aveSpeedTv, 26);
        sViewsWithIds.put(R.id.resultBackground, 27);
        sViewsWithIds.put(R.id.resultTitleTv, 28);
        sViewsWithIds.put(R.id.userNameTv, 29);
        sViewsWithIds.put(R.id.resultCreateTimeTv, 30);
        sViewsWithIds.put(R.id.resultLineIv, 31);
        sViewsWithIds.put(R.id.resultStepTv, 32);
        sViewsWithIds.put(R.id.resultTimeTv, 33);
        sViewsWithIds.put(R.id.resultStepHintTv, 34);
        sViewsWithIds.put(R.id.resultTimeHintTv, 35);
        sViewsWithIds.put(R.id.resultHotHintTv, 36);
        sViewsWithIds.put(R.id.userIv, 37);
        sViewsWithIds.put(R.id.ivMusicHead, 38);
        sViewsWithIds.put(R.id.animationLay, 39);
        sViewsWithIds.put(R.id.animationIv, 40);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ShapeConstraintLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Pending-change mask, always read and written under synchronized(this): 0x1 to 0x10 mark
     * LiveData slots 0 to 4, 0x20 a new view model, 0x40 a new click proxy and 0x80 a full rebind.
     * It starts as all ones, and the constructor's invalidateAll then replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentToolSportNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills a 41-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private FragmentToolSportNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching localFieldId 0 to 4 in
        // onFieldChange. Each slot is cast to the type the superclass expects, so a layout edit
        // that changes a view's class fails here with a ClassCastException.
        super(bindingComponent, root, 5
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.FrameLayout) bindings[39]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (com.hjq.shape.view.ShapeTextView) bindings[9]
        , (com.hjq.shape.view.ShapeTextView) bindings[26]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (android.widget.FrameLayout) bindings[21]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[6]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[27]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[28]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (com.hjq.shape.view.ShapeTextView) bindings[2]
        , (com.hjq.shape.view.ShapeTextView) bindings[3]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.FrameLayout) bindings[22]
        , (android.widget.ImageView) bindings[37]
        , (android.widget.TextView) bindings[29]
        );
        // Binding tags are cleared once mapBindings has used them to locate the views.
        this.ivLeftIcon.setTag(null);
        this.ivMenu.setTag(null);
        this.ivBadge2.setTag(null);
        this.tvStart.setTag(null);
        this.ivAction3.setTag(null);
        this.clRoot.setTag(null);
        this.ivStatus.setTag(null);
        // mboundView1 to mboundView3 have no public field in the superclass; they are kept
        // privately because executeBindings sets their visibility or text.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[17];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7];
        this.mboundView3.setTag(null);
        this.ivBadge1.setTag(null);
        this.ivBadge4.setTag(null);
        this.ivAction2.setTag(null);
        this.ivBadge3.setTag(null);
        this.ivBadge5.setTag(null);
        this.tvLabel2.setTag(null);
        this.tvLabel3.setTag(null);
        this.slRoot.setTag(null);
        this.tvLabel8.setTag(null);
        this.stvButton1.setTag(null);
        this.stvButton2.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback9 = new ClickListener(this, 9);
        mCallback4 = new ClickListener(this, 4);
        mCallback10 = new ClickListener(this, 10);
        mCallback7 = new ClickListener(this, 7);
        mCallback3 = new ClickListener(this, 3);
        mCallback11 = new ClickListener(this, 11);
        mCallback6 = new ClickListener(this, 6);
        mCallback2 = new ClickListener(this, 2);
        mCallback12 = new ClickListener(this, 12);
        mCallback8 = new ClickListener(this, 8);
        mCallback5 = new ClickListener(this, 5);
        mCallback1 = new ClickListener(this, 1);
        // Runs last, after all twelve listeners exist, so the first pass sees bit 0x80 and
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setViewModel((ToolSportViewModel) variable);
        }
        else if (BR.proxyClick == variableId) {
            setProxyClick((ToolSportFragmentNew.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolSportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable ToolSportFragmentNew.ProxyClick ProxyClick) {
        this.proxyClick = ProxyClick;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.proxyClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpeedText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFlagState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCalorieText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusCode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCountDisplay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id a LiveData change reports, and sets its own bit;
     * returning true tells the base class to schedule a rebind.
     */
    private boolean onChangeViewModelSpeedText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSpeedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlagState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalorieText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCalorieText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusCode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatusCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDisplay(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once per pass. If null, every LiveData lookup yields null, each observer slot is
        // cleared by registering null, texts become null and the status falls back to 0.
        ToolSportViewModel viewModel = this.viewModel;
        String viewModelCountDisplay = null;
        String viewModelSpeedText;
        int viewModelFlagStateVisibility;
        String viewModelCalorieText;
        String calorieLabelText;
        int viewModelStatusCode;
        boolean statusCodeIsOne;
        boolean statusCodeIsZero;
        boolean statusCodeIsThree;
        int statusZeroGoneVisibility;
        int statusZeroInvisibleVisibility;
        int statusThreeVisibility;

        // 0xbf is every bit except 0x40, so a pass caused only by setProxyClick skips all LiveData
        // reads.
        if ((dirtyFlags & 0xbfL) != 0L) {
            // 0xa1 is 0x80 | 0x20 | 0x1: a full rebind, a new view model or a speed text change.
            // The masks below follow the same pattern with 0x2, 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0xa1L) != 0L) {
                LiveData<String> speedTextData = viewModel != null ? viewModel.getSpeedText() : null;
                // Registering on each relevant pass keeps the observer on the current model's
                // LiveData; registering null drops the previous one.
                updateLiveDataRegistration(0, speedTextData);
                viewModelSpeedText = speedTextData != null ? speedTextData.getValue() : null;
            } else {
                viewModelSpeedText = null;
            }
            if ((dirtyFlags & 0xa2L) != 0L) {
                LiveData<Boolean> flagStateData = viewModel != null ? viewModel.getFlagState() : null;
                updateLiveDataRegistration(1, flagStateData);
                // safeUnbox turns a null Boolean into false, so with no value yet slRoot becomes
                // INVISIBLE, not GONE.
                boolean viewModelFlagState = ViewDataBinding.safeUnbox(flagStateData != null ? flagStateData.getValue() : null);
                // Bits above 0x80 are set only on this local copy and record which branch a
                // condition took; of these, only 0x10000 is read again later.
                if ((dirtyFlags & 0xa2L) != 0L) {
                    dirtyFlags |= viewModelFlagState ? 0x800000L : 0x400000L;
                }
                viewModelFlagStateVisibility = viewModelFlagState ? View.VISIBLE : View.INVISIBLE;
            } else {
                viewModelFlagStateVisibility = 0;
            }
            if ((dirtyFlags & 0xa4L) != 0L) {
                LiveData<String> calorieTextData = viewModel != null ? viewModel.getCalorieText() : null;
                updateLiveDataRegistration(2, calorieTextData);
                viewModelCalorieText = calorieTextData != null ? calorieTextData.getValue() : null;
                // A fixed prefix followed by the raw value; Java string concatenation appends a
                // null value as the text null.
                calorieLabelText = "\u6d88\u8017(\u5343\u5361)" + viewModelCalorieText;
            } else {
                viewModelCalorieText = null;
                calorieLabelText = null;
            }
            if ((dirtyFlags & 0xa8L) != 0L) {
                // The status Integer comes from getCountDisplay and is observed in slot 3; a null
                // value unboxes to 0 and so shows the status 0 layout.
                LiveData<Integer> statusCodeData = viewModel != null ? viewModel.getCountDisplay() : null;
                updateLiveDataRegistration(3, statusCodeData);
                viewModelStatusCode = ViewDataBinding.safeUnbox(statusCodeData != null ? statusCodeData.getValue() : null);
                statusCodeIsOne = viewModelStatusCode == 1;
                statusCodeIsZero = viewModelStatusCode == 0;
                statusCodeIsThree = viewModelStatusCode == 3;
                // 0x10000 ends up set exactly when the status is not 1.
                if ((dirtyFlags & 0xa8L) != 0L) {
                    dirtyFlags |= statusCodeIsOne ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0xa8L) != 0L) {
                    if (statusCodeIsZero) {
                        dirtyFlags |= 0x200L | 0x2000L | 0x80000L;
                    } else {
                        dirtyFlags |= 0x100L | 0x1000L | 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xa8L) != 0L) {
                    dirtyFlags |= statusCodeIsThree ? 0x8000L : 0x4000L;
                }
                // Status 0 removes stvButton1 with GONE, freeing its space, while the other status
                // 0 views use INVISIBLE and keep theirs.
                statusZeroGoneVisibility = statusCodeIsZero ? View.VISIBLE : View.GONE;
                statusZeroInvisibleVisibility = statusCodeIsZero ? View.VISIBLE : View.INVISIBLE;
                statusThreeVisibility = statusCodeIsThree ? View.VISIBLE : View.INVISIBLE;
            } else {
                viewModelStatusCode = 0;
                statusCodeIsThree = false;
                statusZeroGoneVisibility = 0;
                statusCodeIsOne = false;
                statusCodeIsZero = false;
                statusZeroInvisibleVisibility = 0;
                statusThreeVisibility = 0;
            }
            // The String from getStatusText is observed in slot 4 and becomes mboundView2's text;
            // there is no else branch, so the value stays at its initial null when this block is
            // skipped.
            if ((dirtyFlags & 0xb0L) != 0L) {
                LiveData<String> countDisplayData = viewModel != null ? viewModel.getStatusText() : null;
                updateLiveDataRegistration(4, countDisplayData);
                if (countDisplayData != null) {
                    viewModelCountDisplay = countDisplayData.getValue();
                }
            }
        } else {
            // Only reached when no tested bit is set; these defaults are never applied, since
            // every view update below is guarded by a mask inside 0xbf.
            viewModelCountDisplay = null;
            viewModelSpeedText = null;
            viewModelCalorieText = null;
            calorieLabelText = null;
            statusZeroInvisibleVisibility = 0;
            viewModelFlagStateVisibility = 0;
            viewModelStatusCode = 0;
            statusCodeIsThree = false;
            statusZeroGoneVisibility = 0;
            statusCodeIsOne = false;
            statusCodeIsZero = false;
            statusThreeVisibility = 0;
        }
        int statusZeroOrThreeVisibility;
        // Status 0 or 3 shows ivAction3; any other status removes it with GONE.
        if ((dirtyFlags & 0xa8L) != 0L) {
            boolean statusZeroOrThree = statusCodeIsZero || statusCodeIsThree;
            if ((dirtyFlags & 0xa8L) != 0L) {
                dirtyFlags |= statusZeroOrThree ? 0x200000L : 0x100000L;
            }
            statusZeroOrThreeVisibility = statusZeroOrThree ? View.VISIBLE : View.GONE;
        } else {
            statusZeroOrThreeVisibility = 0;
        }
        // status 2 is only evaluated when the status is not 1
        boolean statusCodeIsTwo = (dirtyFlags & 0x10000L) != 0L && viewModelStatusCode == 2;
        // Example for status 2: statusCodeIsOne is false, 0x10000 is set, statusCodeIsTwo is true,
        // so mboundView3 becomes VISIBLE, while ivAction3 and stvButton1 are GONE and mboundView1,
        // ivLeftIcon, ivBadge1, ivBadge5 and stvButton2 are INVISIBLE.
        int statusOneOrTwoVisibility;
        if ((dirtyFlags & 0xa8L) != 0L) {
            boolean statusOneOrTwo = statusCodeIsOne || statusCodeIsTwo;
            if ((dirtyFlags & 0xa8L) != 0L) {
                dirtyFlags |= statusOneOrTwo ? 0x800L : 0x400L;
            }
            statusOneOrTwoVisibility = statusOneOrTwo ? View.VISIBLE : View.INVISIBLE;
        } else {
            statusOneOrTwoVisibility = 0;
        }
        // The listeners depend on no variable, so they are attached only on a full rebind. For
        // example mCallback5 on ivLeftIcon leads to decreaseVolume and mCallback1 on ivAction3 to
        // onBack.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.ivLeftIcon.setOnClickListener(mCallback5);
            this.ivMenu.setOnClickListener(mCallback11);
            this.ivBadge2.setOnClickListener(mCallback10);
            this.ivAction3.setOnClickListener(mCallback1);
            this.ivStatus.setOnClickListener(mCallback12);
            this.ivBadge1.setOnClickListener(mCallback4);
            this.ivBadge4.setOnClickListener(mCallback9);
            this.ivAction2.setOnClickListener(mCallback7);
            this.ivBadge3.setOnClickListener(mCallback8);
            this.ivBadge5.setOnClickListener(mCallback6);
            this.stvButton1.setOnClickListener(mCallback2);
            this.stvButton2.setOnClickListener(mCallback3);
        }
        // Applies the status table: status 0 shows ivLeftIcon, ivBadge1, ivBadge5, stvButton1 and
        // stvButton2; 0 or 3 shows ivAction3; 3 shows mboundView1; 1 or 2 shows mboundView3.
        if ((dirtyFlags & 0xa8L) != 0L) {
            this.ivLeftIcon.setVisibility(statusZeroInvisibleVisibility);
            this.ivAction3.setVisibility(statusZeroOrThreeVisibility);
            this.mboundView1.setVisibility(statusThreeVisibility);
            this.mboundView3.setVisibility(statusOneOrTwoVisibility);
            this.ivBadge1.setVisibility(statusZeroInvisibleVisibility);
            this.ivBadge5.setVisibility(statusZeroInvisibleVisibility);
            this.stvButton1.setVisibility(statusZeroGoneVisibility);
            this.stvButton2.setVisibility(statusZeroInvisibleVisibility);
        }
        // tvStart gets the prefixed label and tvLabel3 the bare value, both from the same calorie
        // LiveData.
        if ((dirtyFlags & 0xa4L) != 0L) {
            TextViewBindingAdapter.setText(this.tvStart, calorieLabelText);
            TextViewBindingAdapter.setText(this.tvLabel3, viewModelCalorieText);
        }
        if ((dirtyFlags & 0xb0L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCountDisplay);
        }
        // tvLabel2 and tvLabel8 show the same speed text.
        if ((dirtyFlags & 0xa1L) != 0L) {
            TextViewBindingAdapter.setText(this.tvLabel2, viewModelSpeedText);
            TextViewBindingAdapter.setText(this.tvLabel8, viewModelSpeedText);
        }
        // slRoot toggles between VISIBLE and INVISIBLE only, so its space is always kept.
        if ((dirtyFlags & 0xa2L) != 0L) {
            this.slRoot.setVisibility(viewModelFlagStateVisibility);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id passed to the ClickListener that fired. proxyClick is copied into a
        // local on each click and null-checked, so clicks with no handler set do nothing.
        switch(sourceId) {
            case 1: {
                ToolSportFragmentNew.ProxyClick proxyClick = this.proxyClick;
                if (proxyClick != null) {
                    proxyClick.onBack();
                }
                break;
            }
            // Ids 2 and 3, from stvButton1 and stvButton2, pass modes 0 and 1 to the same handler
            // method.
            case 2: {
                ToolSportFragmentNew.ProxyClick proxyClick = this.proxyClick;
                if (proxyClick != null) {
                    proxyClick.onModeSelected(0);
                }
                break;
            }
            case 3: {
                ToolSportFragmentNew.ProxyClick proxyClick = this.proxyClick;
                if (proxyClick != null) {
                    proxyClick.onModeSelected(1);
                }
                break;
            }
            // Ids 4 and 7, from ivBadge1 and ivAction2, both open the sound selector.
            case 4: {
                ToolSportFragmentNew.ProxyClick proxyClick = this.proxyClick;
                if (proxyClick != null) {
                    proxyClick.openSoundSelector();
                }
                break;
            }
            case 5: {
                ToolSportFragmentNew.ProxyClick proxyClick = this.proxyClick;
                if (proxyClick != null) {
                    proxyClick.decreaseVolume();
                }
                break;
            }
            case 6: {
                ToolSportFragmentNew.ProxyClick proxyClick = this.proxyClick;
                if (proxyClick != null) {
                    proxyClick.increaseVolume();
                }
                break;
            }
            case 7: {
                ToolSportFragmentNew.ProxyClick proxyClick = this.proxyClick;
                if (proxyClick != null) {
                    proxyClick.openSoundSelector();
                }
                break;
            }
            case 8: {
                ToolSportFragmentNew.ProxyClick proxyClick = this.proxyClick;
                if (proxyClick != null) {
                    proxyClick.startSport();
                }
                break;
            }
            // Id 9 comes from ivBadge4, id 10 from ivBadge2, id 11 from ivMenu and id 12 from
            // ivStatus.
            case 9: {
                ToolSportFragmentNew.ProxyClick proxyClick = this.proxyClick;
                if (proxyClick != null) {
                    proxyClick.toggleSportState();
                }
                break;
            }
            case 10: {
                ToolSportFragmentNew.ProxyClick proxyClick = this.proxyClick;
                if (proxyClick != null) {
                    proxyClick.onStop();
                }
                break;
            }
            case 11: {
                ToolSportFragmentNew.ProxyClick proxyClick = this.proxyClick;
                if (proxyClick != null) {
                    proxyClick.togglePlayPause();
                }
                break;
            }
            case 12: {
                ToolSportFragmentNew.ProxyClick proxyClick = this.proxyClick;
                if (proxyClick != null) {
                    proxyClick.onAnalyseClick();
                }
                break;
            }
            // Ids outside 1 to 12 are ignored.
            default:
                break;
        }
    }
}
