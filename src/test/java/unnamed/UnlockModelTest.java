package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.ServerRule;

/** A model's answer reaches its caller through ResultCallback (onSuccess / onFailure). */
@RunWith(RobolectricTestRunner.class)
public class UnlockModelTest {

    @Rule
    public ServerRule rule = new ServerRule();

    // unnamed-22
    @Test
    public void unlockAnswerAndErrorReachTheResultCallback() {
        String uid = rule.login("13800000022").uid;
        final Object[] ok = new Object[1];
        final String[] failed = new String[1];
        ResultCallback<Object> callback = new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data, int code) {
                ok[0] = data;
            }

            @Override
            public void onFailure(String msg, int code) {
                failed[0] = msg;
            }
        };
        new UnlockModel(callback).unlock(uid, "r1");
        ServerRule.await(() -> ok[0] != null);
        assertNull(failed[0]);

        new UnlockModel(callback).unlock(uid, "");
        ServerRule.await(() -> failed[0] != null);
        assertEquals("关卡不存在", failed[0]);
    }
}
