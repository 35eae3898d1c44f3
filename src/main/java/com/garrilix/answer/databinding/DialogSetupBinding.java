/*
 * Wires the setup dialog's three views straight to a click handler and sets the music icon as soon
 * as each setter runs, so nothing waits for a binding pass. setVariable routes the generic
 * variable ids to the same two setters. The rebinding hooks stay empty because no state is ever
 * left pending.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.SetupDialog;

/**
 * Binding for dialog_setup: variable click (the dialog's handler: rules link, music switch, close)
 * and musicIsOpen (the switch icon).
 */
public class DialogSetupBinding extends ViewDataBinding {
  public final TextView tvRules;
  public final ImageView ivMusic;
  public final ImageView ivClose;

  private SetupDialog.SetupClickHandler mClick;
  private Boolean mMusicIsOpen;

  public DialogSetupBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    tvRules = root.findViewById(R.id.tv_rules);
    ivMusic = root.findViewById(R.id.iv_music);
    ivClose = root.findViewById(R.id.iv_close);
    // Clears the root's plain tag, then setRootTag stores this binding on the root so
    // DataBindingUtil.getBinding can find it later.
    root.setTag(null);
    setRootTag(root);
  }

  public SetupDialog.SetupClickHandler getClick() {
    return mClick;
  }

  public void setClick(@Nullable SetupDialog.SetupClickHandler click) {
    mClick = click;
    // Each listener captures the handler passed here, so a new handler takes effect only through
    // another setClick; null removes all three listeners.
    tvRules.setOnClickListener(click == null ? null : v -> click.onLinkClick());
    ivMusic.setOnClickListener(click == null ? null : v -> click.onMusicToggleClick());
    ivClose.setOnClickListener(click == null ? null : v -> click.onCloseClick());
  }

  public Boolean getMusicIsOpen() {
    return mMusicIsOpen;
  }

  public void setMusicIsOpen(@Nullable Boolean musicIsOpen) {
    mMusicIsOpen = musicIsOpen;
    // Only Boolean.TRUE picks the open icon; false and null both show the closed one.
    ivMusic.setImageResource(Boolean.TRUE.equals(musicIsOpen) ? R.mipmap.icon_open_vioce : R.mipmap.icon_close_vioce);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Returns false for ids this layout does not declare, so generic callers can tell the variable
   * was ignored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    if (variableId == BR.click) {
      setClick((SetupDialog.SetupClickHandler) value);
    } else if (variableId == BR.musicIsOpen) {
      setMusicIsOpen((Boolean) value);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void invalidateAll() {
  }

  /**
   * Always false because both setters update the views before returning.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
