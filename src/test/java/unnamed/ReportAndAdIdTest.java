package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.garrilix.common.bean.AdIdConfigBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReportAndAdIdTest {

    // unnamed-28: the value is reported (to the app's log) under its key, AES-encrypted with the helper key;
    // empty ids report nothing
    @Test
    public void encryptedReportCarriesTheCipherText() {
        EncryptedReporter.reportEncrypted(ApplicationProvider.getApplicationContext(), "steps_up", "v", "8848");
        EncryptedReporter.reportEncrypted(ApplicationProvider.getApplicationContext(), "", "v", "1");
        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.endsWith("}") && item.msg.contains(" {v=")) reports.add(item.msg);
        }
        assertEquals(1, reports.size());
        String report = reports.get(0);
        assertTrue(report.startsWith("event steps_up {v="));
        String cipher = report.substring("event steps_up {v=".length(), report.length() - 1);
        assertEquals("8848", AesStringCrypto.decrypt(cipher, CryptoHelper.getKey()));
    }

    // unnamed-29, unnamed-30: a saved config wins per slot and is persisted; empty slots fall back to the built-in id by user age
    @Test
    public void adIdsFromConfigOrBuiltIn() {
        AdIdConfigBean config = new AdIdConfigBean();
        config.setAid_list(new AdIdConfigBean.AidList());
        config.getAid_list().setCqp_id("cqp9");
        AdIdProvider.saveConfig(config);
        assertFalse(SpUtils.getString("AD_CACHE_CONFIG", "").isEmpty());
        assertEquals("cqp9", AdIdProvider.getCqpId());
        assertEquals("102129279", AdIdProvider.getFullScreenVideoId());

        config.getAid_list().setFull_screen_id("fs7");
        AdIdProvider.saveConfig(config);
        assertEquals("fs7", AdIdProvider.getFullScreenVideoId());
        SpUtils.putBoolean("KEY_IS_OLD_USER", true);
        assertEquals("102129660", AdIdProvider.getRewardId());
    }
}
