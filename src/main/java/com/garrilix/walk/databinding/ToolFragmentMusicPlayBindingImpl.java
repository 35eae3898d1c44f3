/*
 * Keeps the music play page in step with its view model. When viewModel is set, executeBindings
 * registers five of its LiveData values in local field slots 0 to 4, and a later change in one
 * arrives in onFieldChange, which sets that slot's bit. executeBindings then updates only the
 * views whose mask overlaps the dirty bits, and a click change (bit 0x20) reattaches the six
 * listeners. Bit 0x40 marks a new viewModel and is part of every view mask, so a new model
 * refreshes every view.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;
import com.garrilix.walk.music.data.MusicData;
import com.garrilix.walk.music.fragment.ToolMusicPlayFragment;
import com.garrilix.walk.music.viewmodel.ToolMusicPlayViewModel;

/**
 * Music player page: name from viewModel.musicData, the mode or elapsed time from currentTime
 * (shown while isFavorite), 播放 / 暂停 by isPlaying, the mode picker while isRepeat. Clicks:
 * 关闭 onCloseClick, 播放 onTogglePlay, 暂停 onSkipNext (the pause), 定时 onPauseClick (opens the
 * picker), 取消 onPlayClick (closes it), 确定 onTimerModeSelected.
 */
public class ToolFragmentMusicPlayBindingImpl extends ToolFragmentMusicPlayBinding {

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Only three views are looked up by id, in slots 10 to 12. The other nine are tagged in the
    // layout and take slots 1 to 9, with the root in 0, for 13 slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.flTranslucent, 10);
    sViewsWithIds.put(R.id.musicIv, 11);
    sViewsWithIds.put(R.id.timerPicker, 12);
  }

  private final TextView tvClose;
  private final TextView tvMusicName;
  private final TextView tvMode;
  private final TextView tvPlay;
  private final TextView tvPause;
  private final TextView tvTimer;
  private final View llTimer;
  private final TextView tvTimerCancel;
  private final TextView tvTimerOk;

  // local fields 0..4: musicData, currentTime, isFavorite, isPlaying, isRepeat
  private long mDirtyFlags = 0xffffffffL;

  public ToolFragmentMusicPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private ToolFragmentMusicPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 5 as the local field count, one slot per LiveData watched.
    super(bindingComponent, root, 5,
        (android.widget.FrameLayout) bindings[10],
        (android.widget.ImageView) bindings[11],
        ToolLayoutWheelPickerBinding.bind((View) bindings[12]));
    ((View) bindings[0]).setTag(null);
    tvClose = (TextView) bindings[1];
    tvMusicName = (TextView) bindings[2];
    tvMode = (TextView) bindings[3];
    tvPlay = (TextView) bindings[4];
    tvPause = (TextView) bindings[5];
    tvTimer = (TextView) bindings[6];
    llTimer = (View) bindings[7];
    tvTimerCancel = (TextView) bindings[8];
    tvTimerOk = (TextView) bindings[9];
    // Clears the tags that mapBindings used to find the nine tagged views.
    for (int i = 1; i <= 9; i++) {
      ((View) bindings[i]).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7f sets bits 0 to 6: the five LiveData slots, click (0x20) and viewModel (0x40).
      mDirtyFlags = 0x7fL;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.click == variableId) {
      setClick((ToolMusicPlayFragment.ClickProxy) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((ToolMusicPlayViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setClick(@Nullable ToolMusicPlayFragment.ClickProxy click) {
    this.mClick = click;
    synchronized (this) {
      // Bit 0x20 only reattaches listeners; no text or visibility is recomputed.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ToolMusicPlayViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x40 re-registers the LiveData slots and, since every view mask contains it, refreshes
      // all views.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only changes reported as BR._all mark a slot dirty. For example, a change in isPlaying, slot
    // 3, sets 1 << 3 = 0x8, and the next pass updates play and pause.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolMusicPlayViewModel viewModel = mViewModel;
    final ToolMusicPlayFragment.ClickProxy click = mClick;
    if ((dirtyFlags & 0x40L) != 0) {
      // Points each slot at the new model's LiveData, or drops the slot when the model is null.
      // This runs only when viewModel itself changed, not when a value changes.
      updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getMusicData());
      updateLiveDataRegistration(1, viewModel == null ? null : viewModel.getCurrentTime());
      updateLiveDataRegistration(2, viewModel == null ? null : viewModel.isFavorite());
      updateLiveDataRegistration(3, viewModel == null ? null : viewModel.isPlaying());
      updateLiveDataRegistration(4, viewModel == null ? null : viewModel.isRepeat());
    }
    // 0x41 is the musicData slot or a new viewModel.
    if ((dirtyFlags & 0x41L) != 0) {
      MusicData data = viewModel == null ? null : viewModel.getMusicData().getValue();
      tvMusicName.setText(data == null ? null : data.getMusicName());
    }
    // 0x46 covers slots 1 and 2 because the text comes from currentTime while the visibility comes
    // from isFavorite, so a change in either updates both.
    if ((dirtyFlags & 0x46L) != 0) {
      // safeUnbox treats a null Boolean as false, so with no model or no value yet the mode text
      // is hidden.
      boolean shown = viewModel != null && safeUnbox(viewModel.isFavorite().getValue());
      tvMode.setVisibility(shown ? View.VISIBLE : View.GONE);
      tvMode.setText(viewModel == null ? null : viewModel.getCurrentTime().getValue());
    }
    if ((dirtyFlags & 0x48L) != 0) {
      // Exactly one of play and pause is shown: with isPlaying true, play is hidden and pause is
      // shown.
      boolean playing = viewModel != null && safeUnbox(viewModel.isPlaying().getValue());
      tvPlay.setVisibility(playing ? View.GONE : View.VISIBLE);
      tvPause.setVisibility(playing ? View.VISIBLE : View.GONE);
    }
    // 0x50 is the isRepeat slot (0x10) or a new model. The picker row stays hidden until isRepeat
    // is true.
    if ((dirtyFlags & 0x50L) != 0) {
      boolean picking = viewModel != null && safeUnbox(viewModel.isRepeat().getValue());
      llTimer.setVisibility(picking ? View.VISIBLE : View.GONE);
    }
    // Runs only when click changed or after invalidateAll. A null click clears all six listeners,
    // and each lambda captures the click of this pass.
    if ((dirtyFlags & 0x20L) != 0) {
      tvClose.setOnClickListener(click == null ? null : v -> click.onCloseClick());
      tvPlay.setOnClickListener(click == null ? null : v -> click.onTogglePlay());
      tvPause.setOnClickListener(click == null ? null : v -> click.onSkipNext());
      tvTimer.setOnClickListener(click == null ? null : v -> click.onPauseClick());
      tvTimerCancel.setOnClickListener(click == null ? null : v -> click.onPlayClick());
      tvTimerOk.setOnClickListener(click == null ? null : v -> click.onTimerModeSelected());
    }
  }
}
