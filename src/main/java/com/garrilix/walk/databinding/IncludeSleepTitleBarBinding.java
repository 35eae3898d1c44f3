/*
 * Wraps the included sleep title bar layout: bind looks up the TitleBar by id under the given root
 * and keeps both, and getRoot returns that root.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrilix.walk.R;
import com.hjq.bar.TitleBar;

/** View binding for R.layout.include_sleep_title_bar (included as includeTitleBar). */
public final class IncludeSleepTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TitleBar tbTitle;

  private IncludeSleepTitleBarBinding(@NonNull View rootView, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSleepTitleBarBinding bind(@NonNull View rootView) {
    // The lookup searches rootView and its descendants, so rootView must be the include's own
    // root.
    return new IncludeSleepTitleBarBinding(rootView, rootView.findViewById(R.id.tbTitle));
  }
}
