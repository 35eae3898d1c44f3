/*
 * Builds the "me" tab screen: onCreateView inflates the layout, registers one binder per item
 * class on a MultiTypeAdapter and starts the first refresh, and a pull or empty-view tap calls
 * onRefresh, which asks the HomePresenter for page 1. The presenter's results come back through
 * onItemsLoaded or onLoadError. onItemsLoaded splits most feature entries into featureList, which
 * openUserSettings passes to UserSettingActivity. EventBus events update the gold shown in the
 * first row or mark a refresh as pending until refreshIfPending runs. Until onCreateView has run,
 * adapter is null and the load callbacks change nothing.
 */
package com.garrilix.walk.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeBannerInfo;
import com.garrilix.common.bean.walk.HomeImageAdTask;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeMeCompany;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.SynWeChatEvent;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.event.CommonEventHub;
import com.garrilix.common.utils.AppStateUtils;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.UserSettingActivity;
import com.garrilix.walk.home.presenter.HomePresenter;
import com.garrilix.walk.home.view.binder.HomeBannerBinder;
import com.garrilix.walk.home.view.binder.HomeImageBinder;
import com.garrilix.walk.home.view.binder.HomeMeCompanyBinder;
import com.garrilix.walk.home.view.binder.HomeMeDividerBinder;
import com.garrilix.walk.home.view.binder.HomeMeFeaturesBinder;
import com.garrilix.walk.home.view.binder.HomeMeUserInfoBinder;
import com.garrilix.walk.home.view.binder.HomeImageAdBinder;
import com.garrilix.walk.home.view.binder.HomeTaskBinder;
import com.garrilix.walk.utils.GoldUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SpUtils;
import unnamed.LogUtil;
import unnamed.ReadyListener;

public class HomeMeView implements PullRefreshLayout.OnRefreshListener {

    private final static String logTag = "ϸ";

    private View rootView;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private MultiTypeAdapter adapter;
    private ProgressBar loadingBar;
    private PullRefreshLayout refreshLayout;
    private XLinearLayoutManager layoutManager;
    private RelativeLayout gamesCenterView;
    /**
     * Feature entries moved out of the list by filterFeatures. It is created in onCreateView and
     * rebuilt on each load.
     */
    private List<HomeMeFeatures.DataBean.ListBean> featureList;

    /**
     * Set by a successful WeChat sync event and cleared by refreshIfPending, so one sync leads to
     * at most one refresh.
     */
    private boolean needRefreshAfterSync;

    /**
     * Set to 1 by onRefresh and raised by one after each non-empty load, so it is 2 after the
     * first successful refresh.
     */
    private int pageNumber = 1;
    /**
     * The same list object is handed to the adapter, so changing it changes what the adapter
     * holds.
     */
    private List<Object> items = new ArrayList<>();
    // 上下文
    private Context context;
    // 管理HomeMeView的Presenter
    private HomePresenter presenter;

    private ReadyListener callback;

