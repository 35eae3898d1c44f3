package unnamed;

import static org.junit.Assert.assertEquals;

import com.garrilix.common.constant.ModelRequestType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class UserAuthRequesterTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private final List<String> events = new ArrayList<>();

    private final RequestCallback requestCallback = new RequestCallback() {
        @Override
        public void onCodeSent() {
            events.add("sent");
        }

        @Override
        public void onCodeFailed(String message) {
            events.add("code failed " + message);
        }

        @Override
        public void onBindSuccess() {
            events.add("bound");
        }

        @Override
        public void onBindFailed(String message) {
            events.add("bind failed " + message);
        }
    };

    // unnamed-19 / jxjb-55: the auth answer and its refusal reach the home presenter's callback under the model type
    @Test
    public void authResultArrivesUnderTheModelType() {
        UserAuthRequester requester = new UserAuthRequester(new Callback2<Object>() {
            @Override
            public void onSuccess(Object data, int type) {
                events.add("ok " + type);
            }

            @Override
            public void onFail(String msg, int type) {
                events.add(msg + " " + type);
            }
        });
        int model = ModelRequestType.NEW_USER_AUTH_MODEL.ordinal();
        requester.requestAuth("123", "", "");
        ServerRule.await(() -> events.size() == 1);
        assertEquals("请输入正确的手机号 " + model, events.get(0));

        new UserAuthRequester(requestCallback).requestCode("13800000019", "1");
        ServerRule.await(() -> events.size() == 2);
        requester.requestAuth("13800000019", rule.server().sentCode("13800000019"), "");
        ServerRule.await(() -> events.size() == 3);
        assertEquals("ok " + model, events.get(2));
    }

    // unnamed-20, unnamed-21: a code is sent to the phone, and binding with it (not with a wrong one) binds the account
    @Test
    public void codeThenBindPhone() {
        ApiServer.User user = rule.login("13800000020");
        UserAuthRequester requester = new UserAuthRequester(requestCallback);
        requester.requestCode("13900000021", "2");
        ServerRule.await(() -> events.size() == 1);
        requester.requestBind("13900000021", "wrong", user.uid);
        ServerRule.await(() -> events.size() == 2);
        requester.requestBind("13900000021", rule.server().sentCode("13900000021"), user.uid);
        ServerRule.await(() -> events.size() == 3);

        assertEquals(List.of("sent", "bind failed 验证码错误", "bound"), events);
        assertEquals("13900000021", user.phone);
    }
}
