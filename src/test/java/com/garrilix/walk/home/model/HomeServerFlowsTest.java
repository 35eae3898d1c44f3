package com.garrilix.walk.home.model;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import testsupport.ServerRule;
import unnamed.EventReporter2;

/** Home-page models against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeServerFlowsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    // unnamed-27: the events the withdraw page reports are queued and sent once a batch of five is full
    // (events queued by earlier tests of this JVM may share the batch)
    @Test
    public void reportedEventsReachTheServerInBatches() {
        ApiServer.User user = rule.login("13900000004");
        for (int i = 0; i < 5; i++) EventReporter2.reportEvent("Alipay-cashout", "0", "", "", "");
        ServerRule.await(() -> !user.events.isEmpty());
        assertEquals("Alipay-cashout", user.events.get(0).get("event_id"));
    }
}
