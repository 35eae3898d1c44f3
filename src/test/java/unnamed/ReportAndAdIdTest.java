package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.test.core.app.ApplicationProvider;

import com.garrilix.common.bean.AdIdConfigBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportAndAdIdTest {

    // unnamed-28: the value is reported under its key, AES-encrypted with the helper key; empty ids report nothing
    @Test
    public void encryptedReportCarriesTheCipherText() {
        int before = Analytics.records().size();
        EncryptedReporter.reportEncrypted(ApplicationProvider.getApplicationContext(), "steps_up", "v", "8848");
        EncryptedReporter.reportEncrypted(ApplicationProvider.getApplicationContext(), "", "v", "1");
        List<Analytics.Record> records = Analytics.records();
        assertEquals(before + 1, records.size());
        Analytics.Record r = records.get(records.size() - 1);
        assertEquals("steps_up", r.getEventId());
        assertEquals("8848", AesStringCrypto.decrypt(r.getParams().get("v"), CryptoHelper.getKey()));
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
