package com.garrilix.answer.mvvm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrilix.answer.R;
import com.garrilix.common.utils.AppStateUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import testsupport.ServerRule;
import unnamed.DensityUtils;

@RunWith(RobolectricTestRunner.class)
public class AnswerHomeSecurityDialogTest {

    @Rule
    public ServerRule server = new ServerRule();

    // (kotlinx.android.synthetic view iv_start_up) and the XPopup builder's autoOpenSoftInput /
    // moveUpToKeyboard: before sign-up the start button sits 36dp down; a user without a bound phone
    // who confirms the withdraw of the result dialog gets the phone check with the keyboard open on
    // its first input and the window resized above it
    @Test
    public void withdrawWithoutPhoneOpensTheCheckWithTheKeyboard() {
        server.login("13700000071").phone = "";
        AnswerHomeFragment page = ServerRule.launchFragment(AppCompatActivity.class, new AnswerHomeFragment());
        ServerRule.await(() -> ((TextView) page.requireView().findViewById(R.id.tv_lives)).length() > 0);
        View start = page.requireView().findViewById(R.id.iv_start_up);
        assertEquals(DensityUtils.dp2px(36), ((ConstraintLayout.LayoutParams) start.getLayoutParams()).topMargin);

        AppStateUtils.resetState();
        page.getMDatabind().lavUnWithdraw.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "去提现", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog check = ShadowDialog.getLatestDialog();
        int mode = check.getWindow().getAttributes().softInputMode;
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, mode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE, mode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
        assertTrue(check.findViewById(R.id.et_phone).isFocused());
    }

    /** The click throttle would keep this test's click for the tests after it. */
    @After
    public void resetClicks() {
        AppStateUtils.resetState();
    }
}
