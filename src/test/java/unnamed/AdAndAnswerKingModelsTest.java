package unnamed;

import static org.junit.Assert.assertEquals;

import com.garrilix.common.bean.TAAdBean;
import com.garrilix.common.bean.walk.AnswerKingAnswerBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class AdAndAnswerKingModelsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private final List<String> events = new ArrayList<>();

    // unnamed-24: a right answer wins gold; a missing room is refused
    @Test
    public void answerKingAnswer() {
        ApiServer.User user = rule.login("13800000024");
        long before = user.gold;
        AnswerKingModel model = new AnswerKingModel(new ResultCallback<AnswerKingAnswerBean>() {
            @Override
            public void onSuccess(AnswerKingAnswerBean data, int code) {
                events.add("gold " + data.getGold());
            }

            @Override
            public void onFailure(String msg, int code) {
                events.add(msg);
            }
        });
        model.requestAnswer("tk-" + user.uid, "room1", "一心一意");
        ServerRule.await(() -> events.size() == 1);
        model.requestAnswer("tk-" + user.uid, "", "一心一意");
        ServerRule.await(() -> events.size() == 2);
        assertEquals(List.of("gold 50", "房间不存在"), events);
        assertEquals(before + 50, user.gold);
    }

    // unnamed-25, unnamed-26: the ad of a slot is fetched (an unknown slot fails) and its showing is reported
    @Test
    public void taAdFetchAndShowReport() {
        TaAdModel model = new TaAdModel(new AdFetchListener() {
            @Override
            public void onFetchSuccess(TAAdBean bean, String msg) {
                events.add(bean.getTitle());
            }

            @Override
            public void onFetchFail(String msg, int code) {
                events.add(msg);
            }

            @Override
            public void onReportShowSuccess() {
            }

            @Override
            public void onReportShowFail() {
            }

            @Override
            public void onReportClickSuccess() {
            }

            @Override
            public void onReportClickFail() {
            }
        });
        model.requestAd("ta-9", "", 1);
        ServerRule.await(() -> events.size() == 1);
        model.requestAd("ta-1", "pos-home", 1);
        ServerRule.await(() -> events.size() == 2);
        assertEquals(List.of("暂无广告", "支付宝红包"), events);

        model.reportShow();
        ServerRule.await(() -> !rule.server().adReports().isEmpty());
        Map<String, String> report = rule.server().adReports().get(0);
        assertEquals("ta-1", report.get("ad_id"));
        assertEquals("2", report.get("action"));
        assertEquals("pos-home", report.get("extra"));
    }
}
