/*
 * Resolves layout resource ids to the generated binding classes for this module's layouts, and
 * answers the reverse lookups the data binding runtime asks for. A layout id is first turned into
 * a local number from 1 to 29 through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then
 * checks the root view's tag against the one expected tag string and builds the matching binding.
 * getLayoutId goes the other way, from a tag string to a layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString turns a variable id into its name through InnerBrLookup. Ids not known
 * here yield null or 0, and collectDependencies lists further mappers that can be asked for them.
 */
package com.garrilix.b_walk_jxjb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.b_walk_jxjb.databinding.DialogAuthCalendarPermissionBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.DialogConfirmDeleteClockBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.DialogConfirmSignInBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.DialogEditWeightBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.DialogSelectAmountBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.FragmentAboutUsToolBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.FragmentAnalyseBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.FragmentAnalyseDataBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.FragmentAnalyseTypeBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.FragmentLogOutBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.FragmentToolMainBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.FragmentToolMotionRecordBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.FragmentToolSettingNewBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.FragmentToolSportBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.FragmentToolSportNewBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.FragmentToolStartSportBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.FragmentToolTargetClockDetailBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.FragmentToolTargetManageBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.FragmentToolUserNewBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.FragmentZxToolBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.ItemToolTargetManageBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.ItemToolWeekTargetBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.ToolFragmentMedalDetailListBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.ToolFragmentMedalListBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.ToolFragmentSoundTypeBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.ToolFragmentSoundTypeListBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.ToolFragmentSportResultBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.ToolFragmentStepRankBindingImpl;
import com.garrilix.b_walk_jxjb.databinding.ToolFragmentTargetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table here is static and filled once by a static initializer, so all instances share the
 * same lookups and hold no per-instance state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 29 with no gaps, and none may be 0. SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_DIALOGAUTHCALENDARPERMISSION = 1;

  private static final int LAYOUT_DIALOGCONFIRMDELETECLOCK = 2;

  private static final int LAYOUT_DIALOGCONFIRMSIGNIN = 3;

  private static final int LAYOUT_DIALOGEDITWEIGHT = 4;

  private static final int LAYOUT_DIALOGSELECTAMOUNT = 5;

  private static final int LAYOUT_FRAGMENTABOUTUSTOOL = 6;

  private static final int LAYOUT_FRAGMENTANALYSE = 7;

  private static final int LAYOUT_FRAGMENTANALYSEDATA = 8;

  private static final int LAYOUT_FRAGMENTANALYSETYPE = 9;

  private static final int LAYOUT_FRAGMENTLOGOUT = 10;

  private static final int LAYOUT_FRAGMENTTOOLMAIN = 11;

  private static final int LAYOUT_FRAGMENTTOOLMOTIONRECORD = 12;

  private static final int LAYOUT_FRAGMENTTOOLSETTINGNEW = 13;

  private static final int LAYOUT_FRAGMENTTOOLSPORT = 14;

  private static final int LAYOUT_FRAGMENTTOOLSPORTNEW = 15;

  private static final int LAYOUT_FRAGMENTTOOLSTARTSPORT = 16;

  private static final int LAYOUT_FRAGMENTTOOLTARGETCLOCKDETAIL = 17;

  private static final int LAYOUT_FRAGMENTTOOLTARGETMANAGE = 18;

  private static final int LAYOUT_FRAGMENTTOOLUSERNEW = 19;

  private static final int LAYOUT_FRAGMENTZXTOOL = 20;

  private static final int LAYOUT_ITEMTOOLTARGETMANAGE = 21;

  private static final int LAYOUT_ITEMTOOLWEEKTARGET = 22;

  private static final int LAYOUT_TOOLFRAGMENTMEDALDETAILLIST = 23;

  private static final int LAYOUT_TOOLFRAGMENTMEDALLIST = 24;

  private static final int LAYOUT_TOOLFRAGMENTSOUNDTYPE = 25;

  private static final int LAYOUT_TOOLFRAGMENTSOUNDTYPELIST = 26;

  private static final int LAYOUT_TOOLFRAGMENTSPORTRESULT = 27;

  private static final int LAYOUT_TOOLFRAGMENTSTEPRANK = 28;

  private static final int LAYOUT_TOOLFRAGMENTTARGET = 29;

  /**
   * Keyed by R.layout resource id and valued by the local number above. The initial capacity of 29
   * equals the number of entries, and the static block below fills the table once when the class
   * is initialized.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs one layout resource with its local number. A layout added here also needs a
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup; without the case, lookups for
    // it fall through to null, and without the tag entry getLayoutId returns 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auth_calendar_permission, LAYOUT_DIALOGAUTHCALENDARPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_delete_clock, LAYOUT_DIALOGCONFIRMDELETECLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_sign_in, LAYOUT_DIALOGCONFIRMSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_weight, LAYOUT_DIALOGEDITWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_amount, LAYOUT_DIALOGSELECTAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us_tool, LAYOUT_FRAGMENTABOUTUSTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analyse, LAYOUT_FRAGMENTANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analyse_data, LAYOUT_FRAGMENTANALYSEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analyse_type, LAYOUT_FRAGMENTANALYSETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_main, LAYOUT_FRAGMENTTOOLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_motion_record, LAYOUT_FRAGMENTTOOLMOTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_setting_new, LAYOUT_FRAGMENTTOOLSETTINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_sport, LAYOUT_FRAGMENTTOOLSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_sport_new, LAYOUT_FRAGMENTTOOLSPORTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_start_sport, LAYOUT_FRAGMENTTOOLSTARTSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_target_clock_detail, LAYOUT_FRAGMENTTOOLTARGETCLOCKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_target_manage, LAYOUT_FRAGMENTTOOLTARGETMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_user_new, LAYOUT_FRAGMENTTOOLUSERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zx_tool, LAYOUT_FRAGMENTZXTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool_target_manage, LAYOUT_ITEMTOOLTARGETMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool_week_target, LAYOUT_ITEMTOOLWEEKTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_medal_detail_list, LAYOUT_TOOLFRAGMENTMEDALDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_medal_list, LAYOUT_TOOLFRAGMENTMEDALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_sound_type, LAYOUT_TOOLFRAGMENTSOUNDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_sound_type_list, LAYOUT_TOOLFRAGMENTSOUNDTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_sport_result, LAYOUT_TOOLFRAGMENTSPORTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_step_rank, LAYOUT_TOOLFRAGMENTSTEPRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_target, LAYOUT_TOOLFRAGMENTTARGET);
  }

  /**
   * Builds the binding for a single root view in three steps. The layout id is mapped to a local
   * number, the view's tag is checked against the one string that layout expects, and the
   * generated Impl class is constructed with the given component and view. For example,
   * R.layout.dialog_edit_weight maps to 4, and a view tagged layout/dialog_edit_weight_0 then
   * yields a new DialogEditWeightBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 when layoutId is not one of this module's layouts, because SparseIntArray.get
    // defaults to 0 on a miss.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts not owned here skip the tag check and reach the final return null, so a foreign
    // layout id never throws from this method.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag on a layout owned here is a hard error rather than a miss, so the caller gets
      // an exception instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag of another type, or a string for a
      // different layout, fails the match. That case then throws IllegalArgumentException with the
      // received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGAUTHCALENDARPERMISSION: {
          // The tag must match the full string exactly; for instance,
          // layout/dialog_auth_calendar_permission_1 would fail here and throw below.
          if ("layout/dialog_auth_calendar_permission_0".equals(tag)) {
            return new DialogAuthCalendarPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auth_calendar_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMDELETECLOCK: {
          if ("layout/dialog_confirm_delete_clock_0".equals(tag)) {
            return new DialogConfirmDeleteClockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_delete_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMSIGNIN: {
          if ("layout/dialog_confirm_sign_in_0".equals(tag)) {
            return new DialogConfirmSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITWEIGHT: {
          if ("layout/dialog_edit_weight_0".equals(tag)) {
            return new DialogEditWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTAMOUNT: {
          if ("layout/dialog_select_amount_0".equals(tag)) {
            return new DialogSelectAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUSTOOL: {
          if ("layout/fragment_about_us_tool_0".equals(tag)) {
            return new FragmentAboutUsToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANALYSE: {
          if ("layout/fragment_analyse_0".equals(tag)) {
            return new FragmentAnalyseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analyse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANALYSEDATA: {
          if ("layout/fragment_analyse_data_0".equals(tag)) {
            return new FragmentAnalyseDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analyse_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANALYSETYPE: {
          if ("layout/fragment_analyse_type_0".equals(tag)) {
            return new FragmentAnalyseTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analyse_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOUT: {
          if ("layout/fragment_log_out_0".equals(tag)) {
            return new FragmentLogOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLMAIN: {
          if ("layout/fragment_tool_main_0".equals(tag)) {
            return new FragmentToolMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLMOTIONRECORD: {
          if ("layout/fragment_tool_motion_record_0".equals(tag)) {
            return new FragmentToolMotionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_motion_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSETTINGNEW: {
          if ("layout/fragment_tool_setting_new_0".equals(tag)) {
            return new FragmentToolSettingNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_setting_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSPORT: {
          if ("layout/fragment_tool_sport_0".equals(tag)) {
            return new FragmentToolSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSPORTNEW: {
          if ("layout/fragment_tool_sport_new_0".equals(tag)) {
            return new FragmentToolSportNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_sport_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSTARTSPORT: {
          if ("layout/fragment_tool_start_sport_0".equals(tag)) {
            return new FragmentToolStartSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_start_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLTARGETCLOCKDETAIL: {
          if ("layout/fragment_tool_target_clock_detail_0".equals(tag)) {
            return new FragmentToolTargetClockDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_target_clock_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLTARGETMANAGE: {
          if ("layout/fragment_tool_target_manage_0".equals(tag)) {
            return new FragmentToolTargetManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_target_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLUSERNEW: {
          if ("layout/fragment_tool_user_new_0".equals(tag)) {
            return new FragmentToolUserNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_user_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZXTOOL: {
          if ("layout/fragment_zx_tool_0".equals(tag)) {
            return new FragmentZxToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zx_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLTARGETMANAGE: {
          if ("layout/item_tool_target_manage_0".equals(tag)) {
            return new ItemToolTargetManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tool_target_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLWEEKTARGET: {
          if ("layout/item_tool_week_target_0".equals(tag)) {
            return new ItemToolWeekTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tool_week_target is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMEDALDETAILLIST: {
          if ("layout/tool_fragment_medal_detail_list_0".equals(tag)) {
            return new ToolFragmentMedalDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_medal_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMEDALLIST: {
          if ("layout/tool_fragment_medal_list_0".equals(tag)) {
            return new ToolFragmentMedalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_medal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSOUNDTYPE: {
          if ("layout/tool_fragment_sound_type_0".equals(tag)) {
            return new ToolFragmentSoundTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sound_type is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSOUNDTYPELIST: {
          if ("layout/tool_fragment_sound_type_list_0".equals(tag)) {
            return new ToolFragmentSoundTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sound_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSPORTRESULT: {
          if ("layout/tool_fragment_sport_result_0".equals(tag)) {
            return new ToolFragmentSportResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_sport_result is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSTEPRANK: {
          if ("layout/tool_fragment_step_rank_0".equals(tag)) {
            return new ToolFragmentStepRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_step_rank is invalid. Received: " + tag);
        }
        // The last case has the same shape as every other: a matching tag returns a new binding
        // and anything else throws, so no case falls through to the next.
        case  LAYOUT_TOOLFRAGMENTTARGET: {
          if ("layout/tool_fragment_target_0".equals(tag)) {
            return new ToolFragmentTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_target is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id maps to 0, because every case either returns or throws. The
    // null result leaves the id for another mapper.
    return null;
  }

  /**
   * Overload for a layout bound from several root views. It returns null for empty input and
   * checks the first view's tag; otherwise it returns null, because its switch has no cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Resolved through the same table as the single-view overload, so ids this mapper does not own
    // return null here too.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view overload: a null tag on an owned layout throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, control always leaves the switch and reaches return null, even for an owned
      // layout whose first view carries a tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: maps a tag string to its R.layout id, or 0 for null
   * or unknown tags. For example, layout/fragment_log_out_0 gives R.layout.fragment_log_out, while
   * layout/fragment_log_out_1 gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early for null; the map holds no null key, so a lookup would also end in 0.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first initializes InnerLayoutIdLookup and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, which avoids a NullPointerException when
    // the tag is unknown.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id in InnerBrLookup. Ids 0 to 12 map to names, for
   * example 11 gives type. Any other id gives null, since SparseArray.get returns null on a miss
   * and no default is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding five new mapper instances on every call, always in the same order.
   * The capacity of 5 matches the number added, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs on the first access to sKeys. The name table is therefore
   * built when convertBrIdToString is first called, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 equals the number of entries, ids 0 through 12 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is the _all entry and the rest follow in ascending id order. A new variable name
      // needs its id added here for convertBrIdToString to find it.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "headUrl");
      sKeys.put(7, "isTransparent");
      sKeys.put(8, "item");
      sKeys.put(9, "mIsTransparent");
      sKeys.put(10, "resource");
      sKeys.put(11, "type");
      sKeys.put(12, "vm");
    }
  }

  /**
   * Holder class built on the first call to getLayoutId. Its keys must equal, character for
   * character, the tag strings that getDataBinder compares against, or a tag accepted there would
   * map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are root view tags of the form layout/<name>_0 and values are the matching R.layout
     * ids. There are 29 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      sKeys.put("layout/dialog_auth_calendar_permission_0", R.layout.dialog_auth_calendar_permission);
      sKeys.put("layout/dialog_confirm_delete_clock_0", R.layout.dialog_confirm_delete_clock);
      sKeys.put("layout/dialog_confirm_sign_in_0", R.layout.dialog_confirm_sign_in);
      sKeys.put("layout/dialog_edit_weight_0", R.layout.dialog_edit_weight);
      sKeys.put("layout/dialog_select_amount_0", R.layout.dialog_select_amount);
      sKeys.put("layout/fragment_about_us_tool_0", R.layout.fragment_about_us_tool);
      sKeys.put("layout/fragment_analyse_0", R.layout.fragment_analyse);
      sKeys.put("layout/fragment_analyse_data_0", R.layout.fragment_analyse_data);
      sKeys.put("layout/fragment_analyse_type_0", R.layout.fragment_analyse_type);
      sKeys.put("layout/fragment_log_out_0", R.layout.fragment_log_out);
      sKeys.put("layout/fragment_tool_main_0", R.layout.fragment_tool_main);
      sKeys.put("layout/fragment_tool_motion_record_0", R.layout.fragment_tool_motion_record);
      sKeys.put("layout/fragment_tool_setting_new_0", R.layout.fragment_tool_setting_new);
      sKeys.put("layout/fragment_tool_sport_0", R.layout.fragment_tool_sport);
      sKeys.put("layout/fragment_tool_sport_new_0", R.layout.fragment_tool_sport_new);
      sKeys.put("layout/fragment_tool_start_sport_0", R.layout.fragment_tool_start_sport);
      sKeys.put("layout/fragment_tool_target_clock_detail_0", R.layout.fragment_tool_target_clock_detail);
      sKeys.put("layout/fragment_tool_target_manage_0", R.layout.fragment_tool_target_manage);
      sKeys.put("layout/fragment_tool_user_new_0", R.layout.fragment_tool_user_new);
      sKeys.put("layout/fragment_zx_tool_0", R.layout.fragment_zx_tool);
      sKeys.put("layout/item_tool_target_manage_0", R.layout.item_tool_target_manage);
      sKeys.put("layout/item_tool_week_target_0", R.layout.item_tool_week_target);
      sKeys.put("layout/tool_fragment_medal_detail_list_0", R.layout.tool_fragment_medal_detail_list);
      sKeys.put("layout/tool_fragment_medal_list_0", R.layout.tool_fragment_medal_list);
      sKeys.put("layout/tool_fragment_sound_type_0", R.layout.tool_fragment_sound_type);
      sKeys.put("layout/tool_fragment_sound_type_list_0", R.layout.tool_fragment_sound_type_list);
      sKeys.put("layout/tool_fragment_sport_result_0", R.layout.tool_fragment_sport_result);
      sKeys.put("layout/tool_fragment_step_rank_0", R.layout.tool_fragment_step_rank);
      // Last entry. After this block the code here only reads the map, so lookups always see the
      // same 29 pairs.
      sKeys.put("layout/tool_fragment_target_0", R.layout.tool_fragment_target);
    }
  }
}
