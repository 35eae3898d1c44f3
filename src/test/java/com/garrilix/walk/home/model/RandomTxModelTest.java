package com.garrilix.walk.home.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.ServerRule;
import unnamed.Callback2;

/** The home models report to their presenter through Callback2 (onSuccess / onFail, tagged with the request type). */
@RunWith(RobolectricTestRunner.class)
public class RandomTxModelTest {

    @Rule
    public ServerRule rule = new ServerRule();

    static class Presenter implements Callback2<Object> {
        Object data;
        String error;
        int type = -1;

        @Override
        public void onSuccess(Object data, int type) {
            this.data = data;
            this.type = type;
        }

        @Override
        public void onFail(String msg, int type) {
            this.error = msg;
            this.type = type;
        }
    }

    // walk-18
    @Test
    public void randomTxResultReachesThePresenterTaggedWithItsType() {
        rule.login("13800000018");
        Presenter presenter = new Presenter();
        RandomTxModel model = new RandomTxModel(presenter);
        model.request();
        ServerRule.await(() -> presenter.type != -1);
        assertNotNull(presenter.data);
        assertEquals(model.getRequestType(), presenter.type);
    }

    // walk-18: a failed request reaches the same presenter through onFail
    @Test
    public void failureReachesThePresenterThroughOnFail() {
        Presenter presenter = new Presenter();
        RandomTxModel model = new RandomTxModel(presenter);
        model.request();
        ServerRule.await(() -> presenter.type != -1);
        assertEquals("请先登录", presenter.error);
        assertEquals(model.getRequestType(), presenter.type);
    }
}