    public HomeMeView(Context context, HomePresenter presenter,ReadyListener callback) {
        this.context = context;
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * 过滤展示数据，将相关特色功能分割出来
     */
    private void filterFeatures() {
        // featureList is only created in onCreateView. The only caller, onItemsLoaded, returns
        // early before that point because adapter is still null.
        if (items == null || items.isEmpty())
            return;

        featureList.clear();
        // Iterating a snapshot lets items.remove run inside the loop without a
        // ConcurrentModificationException from the ArrayList iterator.
        CopyOnWriteArrayList<Object> newItems = new CopyOnWriteArrayList<>(items);
        for (Object obj : newItems) {
            if (obj instanceof HomeMeFeatures.DataBean.ListBean) {
                HomeMeFeatures.DataBean.ListBean bean = (HomeMeFeatures.DataBean.ListBean) obj;
                // Feature beans whose text equals one of these five fixed labels stay in the list.
                // Any other feature bean is moved to featureList.
                if ("\u7528\u6237\u534f\u8bae".equals(bean.getText())
                        || "\u9690\u79c1\u653f\u7b56".equals(bean.getText())
                        || "\u5173\u4e8e\u6211\u4eec".equals(bean.getText())
                        || "\u7248\u672c\u66f4\u65b0".equals(bean.getText())
                        || "\u8054\u7cfb\u5ba2\u670d".equals(bean.getText())) {
                    // Only the bean with the first label is flagged as first.
                    if ("\u7528\u6237\u534f\u8bae".equals(bean.getText())) {
                        bean.setFirst(true);
                    }
                } else {
                    featureList.add(bean);
                    // remove(Object) drops the first equal element. A bean equal to an earlier
                    // entry therefore removes that earlier one.
                    items.remove(obj);
                }
            }
        }
    }

    private void showEmptyView() {
        if (null != emptyView)
            emptyView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        if (null != emptyView) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void hideLoadingBar() {
        if (loadingBar != null)
            loadingBar.setVisibility(View.GONE);
    }

    ///////////////////////////////////////////////////////////////////////////
    // public methods
    ///////////////////////////////////////////////////////////////////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent event) {
        if (event != null) {
            // The gold is assumed to live in the user-info row at position 0. If that row is
            // something else, the event is ignored.
            if (null != items && !items.isEmpty()) {
                Object obj = items.get(0);
                if (obj instanceof HomeMeUserInfo) {
                    HomeMeUserInfo.DataBean bean = ((HomeMeUserInfo) obj).getData();
                    if (null != bean) {
                        // The value is read again from shared preferences under KEY_USER_GOLD,
                        // with "0" when absent, rather than taken from the event.
                        bean.setGold(GoldUtils.formatGold(SpUtils.getString("KEY_USER_GOLD", "0")));
                        if (null != adapter)
                            adapter.notifyItemChanged(0);
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1. onItemsLoaded then advances the counter.
        pageNumber = 1;
        hideLoadingBar();
        hideEmptyView();
        if (presenter == null)
            return;
        // presenter.onStop() is called before the new page-1 request is made.
        presenter.onStop();
        presenter.onRefresh(pageNumber);
        EventBus.getDefault().post(new TabConfigEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynWeChatEvent(SynWeChatEvent event) {
        // 判断是否同步微信成功
        if (event != null && event.isSynWeChat()) {
            // Nothing reloads here. The reload waits until refreshIfPending is called.
            needRefreshAfterSync = true;
            LogUtil.d(logTag, "onSynWeChatEvent");
        }
    }

    public View getGamesCenterView() {
        return gamesCenterView;
    }

    /**
     * 数据加载失败时调用，根据已有数据显示或隐藏空布局
     */
    public void onLoadError(String message) {
        hideLoadingBar();
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        if (null != adapter) {
            // Items already shown stay visible after a failed load. The empty view appears only
            // when the adapter holds nothing.
            if (null != adapter.getItems() && !adapter.getItems().isEmpty()) {
                hideEmptyView();
            } else {
                showEmptyView();
            }
        }
        LogUtil.e(logTag, message);
    }

    /**
     * 打开用户个人设置界面
     */
    public void openUserSettings() {
        Intent intent = new Intent(context, UserSettingActivity.class);
        // ArrayList is Serializable, so the cast holds once onCreateView has created featureList.
        // Before that, the extra is null.
        intent.putExtra("HomeMeFeaturesList", (Serializable) featureList);
        context.startActivity(intent);
    }

    public void registerEventBus() {
        // The isRegistered check lets this be called repeatedly without registering twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * @param allItems 所有未处理的数据列表
     */
    public void onItemsLoaded(List<Object> allItems) {
        hideLoadingBar();
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        if (null == adapter)
            return;

        if (null == allItems || allItems.isEmpty()) {
            // An empty result keeps the current list on screen. The empty view is shown only if
            // the adapter is already empty.
            if (null != adapter.getItems() && adapter.getItems().isEmpty()) {
                showEmptyView();
            }
            return;
        }

        // Each load replaces the whole list rather than appending, whatever pageNumber is.
        items.clear();
        items.addAll(allItems);
        // 过滤处理好的数据展示
        filterFeatures();
        AppConfig.instance.update();
        // 隐藏空布局
        hideEmptyView();
        // The adapter is given items after filtering, so the moved feature entries are not shown
        // in the list.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        pageNumber++;
    }

    /**
     * 判断是否需要刷新
     */
    public void refreshIfPending() {
        // The flag is cleared before onRefresh, so a second call without a new sync event does
        // nothing.
        if (needRefreshAfterSync) {
            needRefreshAfterSync = false;
            onRefresh();
        }
    }

    public void onCreateView(Bundle savedInstanceState) {
        if (context == null)
            return;

        // Inflated with no parent. The caller attaches rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.home_me_view, null);
        featureList = new ArrayList<>();
        // 创建作为RecyclerView适配器的MultiTypeAdapter
        adapter = new MultiTypeAdapter();
        // register view binders
        adapter.register(HomeMeUserInfo.class, new HomeMeUserInfoBinder(callback));
        adapter.register(HomeBannerInfo.class, new HomeBannerBinder());
        // Task rows are bound with the HOME_ME_TASK_TYPE constant from CommonEventHub.
        adapter.register(HomeTask.DataBean.ListBean.class, new HomeTaskBinder(CommonEventHub.HOME_ME_TASK_TYPE));
        adapter.register(HomeMeFeatures.DataBean.ListBean.class, new HomeMeFeaturesBinder());
        adapter.register(HomeMeDivider.class, new HomeMeDividerBinder());
        adapter.register(HomeMeCompany.class, new HomeMeCompanyBinder());
        adapter.register(HomeImageTask.class, new HomeImageBinder());
        adapter.register(HomeImageAdTask.class, new HomeImageAdBinder());

        // 游戏中心按钮
        gamesCenterView = rootView.findViewById(R.id.games_center_view);
        // 列表 RecyclerView
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // 空布局
        emptyView = rootView.findViewById(R.id.empty_view);
        // 加载进度
        loadingBar = rootView.findViewById(R.id.loading_bar);
        // 隐藏加载进度
        loadingBar.setVisibility(View.GONE);
        // 下拉刷新
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        // 布局管理器
        layoutManager = new XLinearLayoutManager(this.context);
        // Each class registered above maps to one binder. Items of a class without a binder are
        // not covered by these registrations.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // 配置 RecyclerView
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Without an item animator, single-row updates such as notifyItemChanged(0) redraw without
        // change animation.
        recyclerView.setItemAnimator(null);
        refreshLayout.setOnRefreshListener(this);
        // 延迟刷新数据
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 200);

        // 点击空布局刷新数据
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view reloads only when AppStateUtils.isAvailable() returns
                // true.
                if (AppStateUtils.isAvailable()) {
                    onRefresh();
                }
            }
        });
        // This registers directly rather than through registerEventBus, with no isRegistered
        // check.
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        // Pairs with the registration in onCreateView, so gold and sync events stop arriving after
        // this call.
        EventBus.getDefault().unregister(this);
    }
}
