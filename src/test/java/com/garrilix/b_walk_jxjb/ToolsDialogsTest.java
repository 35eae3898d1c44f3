package com.garrilix.b_walk_jxjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.b_walk_jxjb.helper.SpannableHelper;
import com.garrilix.b_walk_jxjb.widget.LinearStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The tools module's dialogs and widgets as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class ToolsDialogsTest {

    private static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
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
