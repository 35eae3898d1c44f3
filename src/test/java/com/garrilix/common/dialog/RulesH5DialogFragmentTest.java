package com.garrilix.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesH5DialogFragmentTest {

    // jxjb-52: called as the answer screens call it (manager, html, tag), the rules keep their HTML styling; close dismisses.
    @Test
    public void showsHtmlRulesAndClosesOnCloseText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RulesH5DialogFragment dialog = RulesH5DialogFragment.newInstance();
        dialog.showWithContent(activity.getSupportFragmentManager(), "每天<b>最多</b>提现3次", "RulesH5Dialog");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShown());
        TextView content = dialog.requireView().findViewById(R.id.ruleContentTv);
        assertEquals("每天最多提现3次", content.getText().toString());
        assertEquals(1, ((Spanned) content.getText()).getSpans(0, content.length(), StyleSpan.class).length);
        dialog.requireView().findViewById(R.id.closeTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
