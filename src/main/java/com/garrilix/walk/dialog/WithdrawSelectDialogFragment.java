/*
 * Lets the user pick one of two withdrawal options for a HomeWithdrawMoneyInfo and reports the
 * pick to an OnSelectListener when the confirm button is pressed. showWithInfo stores the info and
 * shows the dialog, using the class name as the tag. initView then wires the four clickable views
 * and applies the starting selection through initSelection and selectType. Option 0 can be chosen
 * only when the amount is at least 0.3; tapping it below that shows a toast instead. The close
 * icon posts a MainGuideEvent and does not call the listener.
 */
package com.garrilix.walk.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.common.bean.walk.MainGuideEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.ToastUtils;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public class WithdrawSelectDialogFragment extends BaseDialogFragment implements
    View.OnClickListener {
  private ViewGroup selectLay1, selectLay2;
  private View closeBtn;
  /**
   * Set when the view is built and cleared in onDismiss; reported by isDialogShowing.
   */
  private boolean isShowing;
  private ShapeTextView confirmButton;
  private final String fragmentTag = getClass().getName();
  private HomeWithdrawMoneyInfo withdrawInfo;


  /**
   * 0 means the first layout and 1 the second. This is the value passed to onSelected.
   */
  private int selectedType = 1;

  /**
   * Receives 0 or 1, whichever option was selected when confirm was pressed.
   */
  public interface OnSelectListener {
    void onSelected(int select);
  }

  private OnSelectListener selectListener;

  public static WithdrawSelectDialogFragment newInstance() {
    WithdrawSelectDialogFragment fragment = new WithdrawSelectDialogFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }


  /**
   * withdrawInfo must be set through showWithInfo before the view is built; initView closes the
   * dialog without it. Below 0.3 the first option is greyed out. The selection starts at 1 in
   * every case.
   */
  private void initSelection(HomeWithdrawMoneyInfo withdrawInfo) {
    selectedType = 1;
    if (withdrawInfo.getMoney() < 0.3d) {
      ((ImageView) selectLay1.findViewById(R.id.select1_iv1)).setImageResource(R.mipmap.icon_weixin_grey);
      ((TextView) selectLay1.findViewById(R.id.select1_tv1)).setTextColor(Color.parseColor("#ff999999"));
      selectedType = 1;
    }
    selectType(selectedType);
  }

  /**
   * Records the value and mirrors it on both layouts: the chosen layout is marked selected with
   * its check mark visible, and the other is cleared. Values other than 0 and 1 are stored but
   * change nothing on screen.
   */
  private void selectType(int select) {
    this.selectedType = select;
    if (select == 0) {
      selectLay1.setSelected(true);
      selectLay1.findViewById(R.id.select1_iv2).setVisibility(View.VISIBLE);
      selectLay2.setSelected(false);
      selectLay2.findViewById(R.id.select2_iv2).setVisibility(View.INVISIBLE);
    } else if (select == 1) {
      selectLay1.setSelected(false);
      selectLay1.findViewById(R.id.select1_iv2).setVisibility(View.INVISIBLE);
      selectLay2.setSelected(true);
      selectLay2.findViewById(R.id.select2_iv2).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.select_lay1) {
      // Same 0.3 threshold as initSelection. For example, an amount of 0.25 shows the toast and
      // leaves the selection at 1, while 0.3 switches to option 0.
      if (withdrawInfo.getMoney() >= 0.3d) {
        selectType(0);
      } else {
        ToastUtils.INSTANCE.showToast(activity,
            "当前金额仅支持\n支付宝提现");
      }
    } else if (id == R.id.select_lay2) {
      selectType(1);
    } else if (id == R.id.closeIv1) {
      dismiss();
      EventBus.getDefault().post(new MainGuideEvent(0, "零门槛提现选择弹窗关闭"));
    } else if (id == R.id.select_over_button) {
      // The dialog is dismissed before the listener runs, so the listener receives the final
      // selectedType while the dialog is already closing.
      dismiss();
      if (selectListener != null) {
        selectListener.onSelected(selectedType);
      }
    }

  }


  @Override
  public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle must run before the dialog is created, which is why it is called in onCreate. The
    // no-title full-screen style works together with the match-parent window size set in initView.
    setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    isShowing = false;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void show(@NonNull FragmentManager manager, @Nullable String tag) {
    // If removing and showing throws, for instance after the host state was saved,
    // showWithReflection adds the fragment instead.
    try {
      FragmentTransaction trasection = manager.beginTransaction();
      trasection.remove(this);
      trasection.commit();
      super.show(manager, tag);
    } catch (Exception e) {
      showWithReflection(manager, tag);
    }
  }

  @Override
  public void showWithReflection(FragmentManager fragmentManager, String tag) {
    try {
      Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
      dismissed.setAccessible(true);
      dismissed.set(this, false);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      e.printStackTrace();
    }
    try {
      Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
      shownByMe.setAccessible(true);
      shownByMe.set(this, true);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      e.printStackTrace();
    }
    FragmentTransaction transition = fragmentManager.beginTransaction();
    transition.add(this, tag);
    transition.commitAllowingStateLoss();
  }

  @Override
  public boolean isDialogShowing() {
    return isShowing;
  }

  public void showWithInfo(FragmentManager manager, HomeWithdrawMoneyInfo withdrawInfo) {
    // The info is stored before show() because initView closes the dialog when it is missing.
    this.withdrawInfo = withdrawInfo;
    show(manager, fragmentTag);
  }

  @Override
  protected void initView(View view) {
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Match-parent width and height make the dialog window cover the whole screen behind the
        // 0.7 dim.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setDimAmount(0.7f);
        window.setAttributes(params);
      }
    }
    isShowing = true;
    closeBtn = view.findViewById(R.id.closeIv1);
    selectLay1 = view.findViewById(R.id.select_lay1);
    selectLay2 = view.findViewById(R.id.select_lay2);
    confirmButton = view.findViewById(R.id.select_over_button);
    closeBtn.setOnClickListener(this);
    confirmButton.setOnClickListener(this);
    selectLay1.setOnClickListener(this);
    selectLay2.setOnClickListener(this);
    // withdrawInfo is not kept across recreation, so a recreated dialog without it closes itself.
    if (withdrawInfo == null) {
      dismissAllowingStateLoss();
      return;
    }
    initSelection(withdrawInfo);
  }

  public void setSelectListener(OnSelectListener selectListener) {
    this.selectListener = selectListener;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_select_withdraw;
  }
}
