package com.garrilix.walk.home.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;
import testsupport.ServerRule;
import unnamed.BindCallback;

@RunWith(RobolectricTestRunner.class)
public class DestroyAccountModelTest {

    @Rule
    public ServerRule server = new ServerRule();

    // walk-50: the deletion removes the user at the server; success reaches a callback written under
    // either success name (onSuccess / onResult), a second deletion of the same user fails
    @Test
    public void destroyAccountReportsSuccessThenUnknownUser() {
        ApiServer.User user = server.login("13800000050");
        List<String> results = new ArrayList<>();
        BindCallback callback = new BindCallback() {
            @Override
            public void onFail(int code, String msg) {
                results.add("fail " + msg);
            }

            @Override
            public void onResult(int code, String msg) {
                results.add("ok " + code);
            }
        };
        new DestroyAccountModel(callback).destroyAccount(user.uid);
        ServerRule.await(() -> results.size() == 1);
        assertEquals("ok 200", results.get(0));
        assertNull(server.server().user(user.uid));

        new DestroyAccountModel(callback).destroyAccount(user.uid);
        ServerRule.await(() -> results.size() == 2);
        assertEquals("fail 用户不存在", results.get(1));
    }
}
