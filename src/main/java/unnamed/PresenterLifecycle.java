/*
 * Two hooks a page calls on its presenter: refresh on resume, and clear the gold data.
 */
package unnamed;

/** 页面回到前台时刷新、离开时清掉缓存的金币数据的 presenter。 */
public interface PresenterLifecycle {
    void onResume();

    void clearGoldData();
}
