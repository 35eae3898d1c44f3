package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.auth.yidun.YiDunAuthUtilV2;
import com.garrilix.common.event.AdRewardEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;
import testsupport.ServerRule;

/** YiDun one-key login, Alipay sign-in and a reward ad, each through the app's classes. */
@RunWith(RobolectricTestRunner.class)
public class SignInAndAdServicesTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onReward(AdRewardEvent event) {
        events.add(event);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    // jxjb-50: the one-key login token of the SIM is accepted by the server as this user's phone
    @Test
    public void oneKeyLoginTokenVerifiesThePhone() {
        ApiServer.User user = rule.login("");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] token = new String[2];
        YiDunAuthUtilV2.Companion.getInstance().setCallback((t, code) -> {
            token[0] = t;
            return kotlin.Unit.INSTANCE;
        });
        YiDunAuthUtilV2.Companion.getInstance().init(activity);
        ServerRule.await(() -> true);
        YiDunAuthUtilV2.Companion.getInstance().login();
        ServerRule.await(() -> token[0] != null);
        assertEquals("yd-13800138000", token[0]);

        int[] type = {0};
        new YiDunValidatePresenter(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data, int code) {
                type[0] = code;
            }

            @Override
            public void onFailure(String msg, int code) {
                type[0] = -1;
            }
        }).validate(user.uid, token[0], "");
        ServerRule.await(() -> type[0] != 0);
        assertEquals(211, type[0]);
        assertEquals("13800138000", user.phone);
    }

    // jxjb-04: Alipay login creates the user at the server and saves it in the app
    @Test
    public void alipayLoginSavesTheNewUser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] result = new String[1];
        new AlipayPresenter(activity, new AlipayLoginView() {
            @Override
            public void onAlipayLoginSuccess() {
                result[0] = "ok";
            }

            @Override
            public void onAlipayLoginFailed(String message) {
                result[0] = message;
            }
        }).login();
        ServerRule.await(() -> result[0] != null);
        assertEquals("ok", result[0]);
        ApiServer.User user = rule.server().user(UserManager.getInstance().getUserId());
        assertNotNull(user);
        assertTrue(user.alipayAccount.startsWith("open-"));
    }

    // answer-27 (reward-gated step): a finished reward ad posts AdRewardEvent with the request's type
    @Test
    public void finishedRewardAdPostsTheRequestType() {
        EventBus.getDefault().register(this);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdRequest request = new AdRequest(activity, 5000);
        request.setAdParams(401, "", "");
        BestInterFullRewardAdPresenter.getInstance(activity).loadAd(activity, request.build(), new AdCallback(request));
        ServerRule.await(() -> !events.isEmpty());
        assertEquals(401, ((AdRewardEvent) events.get(0)).getType());
    }
}
