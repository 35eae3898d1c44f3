/*
 * Lets the host page react to the play view without the view knowing the page.
 */
package unnamed;

import com.garrilix.common.bean.walk.LuckyRedGoBean;

/** 幸运红包玩法（PlayView）告诉宿主页面的事：未登录时需要登录，一次开红包的结果已展示。 */
public interface PlayListener {
    void onNeedLogin();

    void onPlayResult(LuckyRedGoBean result);
}
