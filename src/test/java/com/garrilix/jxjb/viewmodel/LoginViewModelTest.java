package com.garrilix.jxjb.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garrilix.common.bean.TargetWithdrawResultBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {

    @Rule
    public ServerRule server = new ServerRule();

    private boolean[] posted = {false};

    private TargetWithdrawResultBean lookup(LoginViewModel model) {
        posted[0] = false;
        model.getTargetWithdrawResult().observeForever(b -> posted[0] = true);
        model.requestTargetWithdrawResult();
        ServerRule.await(() -> posted[0]);
        return model.getTargetWithdrawResult().getValue();
    }

    // jxjb-05: after an Alipay login the new user's red packet is paid to that Alipay account once;
    // a second lookup (or a user without Alipay) gets null.
    @Test
    public void newUserPayoutIsPaidOnceToTheAlipayAccount() {
        ApiServer.User user = server.login("");
        assertNull(lookup(new LoginViewModel()));
        user.alipayAccount = "ali-open-1";
        assertEquals("0.3", lookup(new LoginViewModel()).getMoney());
        assertEquals("ali-open-1", user.withdraws.get(0).get("account"));
        assertNull(lookup(new LoginViewModel()));
        assertEquals(1, user.withdraws.size());
    }
}
