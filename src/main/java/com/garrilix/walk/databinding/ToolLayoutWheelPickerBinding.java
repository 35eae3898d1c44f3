/*
 * Wraps an inflated wheel picker layout: bind looks up the child with id wheelView in the given
 * root and keeps both, so callers reach the picker through the wheelView field and the root
 * through getRoot.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.widget.WheelView;

/** View binding for R.layout.tool_layout_wheel_picker (included as timerPicker). */
public final class ToolLayoutWheelPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WheelView wheelView;

  private ToolLayoutWheelPickerBinding(@NonNull View rootView, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolLayoutWheelPickerBinding bind(@NonNull View rootView) {
    // The found view is stored as returned, so the root passed in must contain R.id.wheelView.
    return new ToolLayoutWheelPickerBinding(rootView, rootView.findViewById(R.id.wheelView));
  }
}
