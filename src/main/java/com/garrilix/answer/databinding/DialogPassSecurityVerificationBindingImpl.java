/*
 * Concrete binding for the security verification dialog. The constructor maps seven slots: the
 * root, the close image, the two inputs and the submit text from tags, plus the two id'd views. It
 * then invalidates everything, so the first executeBindings attaches the click listeners and text
 * watchers. Setters record one dirty bit per variable and schedule a rebind. executeBindings
 * consumes those bits and copies the view model's phone and code values into the inputs. The
 * InputWatcher instances write each edit back into the same model, which makes the binding
 * two-way, and setIfChanged keeps that loop from cycling.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class DialogPassSecurityVerificationBindingImpl extends DialogPassSecurityVerificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the tagged root, slots 1..4 the views tagged binding_N, then the views found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvCountDownNum, 5);
    sViewsWithIds.put(R.id.stvGetCode, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.EditText mboundView2;
  @NonNull
  private final android.widget.EditText mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  /**
   * Bits: 0x1 click handler, 0x2 view model, 0x4 full rebind; starting at -1 leaves every bit
   * pending.
   */
  private long mDirtyFlags = -1L;

  public DialogPassSecurityVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: 0 to 4 for the tagged views, 5 and 6 for tvCountDownNum and stvGetCode.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogPassSecurityVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (com.hjq.shape.view.ShapeTextView) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.EditText) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set, yet every branch in executeBindings runs because each
      // mask includes 0x4.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A value of the wrong type for a known id throws ClassCastException; unknown ids return
    // false.
    if (BR.clickHandler == variableId) {
      setClickHandler((com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickHandler) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickHandler clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      // Bit 0x1 alone matches no mask in executeBindings, so this rebind changes no view; the
      // listeners already read the field when clicked.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x2 lies inside the 0x6 mask, so the next pass pushes this model's values into both
      // inputs.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Full rebind: attach the click callbacks once; each reads its variable when it fires.
      this.mboundView1.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickHandler clickHandler = this.mClickHandler;
        if (clickHandler != null) clickHandler.dismiss();
      });
      this.stvGetCode.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickHandler clickHandler = this.mClickHandler;
        if (clickHandler != null) clickHandler.sendCode(v);
      });
      this.mboundView4.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickHandler clickHandler = this.mClickHandler;
        if (clickHandler != null) clickHandler.submit();
      });
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Two-way inputs: every edit of the phone and code fields is written into the view model.
      this.mboundView2.addTextChangedListener(new InputWatcher(true));
      this.mboundView3.addTextChangedListener(new InputWatcher(false));
    }
    // With no model set, the inputs keep their current text. Only the values present at rebind
    // time are read; nothing here subscribes to the model's inputs, so later changes there reach
    // the views only on another rebind.
    if ((dirtyFlags & 0x6L) != 0 && mViewModel != null) {
      setIfChanged(this.mboundView2, mViewModel.phoneInput().getValue());
      setIfChanged(this.mboundView3, mViewModel.codeInput().getValue());
    }
  }

  /**
   * Comparing first matters because setText fires the InputWatcher, which writes back into the
   * model; leaving equal text alone ends that loop and keeps the cursor where the user left it. A
   * null value clears the field.
   */
  private static void setIfChanged(android.widget.EditText view, @Nullable String value) {
    String text = value == null ? "" : value;
    if (!text.contentEquals(view.getText())) {
      view.setText(text);
    }
  }

  /** Writes the edited text into the phone (or code) input of the current view model. */
  private class InputWatcher implements android.text.TextWatcher {
    /**
     * true writes to phoneInput, false writes to codeInput.
     */
    private final boolean phone;

    InputWatcher(boolean phone) {
      this.phone = phone;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(android.text.Editable s) {
      // Reads mViewModel at edit time, so edits go to whichever model is set now and are dropped
      // while none is set.
      com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel vm = mViewModel;
      if (vm != null) {
        (phone ? vm.phoneInput() : vm.codeInput()).setValue(s.toString());
      }
    }
  }
}
