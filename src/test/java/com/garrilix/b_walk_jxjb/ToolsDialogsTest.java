package com.garrilix.b_walk_jxjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.b_walk_jxjb.helper.SpannableHelper;
import com.garrilix.b_walk_jxjb.ui.dialog.SetSportTargetDialog;
import com.garrilix.b_walk_jxjb.ui.dialog.WithdrawPrivacyDialog;
import com.garrilix.b_walk_jxjb.widget.LinearStatusView;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import me.simple.picker.widget.TextPickerView;
import unnamed.SpUtils;

/** The tools module's dialogs and widgets as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class ToolsDialogsTest {

    private static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    // bwalk-31: picking 5000 steps in the walk target dialog stores the daily target
    @Test
    public void stepTargetIsStored() {
        FragmentActivity activity = activity();
        boolean[] rebuilt = {false};
        SetSportTargetDialog dialog = new SetSportTargetDialog(activity, 0, () -> {
            rebuilt[0] = true;
            return Unit.INSTANCE;
        });
        new XPopup.Builder(activity).asCustom(dialog).show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("步行目标管理", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        TextPickerView picker = dialog.findViewById(R.id.textPickerView);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 9, 4);
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals(5000, SpUtils.getInt("KEY_DAY_TARGET_STEP", 0));
        assertTrue(rebuilt[0]);
    }

    // bwalk-53: "撤回同意" confirms the withdrawal, "取消" only closes the dialog
    @Test
    public void withdrawButtonsDoWhatTheySay() {
        FragmentActivity activity = activity();
        int[] confirmed = {0};
        WithdrawPrivacyDialog dialog = new WithdrawPrivacyDialog(activity, ok -> {
            confirmed[0]++;
            return Unit.INSTANCE;
        });
        new XPopup.Builder(activity).asCustom(dialog).show();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.tvCancel).performClick();
        assertEquals(0, confirmed[0]);
        TextView confirm = dialog.findViewById(R.id.tvConfirm);
        assertEquals("撤回同意", confirm.getText().toString());
        confirm.performClick();
        assertEquals(1, confirmed[0]);
    }

    // bwalk-63: the weekly clock-in row shows the total as dots, the first ones filled
    @Test
    public void statusViewFillsTheFirstDots() {
        LinearStatusView view = new LinearStatusView(activity(), null);
        view.setTotalCount(5);
        view.setSelectCount(2);
        LinearLayout row = (LinearLayout) view.getChildAt(0);
        assertEquals(5, row.getChildCount());
        assertSame(((ImageView) row.getChildAt(0)).getDrawable(), ((ImageView) row.getChildAt(1)).getDrawable());
        assertNotSame(((ImageView) row.getChildAt(1)).getDrawable(), ((ImageView) row.getChildAt(2)).getDrawable());
    }

    // bwalk-66: the unit of a value gets the smaller text size, nothing else does
    @Test
    public void unitGetsItsOwnSize() {
        SpannableStringBuilder text = new SpannableStringBuilder("2小时30分");
        SpannableHelper.INSTANCE.applyAbsoluteSize("小时", text, 12);
        AbsoluteSizeSpan[] spans = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        assertEquals(1, spans.length);
        assertEquals(1, text.getSpanStart(spans[0]));
        assertFalse(text.getSpanEnd(spans[0]) > 3);
    }
}
