/*
 * Connects the clock detail layout to a ToolTargetClockDetailModel and a fragment Controller. Five
 * LiveData values of the model (selectedIndex, enabled, title, name, checked) are observed through
 * local field ids 0–4. Each change sets a bit in mDirtyFlags and schedules executeBindings, which
 * pushes into the views only the values whose bits are set. Two inverse listeners write the check
 * box state and the edit text back into model.checked and model.title. Clicks and the check box
 * change are routed by callback id to handleClick and handleCheckedChange, which call the
 * controller read at the moment of the event.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.b_walk_jxjb.BR;
import com.garrilix.b_walk_jxjb.R;

import unnamed.CheckedCallback;
import unnamed.ClickCallback;
import unnamed.ViewBindingAdapter2;

/**
 * Implements both callback handler interfaces so the ClickCallback and CheckedCallback objects
 * built in the constructor can call back into this binding with their integer id.
 */
public class FragmentToolTargetClockDetailBindingImpl extends FragmentToolTargetClockDetailBinding implements ClickCallback.ClickHandler, CheckedCallback.CheckedHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views with no binding expression to slots 10–23 of the bindings array; slot
        // 0 is the root and slots 1–9 are the tagged views, so every index must stay below the 24
        // slots requested in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 10);
        sViewsWithIds.put(R.id.cl_titleBar, 11);
        sViewsWithIds.put(R.id.iv_back, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.cl_main, 14);
        sViewsWithIds.put(R.id.tv_target_name_history, 15);
        sViewsWithIds.put(R.id.scl_every_week_target, 16);
        sViewsWithIds.put(R.id.tv_every_week_target_title, 17);
        sViewsWithIds.put(R.id.rv_weekday, 18);
        sViewsWithIds.put(R.id.scl_plan_clock_day, 19);
        sViewsWithIds.put(R.id.tv_alert_title, 20);
        sViewsWithIds.put(R.id.tv_divider, 21);
        sViewsWithIds.put(R.id.tpv_hour, 22);
        sViewsWithIds.put(R.id.tpv_minute, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // checkBox.isChecked()
            boolean checkBoxChecked = false;
            // model
            com.garrilix.b_walk_jxjb.viewmodel.ToolTargetClockDetailModel model = mModel;
            // model.checked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelChecked = null;
            // model.checked != null
            boolean modelCheckedJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // Reads the box's new state and stores it in model.checked; if the model or its
            // checked LiveData is null the new state goes nowhere, and the view and model can
            // differ until a model is set.
            checkBoxChecked = checkBox.isChecked();
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelChecked = model.getChecked();

                // model.checked != null
                modelCheckedJavaLangObjectNull = (modelChecked) != (null);
                if (modelCheckedJavaLangObjectNull) {




                    modelChecked.setValue(((java.lang.Boolean) (checkBoxChecked)));
                }
            }
        }
    };
    /**
     * Inverse binding for the edit text: on each text change it copies the current text into
     * model.title, so the title LiveData follows what the user typed; a null model or null title
     * LiveData discards the text.
     */
    private androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.title.getValue()
            java.lang.String modelTitleGetValue = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.title != null
            boolean modelTitleJavaLangObjectNull = false;
            // model.title
            androidx.lifecycle.MutableLiveData<java.lang.String> modelTitle = null;
            // model
            com.garrilix.b_walk_jxjb.viewmodel.ToolTargetClockDetailModel model = mModel;


            // Inverse of model.title.getValue()
            modelTitleGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelTitle = model.getTitle();

                // model.title != null
                modelTitleJavaLangObjectNull = (modelTitle) != (null);
                if (modelTitleJavaLangObjectNull) {




                    modelTitle.setValue(((java.lang.String) (modelTitleGetValue)));
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 selectedIndex, 0x2 enabled, 0x4 title, 0x8 name, 0x10 checked, 0x20
     * model, 0x40 controller, 0x80 full refresh; 0x100–0x800 are set only on the local copy inside
     * executeBindings. The initial -1 is replaced by 0x80 when invalidateAll runs at the end of
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentToolTargetClockDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 24 views into one array; the private constructor then casts each
        // slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentToolTargetClockDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots later used with updateLiveDataRegistration (ids
        // 0–4), and the slot order here must match the parameter order of the base class
        // constructor.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[8]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[16]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[19]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (me.simple.picker.widget.TextPickerView) bindings[22]
            , (me.simple.picker.widget.TextPickerView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[4]
            );
        // Clears the binding tags on the views that carry expressions, after mapBindings has
        // already used them to place those views in the array.
        this.checkBox.setTag(null);
        this.editText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shapeLayout.setTag(null);
        this.shapeTextView.setTag(null);
        this.textTitle.setTag(null);
        this.textLabel.setTag(null);
        this.textUnit.setTag(null);
        this.textHint.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 4);
        // Each callback carries the id that handleClick or handleCheckedChange receives: 4 is the
        // save button shapeTextView, 2 and 3 are textLabel and textHint, 1 is the check box; they
        // reach the views only in executeBindings when bit 0x80 is set.
        mCallback3 = new CheckedCallback(this, 1);
        mCallback4 = new ClickCallback(this, 2);
        mCallback5 = new ClickCallback(this, 3);
        // Schedules the first executeBindings with every view block enabled, because each mask
        // tested there includes 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x80 is enough for a full refresh: every mask in executeBindings
                // contains 0x80, so all values are re-read and the listeners attached.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting, including a controller change that updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable by its BR id and returns false for any other id, telling the caller
        // the variable does not belong to this layout.
        if (BR.model == variableId) {
            setModel((com.garrilix.b_walk_jxjb.viewmodel.ToolTargetClockDetailModel) variable);
        }
        else if (BR.controller == variableId) {
            setController((com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetClockDetailFragment.Controller) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.garrilix.b_walk_jxjb.viewmodel.ToolTargetClockDetailModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is part of every value mask, so a new model causes all five LiveData values to
            // be re-read and the observers to move to the new model's LiveData objects.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetClockDetailFragment.Controller Controller) {
        this.mController = Controller;
        synchronized(this) {
            // 0x40 appears in no mask tested by executeBindings, so a new controller redraws
            // nothing; handleClick and handleCheckedChange read mController at event time instead.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0–4 map to
        // selectedIndex, enabled, title, name and checked; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelectedIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSelectedIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelSelectedIndex, int fieldId) {
        // LiveData observers report with BR._all; only then is the bit set and true returned so a
        // rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelEnabled, int fieldId) {
        // Bit 0x2 drives the shapeLayout and textHint visibility, which depend on enabled and
        // checked together.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 refreshes the edit text; typing also ends here, because textListener
                    // writes the text back into model.title.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 is in mask 0xb0 (check box and the three views it shows or hides)
                    // and in mask 0xb2 (the combined enabled-and-checked visibilities).
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving while views update
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModel
        com.garrilix.b_walk_jxjb.viewmodel.ToolTargetClockDetailModel currentViewModel = mModel;
        // model.selectedIndex
        androidx.lifecycle.LiveData<java.lang.Integer> modelSelectedIndex = null;
        // model.selectedIndex.getValue()
        java.lang.Integer modelSelectedIndexGetValue = null;
        // "计划每周打卡" + (model.selectedIndex.getValue())
        java.lang.String modelSelectedIndexGetValueJavaLangString = null;
        // ("计划每周打卡" + (model.selectedIndex.getValue())) + ("天")
        java.lang.String modelSelectedIndexGetValueJavaLangString1 = null;
        // model.enabled
        androidx.lifecycle.LiveData<java.lang.Boolean> modelEnabled = null;
        // model.enabled.getValue()
        java.lang.Boolean modelEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelEnabledGetValue = false;
        // !(model.enabled.getValue())
        boolean modelEnabledNot = false;
        // model.title
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTitle = null;
        // model.title.getValue()
        java.lang.String modelTitleGetValue = null;
        // model.name
        androidx.lifecycle.LiveData<java.lang.String> modelName = null;
        // model.name.getValue()
        java.lang.String modelNameGetValue = null;
        // model.checked
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelChecked = null;
        // model.checked.getValue()
        java.lang.Boolean modelCheckedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelCheckedGetValue = false;
        // (model.enabled.getValue()) ? (model.checked.getValue()) : (false)
        boolean modelEnabledModelChecked = false;
        // !(model.enabled.getValue()) ? (model.checked.getValue()) : (false)
        boolean modelEnabledNotModelChecked = false;

        // 0xbf covers every source bit except the controller bit 0x40, so a controller-only change
        // skips all value reads.
        if ((dirtyFlags & 0xbfL) != 0) {
            // Runs when selectedIndex, the model or a full refresh is pending. safeUnbox turns a
            // null Integer into 0, so with selectedIndex 3 the unit text is the fixed prefix, then
            // 3, then the fixed suffix, and with no value it shows 0.
            if ((dirtyFlags & 0xa1L) != 0) {

                if (currentViewModel != null) {
                    // read model.selectedIndex
                    modelSelectedIndex = currentViewModel.getSelectedIndex();
                }
                // Points observer slot 0 at the current model's selectedIndex LiveData, or clears
                // it when there is none, so only the current model's changes reach onFieldChange.
                updateLiveDataRegistration(0, modelSelectedIndex);


                if (modelSelectedIndex != null) {
                    // read model.selectedIndex.getValue()
                    modelSelectedIndexGetValue = modelSelectedIndex.getValue();
                }
                // read "计划每周打卡" + (model.selectedIndex.getValue())
                modelSelectedIndexGetValueJavaLangString = "计划每周打卡" + androidx.databinding.ViewDataBinding.safeUnbox(modelSelectedIndexGetValue);


                // read ("计划每周打卡" + (model.selectedIndex.getValue())) + ("天")
                modelSelectedIndexGetValueJavaLangString1 = modelSelectedIndexGetValueJavaLangString + ("天");
            }
            if ((dirtyFlags & 0xb2L) != 0) {

                if (currentViewModel != null) {
                    // read model.enabled
                    modelEnabled = currentViewModel.getEnabled();
                }
                updateLiveDataRegistration(1, modelEnabled);


                if (modelEnabled != null) {
                    // read model.enabled.getValue()
                    modelEnabledGetValue = modelEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.enabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelEnabledGetValue);
                // Records which branch of the enabled conditional applies: 0x200 when enabled is
                // true, 0x100 when it is false or null.
                if((dirtyFlags & 0xb2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelEnabledGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read !(androidx.databinding.ViewDataBinding.safeUnbox(model.enabled.getValue()))
                modelEnabledNot = !(androidxDatabindingViewDataBindingSafeUnboxModelEnabledGetValue);
                // 0x800 when enabled is false, 0x400 otherwise; after this block one of 0x200 and
                // 0x800 is set in every case, which is what makes the checked read below run.
                if((dirtyFlags & 0xb2L) != 0) {
                    if(modelEnabledNot) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                if (currentViewModel != null) {
                    // read model.title
                    modelTitle = currentViewModel.getTitle();
                }
                updateLiveDataRegistration(2, modelTitle);


                if (modelTitle != null) {
                    // read model.title.getValue()
                    modelTitleGetValue = modelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                if (currentViewModel != null) {
                    // read model.name
                    modelName = currentViewModel.getName();
                }
                updateLiveDataRegistration(3, modelName);


                if (modelName != null) {
                    // read model.name.getValue()
                    modelNameGetValue = modelName.getValue();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                if (currentViewModel != null) {
                    // read model.checked
                    modelChecked = currentViewModel.getChecked();
                }
                updateLiveDataRegistration(4, modelChecked);


                if (modelChecked != null) {
                    // read model.checked.getValue()
                    modelCheckedGetValue = modelChecked.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.checked.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelCheckedGetValue);
            }
        }
        // the enabled branches (0x200 / 0x800) also need model.checked
        if ((dirtyFlags & 0xa00L) != 0) {

                // Example: only enabled changed, so dirtyFlags is 0x2; the 0xb0 block was skipped,
                // but 0x200 or 0x800 was just set, so checked is read here and the visibilities
                // below use its current value instead of false.
                if (currentViewModel != null) {
                    // read model.checked
                    modelChecked = currentViewModel.getChecked();
                }
                updateLiveDataRegistration(4, modelChecked);


                if (modelChecked != null) {
                    // read model.checked.getValue()
                    modelCheckedGetValue = modelChecked.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.checked.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelCheckedGetValue);
        }

        if ((dirtyFlags & 0xb2L) != 0) {

                // textHint shows only when enabled is false and checked is true; shapeLayout shows
                // only when both are true. A null enabled unboxes to false and therefore counts as
                // disabled.
                modelEnabledNotModelChecked = ((modelEnabledNot) ? (androidxDatabindingViewDataBindingSafeUnboxModelCheckedGetValue) : (false));
                modelEnabledModelChecked = ((androidxDatabindingViewDataBindingSafeUnboxModelEnabledGetValue) ? (androidxDatabindingViewDataBindingSafeUnboxModelCheckedGetValue) : (false));
        }

        if ((dirtyFlags & 0xb0L) != 0) {

            // The same unboxed checked value, false when null, sets the check box and is passed to
            // setVisibleGone for the title, label and divider.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, androidxDatabindingViewDataBindingSafeUnboxModelCheckedGetValue);
            ViewBindingAdapter2.setVisibleGone(this.textTitle, androidxDatabindingViewDataBindingSafeUnboxModelCheckedGetValue);
            ViewBindingAdapter2.setVisibleGone(this.textLabel, androidxDatabindingViewDataBindingSafeUnboxModelCheckedGetValue);
            ViewBindingAdapter2.setVisibleGone(this.divider, androidxDatabindingViewDataBindingSafeUnboxModelCheckedGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Attached only on a full refresh: the check box gets both the callback that calls
            // toggleAlert and the inverse listener that writes model.checked, while the edit text
            // gets only the inverse text watcher.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, mCallback3, checkedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
            this.shapeTextView.setOnClickListener(mCallback2);
            this.textLabel.setOnClickListener(mCallback4);
            this.textHint.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, modelTitleGetValue);
        }
        if ((dirtyFlags & 0xb2L) != 0) {

            ViewBindingAdapter2.setVisibleGone(this.shapeLayout, modelEnabledModelChecked);
            ViewBindingAdapter2.setVisibleGone(this.textHint, modelEnabledNotModelChecked);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, modelNameGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUnit, modelSelectedIndexGetValueJavaLangString1);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int controllerCase, android.view.View callbackArg_0) {
        // Check controller for null.
        com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetClockDetailFragment.Controller controller = mController;
        boolean controllerJavaLangObjectNull = false;

        // controllerCase is the id given to each ClickCallback: 2 and 3 both call toggleFlag and 4
        // calls save; any other id, or any click while mController is null, does nothing.
        switch(controllerCase) {
            case 2: {

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    // Call via controller reference
                    controller.toggleFlag();
                }

                break;
            }
            case 3: {

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    // Call via controller reference
                    controller.toggleFlag();
                }

                break;
            }
            case 4: {

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    // Call via controller reference
                    controller.save();
                }

                break;
            }
        }
    }
    @Override
    public final void handleCheckedChange(int controllerCase, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Check controller for null.
        com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetClockDetailFragment.Controller controller = mController;
        boolean controllerJavaLangObjectNull = false;

        // Only one checked callback exists (id 1), so the id and the new checked state are not
        // used here; the event just calls toggleAlert, while the new state reaches model.checked
        // separately through checkedListener.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {
            // Call via controller reference
            controller.toggleAlert();
        }
    }

}
