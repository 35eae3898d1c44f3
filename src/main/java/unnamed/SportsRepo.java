/*
 * Keeps one HToolSportsBean as a JSON string under a single SpUtils key: createBean loads it for
 * editing and save writes it back.
 */
package unnamed;

import android.app.Activity;

import com.garrilix.common.bean.HToolSportsBean;
import com.google.gson.Gson;

/**
 * 网页设置的运动数据的存储（SpUtils 里一条 JSON）：设置页写，DataHelper 读给网页。
 */
public class SportsRepo {

    static final String KEY_SPORTS = "KEY_H5_SPORTS";

    private final Gson gson = new Gson();

    /**
     * The activity is not stored, and construction and release do no work.
     */
    public SportsRepo(Activity activity) {
    }

    /** 已保存的数据（没有时是空的），改了字段再 save。 */
    public HToolSportsBean createBean() {
        HToolSportsBean bean = gson.fromJson(SpUtils.getString(KEY_SPORTS, ""), HToolSportsBean.class);
        // When fromJson yields null a fresh bean is returned, so callers never get null.
        return bean != null ? bean : new HToolSportsBean();
    }

    public void save(HToolSportsBean bean) {
        SpUtils.putString(KEY_SPORTS, gson.toJson(bean));
    }

    public void release() {
    }
}
