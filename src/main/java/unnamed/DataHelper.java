/*
 * Collects local data for a web page: sports data from SportsRepo with today's step count put over
 * it, and the logged-in user as an ordered map.
 */
package unnamed;

import android.app.Activity;

import com.garrilix.common.bean.HToolSportsBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 给网页（NewJsInteraction）的本地数据：运动数据和当前登录用户。
 */
public class DataHelper {

    private final SportsRepo sportsRepo;

    public DataHelper(Activity activity) {
        sportsRepo = new SportsRepo(activity);
    }

    /** 网页设置过的运动数据（SportsRepo），步数是计步页保存的今日步数。 */
    public HToolSportsBean getSportsBean() {
        HToolSportsBean bean = sportsRepo.createBean();
        // Steps come from SpUtils key KEY_DAY_STEP, 0 when absent, and are stored as text.
        bean.setDayStep(String.valueOf(SpUtils.getInt("KEY_DAY_STEP", 0)));
        return bean;
    }

    /** 当前登录用户：是否登录、uid、昵称、头像。 */
    public Map<String, Object> getSignInData() {
        UserManager user = UserManager.getInstance();
        // LinkedHashMap keeps the keys in the order they are put.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isLogin", user.isLogin());
        data.put("uid", user.getUid());
        data.put("nickname", user.getNickname());
        data.put("headImg", user.getHeadImg());
        return data;
    }
}
