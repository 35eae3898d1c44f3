/*
 * Shows the signed-in user's withdrawal records in a list that pages in more rows as the user
 * scrolls. onCreate reads the user id, wires the back button and the list's load-more listener,
 * then calls loadData for the first page. Each further scroll-to-end calls loadData again for the
 * next page. The request callback either replaces records and builds a new adapter (first load) or
 * appends to records and notifies the existing adapter. The records list, page counter and adapter
 * are shared across these callbacks, so an append relies on an adapter already set by a successful
 * first load.
 */
package com.garrilix.walk.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.base.BaseActivity;
import com.garrilix.common.bean.walk.WithdrawBeanList;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.CustomProgressdialog;
import com.garrilix.walk.R;
import com.garrilix.walk.home.adapter.WithdrawRecordAdapter;
import com.garrilix.walk.home.model.WithdrawRecordRequest;
import com.garrilix.walk.widget.ScollListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserManager;
import unnamed.ResultCallback;

@Route(path = "/b_walk_feed/NewWithDrawDataActivity")
public class NewWithDrawDataActivity extends BaseActivity {
    private Context context;
    private ScollListView listView;
    /**
     * Backs the adapter after a first load; appends change it in place so notifyDataSetChanged on
     * the same adapter picks them up.
     */
    private List<WithdrawBeanList.WithdrawInfo> records = new ArrayList<>();
    private WithdrawRecordAdapter withdrawAdapter;
    private String userId;

    private int pageSize = 20;//每页的条数
    /**
     * Page number sent by load-more; it starts at 1 and only advances in onSuccess when a full
     * page of pageSize items arrives.
     */
    private int page = 1;
    private CustomProgressdialog progressDialog;

    /**
     * Makes the status and navigation bars white with dark status-bar font; fitsSystemWindows
     * keeps the content below the status bar.
     */
    private void setStatusBar() {
        // 状态栏与导航栏样式
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.barColor("#FFFFFF");
        mImmersionBar
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor("#ffffff")
                .navigationBarColor("#ffffff")
                .statusBarDarkFont(true, 0.2f)
                .init();

    }


    private void initViews() {
        ImageView backIv = findViewById(R.id.telephone_back);

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView = findViewById(R.id.tx_result_lv);

        //加载更多
        listView.setOnLoadMoreListener(new ScollListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // false means append: the request uses the current page and the results are added
                // to records.
                loadData(userId, false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_withdrawjl_layout);
        setStatusBar();
        context = this;
        userId = UserManager.getInstance().getUserId();
        initViews();
        loadData(userId, true);

    }

    /**
     * 加载数据
     */
    public void loadData(String phoneNumber, boolean isFrist) {
        // 创建进度条对话框
        progressDialog = new CustomProgressdialog(context, "正在获取记录...", true, true);
        WithdrawRecordRequest withdrawRecordRequest = new WithdrawRecordRequest(new ResultCallback<List<WithdrawBeanList.WithdrawInfo>>() {
            @Override
            public void onSuccess(List<WithdrawBeanList.WithdrawInfo> object, int retCode) {
                // Drops the result once the screen is finishing or gone, so the list and adapter
                // of a dead activity are not touched.
                if (isFinishing() || isDestroyed()) return;
                // 提现记录数据
                if (records == null) {
                    return;
                }

                progressDialog.dismiss();
                // The empty state is shown only when nothing has loaded yet and the response is
                // empty; an empty load-more response goes to the else branch and just ends paging.
                if (records.isEmpty() && (object == null || object.isEmpty())) {
                    ToastUtils.showToast("没有提现记录");
                    withdrawAdapter = new WithdrawRecordAdapter(context, object);
                    listView.setAdapter(withdrawAdapter);
                    withdrawAdapter.notifyDataSetChanged();
                } else {
                    // A null response counts as an empty page. A full page of 20 means more may
                    // follow: a first load returning 20 sets page to 2 and keeps load-more on; the
                    // next request asks for "2", and if it returns 7, finishLoadMore(false) is
                    // called and page stays 2.
                    if (object == null) object = new ArrayList<>();
                    // 自己处理加载更多事件
                    if (object.size() == pageSize) {
                        //还有数据
                        page++;
                        listView.finishLoadMore(true, "");
                    } else {
                        //没有数据
                        listView.finishLoadMore(false, "");
                    }
                    Log.d("TAG", "---------- responseStr isHead =" + isFrist);
                    // A first load replaces records and installs a fresh adapter; load-more
                    // appends and reuses the adapter.
                    if (isFrist) {
                        records.clear();
                        records.addAll(object);
                        withdrawAdapter = new WithdrawRecordAdapter(context, records);
                        listView.setAdapter(withdrawAdapter);
                    } else {
                        records.addAll(object);
                        withdrawAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(String message, int retCode) {
                if (isFinishing() || isDestroyed()) return;
                if (null == progressDialog) return;
                progressDialog.dismiss();
                // After a failed load-more the list is told more data exists so load-more can be
                // tried again; page is unchanged, so the retry asks for the same page.
                if (!isFrist) listView.finishLoadMore(true, "");
                ToastUtils.showToast("数据加载失败，请重试...");
            }
        });
        // The first load always asks for page "1" whatever page holds; load-more sends the current
        // page.
        withdrawRecordRequest.request(phoneNumber, isFrist ? "1" : page + "");
    }
}
