package unnamed;

import static org.junit.Assert.assertEquals;

import com.garrilix.common.bean.ccy.RedPackageBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class RedPackagePresenterTest {

    @Rule
    public ServerRule rule = new ServerRule();

    // unnamed-04: the answer red packet's result and its refusal reach the answer screen's ResultCallback
    @Test
    public void openedRedPacketAndRefusalReachTheCallback() {
        ApiServer.User user = rule.login("13800000004");
        final RedPackageBean[] opened = new RedPackageBean[1];
        final String[] refused = new String[1];
        RedPackagePresenter presenter = new RedPackagePresenter(new ResultCallback<RedPackageBean>() {
            @Override
            public void onSuccess(RedPackageBean data, int code) {
                opened[0] = data;
            }

            @Override
            public void onFailure(String msg, int code) {
                refused[0] = msg;
            }
        });
        presenter.requestRedPackage(user.uid, "0");
        ServerRule.await(() -> refused[0] != null);
        assertEquals("再答对1题可打开", refused[0]);

        user.rightAnswers = 1;
        long before = user.gold;
        presenter.requestRedPackage(user.uid, "0");
        ServerRule.await(() -> opened[0] != null);
        assertEquals(user.gold - before, opened[0].getGold());
    }
}
