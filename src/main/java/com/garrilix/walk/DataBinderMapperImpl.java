/*
 * Turns a layout id and its root View into the matching binding object. getDataBinder looks the
 * R.layout id up in INTERNAL_LAYOUT_ID_LOOKUP to get a private number and switches on it. It then
 * checks the root's tag against the one string that layout expects before constructing its
 * BindingImpl. getLayoutId runs the other way, from tag string to R.layout id, through the lazily
 * built InnerLayoutIdLookup map. collectDependencies names two further mappers, and a layout this
 * class does not own yields null here rather than an error. The constants, array entries, switch
 * cases and tag map must all list the same layouts.
 */
package com.garrilix.walk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.databinding.ActivityLoginBindingImpl;
import com.garrilix.walk.databinding.DialogRedWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogRedCoinResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedDiffCoinResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedCoinFinishResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedFallContinueBindingImpl;
import com.garrilix.walk.databinding.DialogRedAdResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedAdWithdrawResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedActivityFinishBindingImpl;
import com.garrilix.walk.databinding.DialogRedEnvelopRainOpenedBindingImpl;
import com.garrilix.walk.databinding.DialogWithdrawBindingImpl;
import com.garrilix.walk.databinding.FragmentWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogUserSignInBalanceBindingImpl;
import com.garrilix.walk.databinding.DialogPartWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogNewerWithdrawNoticeBindingImpl;
import com.garrilix.walk.databinding.DialogNewWithdrawSuccessBindingImpl;
import com.garrilix.walk.databinding.FragmentSleepRecordResultBindingImpl;
import com.garrilix.walk.databinding.FragmentSleepRecordingBindingImpl;
import com.garrilix.walk.databinding.FragmentSleepRecordReadyBindingImpl;
import com.garrilix.walk.databinding.FragmentSleepRecordBindingImpl;
import com.garrilix.walk.databinding.ToolFragmentMusicPlayBindingImpl;
import com.garrilix.walk.databinding.ToolFragmentMusicListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of this module to their binding classes, by layout id and by root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private numbers for the 22 layouts, 1 to 22, each used once. They serve only as switch keys,
   * so declaration order does not matter; 18 to 22 are declared before 12. Each must be above 0,
   * because the lookup table reports a missing layout as 0.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_DIALOGREDWITHDRAW = 2;

  private static final int LAYOUT_DIALOGREDCOINRESULT = 3;

  private static final int LAYOUT_DIALOGREDDIFFCOINRESULT = 4;

  private static final int LAYOUT_DIALOGREDCOINFINISHRESULT = 5;

  private static final int LAYOUT_DIALOGREDFALLCONTINUE = 6;

  private static final int LAYOUT_DIALOGREDADRESULT = 7;

  private static final int LAYOUT_DIALOGREDADWITHDRAWRESULT = 8;

  private static final int LAYOUT_DIALOGREDACTIVITYFINISH = 9;

  private static final int LAYOUT_DIALOGREDENVELOPRAINOPENED = 10;

  private static final int LAYOUT_DIALOGWITHDRAW = 11;

  private static final int LAYOUT_DIALOGNEWERWITHDRAWNOTICE = 18;

  private static final int LAYOUT_DIALOGPARTWITHDRAW = 19;

  private static final int LAYOUT_DIALOGUSERSIGNINBALANCE = 20;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 21;
  private static final int LAYOUT_DIALOGNEWWITHDRAWSUCCESS = 22;
  private static final int LAYOUT_TOOLFRAGMENTMUSICLIST = 12;

  private static final int LAYOUT_TOOLFRAGMENTMUSICPLAY = 13;

  private static final int LAYOUT_FRAGMENTSLEEPRECORD = 14;

  private static final int LAYOUT_FRAGMENTSLEEPRECORDREADY = 15;

  private static final int LAYOUT_FRAGMENTSLEEPRECORDING = 16;

  private static final int LAYOUT_FRAGMENTSLEEPRECORDRESULT = 17;

  /**
   * Maps each R.layout id to its private number. 18 is only the starting capacity; the array grows
   * as all 22 entries go in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Runs once when the class loads, before any getDataBinder call. A layout that has a switch
    // case but no entry here is never reached, since its lookup gives 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_withdraw, LAYOUT_DIALOGREDWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_coin_result, LAYOUT_DIALOGREDCOINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_diff_coin_result, LAYOUT_DIALOGREDDIFFCOINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_coin_finish_result, LAYOUT_DIALOGREDCOINFINISHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_fall_continue, LAYOUT_DIALOGREDFALLCONTINUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_ad_result, LAYOUT_DIALOGREDADRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_ad_withdraw_result, LAYOUT_DIALOGREDADWITHDRAWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_activity_finish, LAYOUT_DIALOGREDACTIVITYFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_envelop_rain_opened, LAYOUT_DIALOGREDENVELOPRAINOPENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw, LAYOUT_DIALOGWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_withdraw_notice, LAYOUT_DIALOGNEWERWITHDRAWNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_record_result, LAYOUT_FRAGMENTSLEEPRECORDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_recording, LAYOUT_FRAGMENTSLEEPRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_record_ready, LAYOUT_FRAGMENTSLEEPRECORDREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_record, LAYOUT_FRAGMENTSLEEPRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_music_play, LAYOUT_TOOLFRAGMENTMUSICPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_music_list, LAYOUT_TOOLFRAGMENTMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_part_withdraw, LAYOUT_DIALOGPARTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_sign_in_balance, LAYOUT_DIALOGUSERSIGNINBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_withdraw_success, LAYOUT_DIALOGNEWWITHDRAWSUCCESS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id not in the table, so a layout outside these 22 falls
    // through to the final null without its tag being read. For example, R.layout.dialog_withdraw
    // gives 11.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only a known layout needs a tag. For such a layout, a null tag throws RuntimeException
      // instead of returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and builds that layout's binding; any other tag
      // throws IllegalArgumentException naming the tag received. For example, number 11 with tag
      // "layout/dialog_withdraw_0" yields a DialogWithdrawBindingImpl, while tag
      // "layout/dialog_red_withdraw_0" with the same number throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDWITHDRAW: {
          if ("layout/dialog_red_withdraw_0".equals(tag)) {
            return new DialogRedWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDCOINRESULT: {
          if ("layout/dialog_red_coin_result_0".equals(tag)) {
            return new DialogRedCoinResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_coin_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDDIFFCOINRESULT: {
          if ("layout/dialog_red_diff_coin_result_0".equals(tag)) {
            return new DialogRedDiffCoinResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_diff_coin_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDCOINFINISHRESULT: {
          if ("layout/dialog_red_coin_finish_result_0".equals(tag)) {
            return new DialogRedCoinFinishResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_coin_finish_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDFALLCONTINUE: {
          if ("layout/dialog_red_fall_continue_0".equals(tag)) {
            return new DialogRedFallContinueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_fall_continue is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDADRESULT: {
          if ("layout/dialog_red_ad_result_0".equals(tag)) {
            return new DialogRedAdResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_ad_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDADWITHDRAWRESULT: {
          if ("layout/dialog_red_ad_withdraw_result_0".equals(tag)) {
            return new DialogRedAdWithdrawResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_ad_withdraw_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDACTIVITYFINISH: {
          if ("layout/dialog_red_activity_finish_0".equals(tag)) {
            return new DialogRedActivityFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_activity_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDENVELOPRAINOPENED: {
          if ("layout/dialog_red_envelop_rain_opened_0".equals(tag)) {
            return new DialogRedEnvelopRainOpenedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_envelop_rain_opened is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAW: {
          if ("layout/dialog_withdraw_0".equals(tag)) {
            return new DialogWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw is invalid. Received: " + tag);
        }
        // Cases follow no numeric order: 22 sits between 11 and 18.
        case  LAYOUT_DIALOGNEWWITHDRAWSUCCESS: {
          if ("layout/dialog_new_withdraw_success_0".equals(tag)) {
            return new DialogNewWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWERWITHDRAWNOTICE: {
          if ("layout/dialog_newer_withdraw_notice_0".equals(tag)) {
            return new DialogNewerWithdrawNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_withdraw_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMUSICLIST: {
          if ("layout/tool_fragment_music_list_0".equals(tag)) {
            return new ToolFragmentMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMUSICPLAY: {
          if ("layout/tool_fragment_music_play_0".equals(tag)) {
            return new ToolFragmentMusicPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_music_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPRECORD: {
          if ("layout/fragment_sleep_record_0".equals(tag)) {
            return new FragmentSleepRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPRECORDREADY: {
          if ("layout/fragment_sleep_record_ready_0".equals(tag)) {
            return new FragmentSleepRecordReadyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_record_ready is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPRECORDING: {
          if ("layout/fragment_sleep_recording_0".equals(tag)) {
            return new FragmentSleepRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPRECORDRESULT: {
          if ("layout/fragment_sleep_record_result_0".equals(tag)) {
            return new FragmentSleepRecordResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_record_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPARTWITHDRAW: {
          if ("layout/dialog_part_withdraw_0".equals(tag)) {
            return new DialogPartWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_part_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERSIGNINBALANCE: {
          if ("layout/dialog_user_sign_in_balance_0".equals(tag)) {
            return new DialogUserSignInBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_sign_in_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids the table lacks. The null tells the caller that this mapper has no
    // binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null. Otherwise only the first view decides, and any further
    // views are ignored.
    if (views == null || views.length == 0) {
      return null;
    }
    return getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check, from tag string back to R.layout id, with 0 for a null or unknown
    // tag. For example, "layout/fragment_withdraw_0" gives R.layout.fragment_withdraw, and
    // "layout/other_0" gives 0.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys first loads InnerLayoutIdLookup, so its map is filled on the first tag lookup,
    // not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR id has a name here; every id gives null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of two mappers, in this order: this app's withdraw module first,
    // then the base adapters. The 1 is only the starting capacity, and the list grows to hold
    // both.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.common.withdraw.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag-to-layout map in its own class so the map is filled only when first read. Its 22
   * keys must match the tag strings the switch accepts, or getLayoutId and getDataBinder disagree
   * about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 11 is only the starting capacity; HashMap resizes as the 22 entries go in.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/dialog_red_withdraw_0", R.layout.dialog_red_withdraw);
      sKeys.put("layout/dialog_red_coin_result_0", R.layout.dialog_red_coin_result);
      sKeys.put("layout/dialog_red_diff_coin_result_0", R.layout.dialog_red_diff_coin_result);
      sKeys.put("layout/dialog_red_coin_finish_result_0", R.layout.dialog_red_coin_finish_result);
      sKeys.put("layout/dialog_red_fall_continue_0", R.layout.dialog_red_fall_continue);
      sKeys.put("layout/dialog_red_ad_result_0", R.layout.dialog_red_ad_result);
      sKeys.put("layout/dialog_red_ad_withdraw_result_0", R.layout.dialog_red_ad_withdraw_result);
      sKeys.put("layout/dialog_red_activity_finish_0", R.layout.dialog_red_activity_finish);
      sKeys.put("layout/dialog_red_envelop_rain_opened_0", R.layout.dialog_red_envelop_rain_opened);
      sKeys.put("layout/dialog_withdraw_0", R.layout.dialog_withdraw);
      sKeys.put("layout/dialog_newer_withdraw_notice_0", R.layout.dialog_newer_withdraw_notice);
      sKeys.put("layout/fragment_sleep_record_result_0", R.layout.fragment_sleep_record_result);
      sKeys.put("layout/fragment_sleep_recording_0", R.layout.fragment_sleep_recording);
      sKeys.put("layout/fragment_sleep_record_ready_0", R.layout.fragment_sleep_record_ready);
      sKeys.put("layout/fragment_sleep_record_0", R.layout.fragment_sleep_record);
      sKeys.put("layout/tool_fragment_music_play_0", R.layout.tool_fragment_music_play);
      sKeys.put("layout/tool_fragment_music_list_0", R.layout.tool_fragment_music_list);
      sKeys.put("layout/dialog_part_withdraw_0", R.layout.dialog_part_withdraw);
      sKeys.put("layout/dialog_user_sign_in_balance_0", R.layout.dialog_user_sign_in_balance);
      sKeys.put("layout/fragment_withdraw_0", R.layout.fragment_withdraw);
      sKeys.put("layout/dialog_new_withdraw_success_0", R.layout.dialog_new_withdraw_success);
    }
  }
}
