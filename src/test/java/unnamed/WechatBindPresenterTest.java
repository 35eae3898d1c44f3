package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.tx.WechatBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class WechatBindPresenterTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private final List<String> events = new ArrayList<>();
    private final WechatBindPresenter presenter = new WechatBindPresenter(
            Robolectric.buildActivity(Activity.class).setup().get(), new BindView() {
        @Override
        public void onBindSuccess(WechatBean bean) {
            events.add("bound " + bean.getOpenid());
        }

        @Override
        public void showError(String msg) {
            events.add(msg + (Looper.myLooper() == Looper.getMainLooper() ? " (main)" : " (worker)"));
        }
    });

    // unnamed-16, unnamed-17: the authorization request marks the app as waiting for WeChat; WeChat is not installed here
    @Test
    public void authorizationRequestWaitsForWechat() {
        AppConfig.instance.setWxAuthPending(false);
        presenter.sendWxAuth("7");
        assertTrue(AppConfig.instance.isWxAuthPending());
        assertFalse(presenter.isWxInstalled());
    }

    // unnamed-18: the code is exchanged for a token, the profile fetched and bound to the current user
    @Test
    public void codeBindsTheWechatProfile() {
        ApiServer.User user = rule.login("13800000018");
        presenter.requestAccessToken(rule.server().issueWxCode("oid-0018"));
        ServerRule.await(() -> !events.isEmpty());
        assertEquals(List.of("bound oid-0018"), events);
        assertEquals("oid-0018", user.wxOpenId);
        assertEquals("微信用户0018", UserManager.getInstance().getNickname());
    }

    // a code WeChat refuses (its answer carries errcode, no token) is reported to the page
    @Test
    public void refusedCodeReachesThePage() {
        presenter.requestAccessToken("used-code");
        ServerRule.await(() -> !events.isEmpty());
        assertEquals(List.of("获取微信授权access_token失败！ (main)"), events);
    }

    // unnamed-18: an unreachable token service is reported to the page on the main thread
    @Test
    public void tokenFailureReachesThePageOnTheMainThread() {
        System.setProperty("garrilix.wechat.baseUrl", "http://127.0.0.1:1/");
        presenter.requestAccessToken("c");
        ServerRule.await(() -> !events.isEmpty());
        assertEquals(List.of("获取微信授权access_token失败！ (main)"), events);
    }
}
