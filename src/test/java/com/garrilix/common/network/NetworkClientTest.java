/*
 * Drives NetworkClient.withdrawMoney through its failure paths and records each callback in an
 * Answer. The first test uses the rule's server with a user id it does not know. The second points
 * the client at a MockWebServer that answers three requests in queue order: an HTTP 500, an HTML
 * body and a 502 error envelope. Every case is awaited on the done flag, because callbacks arrive
 * asynchronously.
 */
package com.garrilix.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import testsupport.ServerRule;
import unnamed.UserManager;

/** Error paths the client handles: unknown user, server error, bad JSON. */
@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Records the one answer a request gets. */
    static class Answer<T> implements NetworkClient.ApiCallback<T> {
        /**
         * Only the last callback is kept; done is set by both callbacks so tests can await either
         * outcome, and failed only by onError.
         */
        T data;
        boolean done, failed, serverError;
        /**
         * Holds the status on success and the error code on failure.
         */
        int code;
        String msg;

        @Override
        public void onSuccess(T data, int status, String msg) {
            this.data = data;
            this.code = status;
            this.msg = msg;
            done = true;
        }

        @Override
        public void onError(boolean serverError, int errCode, String errMsg) {
            this.serverError = serverError;
            this.code = errCode;
            this.msg = errMsg;
            failed = done = true;
        }
    }

    @Test
    public void unknownUserGetsTheServersError() {
        // An id the server has no user for, so it answers with its own 401 error and message.
        UserManager.getInstance().saveUser("no-such-user", "");
        Answer<HomeWithdrawMoneyInfo> a = new Answer<>();
        new NetworkClient().withdrawMoney(a);
        ServerRule.await(() -> a.done);
        // serverError true means the failure came from the server's answer, not from the client.
        assertTrue(a.failed && a.serverError);
        assertEquals(401, a.code);
        assertEquals("用户不存在", a.msg);
    }

    @Test
    public void httpErrorAndBadJsonAreReportedAsFailures() throws Exception {
        // Each request takes the next queued response: the first call gets 500, the second the
        // HTML, the third the 502 envelope; try-with-resources shuts the server down.
        try (MockWebServer web = new MockWebServer()) {
            web.enqueue(new MockResponse().setResponseCode(500).setBody("oops"));
            web.enqueue(new MockResponse().setBody("<html>not json</html>"));
            web.enqueue(new MockResponse().setResponseCode(502).setBody("{\"code\":502,\"msg\":null}"));
            web.start();
            ApiConfig.setBaseUrl(web.url("/").toString());

            Answer<HomeWithdrawMoneyInfo> httpError = new Answer<>();
            new NetworkClient().withdrawMoney(httpError);
            ServerRule.await(() -> httpError.done);
            assertTrue(httpError.failed && httpError.serverError);
            // A bare HTTP error reports the HTTP status as the code.
            assertEquals(500, httpError.code);

            Answer<HomeWithdrawMoneyInfo> badJson = new Answer<>();
            new NetworkClient().withdrawMoney(badJson);
            ServerRule.await(() -> badJson.done);
            assertTrue(badJson.failed);
            // A 200 body that cannot be parsed is a client-side failure, so serverError stays
            // false and the code is ERR_PARSE.
            assertFalse(badJson.serverError);
            assertEquals(NetworkClient.ERR_PARSE, badJson.code);

            // an error envelope without a msg text still reaches the caller, with the status
            Answer<HomeWithdrawMoneyInfo> nullMsg = new Answer<>();
            new NetworkClient().withdrawMoney(nullMsg);
            ServerRule.await(() -> nullMsg.done);
            assertTrue(nullMsg.failed && nullMsg.serverError);
            // With msg null the client builds a message that carries the 502 status.
            assertEquals("服务器开小差了(502)", nullMsg.msg);
        }
    }
}
