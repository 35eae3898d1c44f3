/*
 * Shows the sign-in gold reward dialog. It displays the awarded amount, adds that amount to the
 * running gold total kept in SpUtils under KEY_USER_GOLD, and shows the total with its money
 * value. setGoldInfo must run before the view is built, because initView reads the amount and
 * onClick reads refreshType and goldCloseId. show() registers the fragment on the EventBus and
 * onDetach unregisters it, so the calendar-remind subscriber only receives events between those
 * two calls. Logged-in users see one accept button that closes the dialog, while logged-out users
 * see a second button that starts login.
 */
package com.garrilix.walk.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.walk.GoldCloseEvent;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.RefreshHomeEvent;
import com.garrilix.common.event.CalendarHideEvent;
import com.garrilix.common.event.CalendarRemindEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.GoldUtils;
import com.garrilix.walk.utils.LoginHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Analytics;
import unnamed.BaseRunnable;
import unnamed.SoundManager;
import unnamed.SpUtils;
import unnamed.ThreadUtils;

public class ShowSignGoldDialogFragment extends BaseDialogFragment implements
    View.OnClickListener {

  /**
   * Awarded amount as text. It is parsed by GoldUtils when added to the stored total, and is
   * formatted into the dialog_gold string when goldHtml is empty.
   */
  private String goldAmount;
  private String goldHtml;
  /**
   * Passed on unchanged in the RefreshHomeEvent posted when the dialog is closed.
   */
  private int refreshType;
  /**
   * Set only when a login is launched, after which every click is ignored for two seconds, so a
   * repeated tap cannot start a second login. Starting at 0 lets the first click through.
   */
  private long lastClickTime = 0L;

  public static ShowSignGoldDialogFragment newInstance() {
    ShowSignGoldDialogFragment fragment = new ShowSignGoldDialogFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  private void dismissSelf() {
    super.dismissFragment(true);
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (System.currentTimeMillis() - lastClickTime < 2000L) {
      return;
    }
    // The close icon and the logged-in accept button both close the dialog and then post the
    // events. GoldCloseEvent is posted only when a non-empty id was given through setGoldInfo.
    if (id == R.id.closeIv || id == R.id.doubleBtnIv) {
      dismissSelf();
      if (!TextUtils.isEmpty(goldCloseId)) {
        EventBus.getDefault().post(new GoldCloseEvent(goldCloseId, true));
      }
      EventBus.getDefault().post(new RefreshHomeEvent(true, refreshType));
    } else if (id == R.id.doubleBtnIv2 || id == R.id.doubleBtnIv2_iv) {
      Analytics.getInstance().trackEvent(AppConfig.instance, "homepg_signending_click");
      // A logged-out user is sent to login and the dialog stays open. A logged-in user, or a null
      // activity, just closes it.
      if (activity != null && !LoginHelper.INSTANCE.isLoggedIn(activity)) {
        lastClickTime = System.currentTimeMillis();
        new LoginHelper().launchLogin(39321, activity, true);
      } else {
        dismissSelf();
      }
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // The check skips unregistering when show() never registered this instance.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSignCalendarRemindEvent(CalendarRemindEvent event) {
    if (event != null) {
      if (!isShown) {
        return;
      }
      if (closeIv != null) {
        closeIv.setClickable(false);
      }
      if (activity != null) {
        if (LoginHelper.INSTANCE.isLoggedIn(activity)) {
          EventBus.getDefault().post(new CalendarHideEvent());
        }
      }
      dismissSelf();
    }
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    super.show(manager, tag);
    // Guarded so a repeated show() on the same instance does not register it twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void initView(View view) {
    if (getDialog() != null && getDialog().getWindow() != null) {
      getDialog().getWindow().setDimAmount(0.85f);
    }
    SoundManager.playTypedEffect(SoundManager.getCoinResultType());
    tag = "ShowGoldDialogFragment";
    TextView goldTv = view.findViewById(R.id.goldTv);
    TextView doubleBtnIv = view.findViewById(R.id.doubleBtnIv);
    TextView userGoldTv = view.findViewById(R.id.userGoldTv);
    View doubleBtnIv2 = view.findViewById(R.id.doubleBtnIv2);
    View doubleBtnIv2_iv = view.findViewById(R.id.doubleBtnIv2_iv);
    closeIv = view.findViewById(R.id.closeIv);
    TextView userMoneyTv = view.findViewById(R.id.userMoneyTv);
    closeIv.setOnClickListener(this);
    doubleBtnIv.setOnClickListener(this);
    // Button visibility is chosen once, when the view is built. If activity is null, both buttons
    // keep their layout defaults.
    if (activity != null) {
      if (LoginHelper.INSTANCE.isLoggedIn(activity)) {
        doubleBtnIv.setVisibility(View.VISIBLE);
        doubleBtnIv.setText("开心收下");
        doubleBtnIv2_iv.setVisibility(View.GONE);
        doubleBtnIv2.setVisibility(View.GONE);
        doubleBtnIv.setOnClickListener(this);
      } else {
        // INVISIBLE rather than GONE keeps the hidden button's space in the layout.
        doubleBtnIv.setVisibility(View.INVISIBLE);
        doubleBtnIv2_iv.setVisibility(View.VISIBLE);
        doubleBtnIv2.setVisibility(View.VISIBLE);
        doubleBtnIv2.setOnClickListener(this);
      }
    }

    // A non-empty goldHtml takes precedence. Otherwise the amount is formatted into the
    // dialog_gold resource string, and either text is rendered as HTML.
    if (!TextUtils.isEmpty(this.goldHtml)) {
      goldTv.setText(Html.fromHtml(this.goldHtml));
    } else {
      goldTv.setText(Html.fromHtml(getString(R.string.dialog_gold, "" + this.goldAmount)));
    }
    //总金币数量
    int goldAmount = GoldUtils.parseGold(SpUtils.INSTANCE.getString("KEY_USER_GOLD", "0"));
    // New total is stored value plus award. For example, when the stored text parses to 120 and
    // the award to 30, the value 150 is saved, shown and converted to money.
    goldAmount = goldAmount + GoldUtils.parseGold(this.goldAmount);
    SpUtils.INSTANCE.putString("KEY_USER_GOLD", String.valueOf(goldAmount));
    userGoldTv.setText(String.valueOf(goldAmount));
    userMoneyTv.setText(getString(R.string.dialog_user_money, GoldUtils.formatMoney(goldAmount)));
    // GoldUpdateEvent goes out 300 ms later, after the new total has already been written to
    // KEY_USER_GOLD.
    ThreadUtils.runDelayed(new BaseRunnable() {
      @Override
      public void run() {
        EventBus.getDefault().post(new GoldUpdateEvent());
      }
    }, 300L);
  }


  public void setGoldInfo(String goldAmount, int refreshType, boolean isShowInterProcess,
                          String goldCloseId) {
    this.goldAmount = goldAmount;
    this.refreshType = refreshType;
    this.goldCloseId = goldCloseId;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_gold_sign;
  }
}
