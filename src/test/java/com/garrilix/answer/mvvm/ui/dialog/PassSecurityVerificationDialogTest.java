package com.garrilix.answer.mvvm.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PassSecurityVerificationDialogTest {

    @Rule
    public ServerRule server = new ServerRule();

    private static EditText input(View root, String hint) {
        for (View v : root.getTouchables()) {
            if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) {
                return (EditText) v;
            }
        }
        throw new AssertionError("no input " + hint);
    }

    // answer-39: the typed phone gets a code (the get-code button gives way to the countdown); phone and
    // code typed are verified and the phone is bound to the user
    @Test
    public void sendsCodeAndVerifiesPhone() {
        ApiServer.User user = server.login("13800000051");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnswerWinHomeViewModel vm = new AnswerWinHomeViewModel();
        PassSecurityVerificationDialog dialog = new PassSecurityVerificationDialog(activity, vm);
        dialog.show();
        await(dialog::isShow);

        input(dialog, "请输入手机号").setText("13900000052");
        assertEquals("13900000052", vm.phoneInput().getValue());
        dialog.findViewById(R.id.stvGetCode).performClick();
        await(() -> vm.sendCodeResult().getValue() != null);
        TextView countDown = dialog.findViewById(R.id.tvCountDownNum);
        assertEquals(View.GONE, dialog.findViewById(R.id.stvGetCode).getVisibility());
        assertTrue(countDown.getText().toString().endsWith("S"));

        input(dialog, "请输入验证码").setText(server.server().sentCode("13900000052"));
        AnswerResultDialogsTest.byText(dialog, "提交").performClick();
        await(() -> Boolean.TRUE.equals(vm.getVerifyResult().getValue()));
        assertEquals("13900000052", user.phone);
    }
}
