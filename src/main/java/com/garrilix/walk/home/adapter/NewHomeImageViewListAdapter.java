/*
 * Adapter for the home task list: each row shows an icon, HTML-formatted description and button
 * text, and a title, and a tap is routed by the row's url or title. onBindViewHolder hands the
 * item to ViewHolder.bind, which restarts a per-row one-second countdown kept on the bean itself;
 * when it reaches zero a RefreshHomeEvent is posted on EventBus. onClick first treats the url as
 * an in-app key via HomeItemUtils and either opens an activity or posts a HomeViewPageEvent.
 * Otherwise it opens HbyActivity for the title "限时红包雨", blocked while the countdown runs, or a
 * WebViewActivity for any other row.
 */
package com.garrilix.walk.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.bean.walk.NewHomeSingleTask;
import com.garrilix.common.bean.walk.RefreshHomeEvent;
import com.garrilix.common.bean.walk.TabBean;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.plays.activity.HbyActivity;
import com.garrilix.walk.plays.activity.RedEnvelopesActivity;
import com.garrilix.walk.utils.HomeItemUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.LogUtil;
import unnamed.Analytics;
import unnamed.CountdownHandler;
import unnamed.EventTracker;
import unnamed.AdConfig;

/**
 * 首页任务列表适配器
 */

public class NewHomeImageViewListAdapter extends RecyclerView.Adapter<NewHomeImageViewListAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setData; setData stores the caller's list by
     * reference.
     */
    private List<NewHomeSingleTask.Data.NewHomeSingleTaskDataBean> data = Collections.emptyList();

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_single_list, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull NewHomeImageViewListAdapter.ViewHolder holder, int position) {
        NewHomeSingleTask.Data.NewHomeSingleTaskDataBean taskDataBean = data.get(position);
        if (null == taskDataBean) return;
        // bind runs first so any countdown left from the holder's previous item is cancelled
        // before the new item is shown; url is then taken from the same item for onClick.
        holder.bind(taskDataBean);
        holder.url = taskDataBean.getUrl();
        String iconUrl = taskDataBean.getIcon();
        holder.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (!TextUtils.isEmpty(iconUrl)) {
            LogUtil.d("HomeImageTaskAdapter", "icon image url = " + iconUrl);
            Glide.with(holder.iconView).load(iconUrl).into(holder.iconView);
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            // Clearing matters for recycled holders: without it an icon loaded for an earlier item
            // could stay visible, or a pending Glide load could still land in this view.
            Glide.with(holder.iconView).clear(holder.iconView);
            holder.iconView.setImageDrawable(null);
        }
        Spanned buttonText;
        Spanned titleText;
        try {
            // Appending "" turns the value into a String before parsing; any parse exception falls
            // back to empty text, so bad markup does not abort binding.
            buttonText = Html.fromHtml(taskDataBean.getBtn_text() + "", Html.FROM_HTML_MODE_LEGACY);
        } catch (Exception e) {
            e.printStackTrace();
            buttonText = new SpannedString("");
        }
        try {
            titleText = Html.fromHtml(taskDataBean.getDesc() + "", Html.FROM_HTML_MODE_LEGACY);
        } catch (Exception e) {
            e.printStackTrace();
            titleText = new SpannedString("");
        }
        holder.button.setText(buttonText);
        holder.descText.setText(titleText);
        holder.title.setText(taskDataBean.getTitle());

    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must call a
     * notify method afterwards for the change to show.
     */
    public void setData(@NonNull List<NewHomeSingleTask.Data.NewHomeSingleTaskDataBean> data) {
        this.data = data;
    }

    /**
     * Holds the row views and the bound item, and acts both as the row's click listener and as the
     * callback through which its CountdownHandler delivers ticks to handleMsg.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CountdownHandler.HandlerCallback {
        private ImageView iconView;
        private TextView descText;
        private TextView button;
        private TextView title;

        private NewHomeSingleTask.Data.NewHomeSingleTaskDataBean bean;
        /**
         * One handler per holder; bind and handleMsg clear it before scheduling, so at most one
         * tick is pending for this row.
         */
        private CountdownHandler handler = new CountdownHandler(this);

        private String url;

        @Override
        public void handleMsg(Message msg) {
            // The tick changes the bean itself, so the remaining time survives rebinding. With a
            // countdown of 3, ticks at 1000 ms, 2000 ms and 3000 ms give 2, 1 and 0, and the refresh
            // is posted about 3 s after bind.
            bean.setCountdown(bean.getCountdown() - 1);
            if (bean.getCountdown() > 0) {
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(10086, 1000);
            } else {
                // At zero a single refresh is posted for the home main position and nothing
                // further is scheduled.
                EventBus.getDefault().post(new RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN));
                handler.removeCallbacksAndMessages(null);
            }
        }

        @Override
        public void onClick(View v) {

            if (null == itemView) return;
            Context context = itemView.getContext();
            if (null == context) return;
            // The click is tracked for every row before a branch is chosen, including rows whose
            // key matches no case below.
            EventTracker.INSTANCE.trackEvent("homepage-jszq-click", "jszq-click-usertype");
            // A url that HomeItemUtils accepts is an in-app key; its value picks the target, and a
            // value matching no case does nothing beyond the tracking event above.
            if (HomeItemUtils.isValid(url)) {
                String value = HomeItemUtils.getValue(url);
                if ("flop".equals(value)) {
                    Intent intents = new Intent(context, InnerSplashActivity.class);
                    // flop, chouhongbao and index_guideLottery all open InnerSplashActivity and
                    // differ only in the EXTRA_TYPE passed: 0, 3 and 2.
                    intents.putExtra(InnerSplashActivity.EXTRA_TYPE, 0);
                    context.startActivity(intents);

                } else if ("idionsPuzzle".equals(value)) {
                    // Same page switch as "chengyu" below, but without its count event.
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                } else if ("chouhongbao".equals(value)) {
                    //抽红包
                    Intent intent = new Intent(context, InnerSplashActivity.class);
                    intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                    ((Activity) context).startActivity(intent);
                    Analytics.getInstance().onEvent(AppConfig.instance, "homepage-ttchb-click");
                } else if ("index_guideLottery".equals(value)) {
                    //继续抽奖
                    Intent intent = new Intent(context, InnerSplashActivity.class);
                    intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2);
                    context.startActivity(intent);
                    Analytics.getInstance().onEvent(AppConfig.instance, "homepage-xydzp-click");
                } else if ("qunhongbao".equals(value)) {
                    //群红包
                    List<TabBean.TabListBean> tabListBeans = AdConfig.config.getTab_list().stream().filter(tabListBean -> tabListBean.getId() == 21).collect(Collectors.toList());
                    if (!tabListBeans.isEmpty()) {
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
                    } else {
                        Intent intent = new Intent(context, RedEnvelopesActivity.class);
                        context.startActivity(intent);
                    }
                    Analytics.getInstance().onEvent(AppConfig.instance, "homepage-tchbq-click");
                } else if ("hongbaoyu".equals(value)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBY_PAGE));
                    Analytics.getInstance().onEvent(AppConfig.instance, "homepage-xshby-click");
                } else if ("chengyu".equals(value)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                    EventTracker.INSTANCE.trackEventCount("homepage-jszq-click", "cydb-click-count", -1);
                }
            } else {
                // Matched on the title, as bind() does.
                if ("限时红包雨".equals(title.getText() + "")) {
                    // A null bean is blocked too, so the rain page only opens once a bound item's
                    // countdown has reached 0.
                    if (bean == null || bean.getCountdown() > 0) {
                        ToastUtils.showToast("红包雨冷却中，请稍后再来!");
                        return;
                    }
                    Intent intent = new Intent(context, HbyActivity.class);
                    Bundle bundle = new Bundle();
                    // HbyActivity gets the link under "url", while the web view branch below uses
                    // "Url"; the two targets are given different keys.
                    bundle.putString("url", url);
                    bundle.putString("Title", "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    Analytics.getInstance().onEvent(AppConfig.instance, "homepg_hby_click");
                } else {
                    // Any other row whose url HomeItemUtils does not accept opens that url in the
                    // generic web view.
                    Intent intent = new Intent(context, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Url", url);
                    bundle.putString("Title", "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        }

        /**
         * Views are looked up once per holder, and the listener is set on the whole row, so a tap
         * anywhere on it triggers onClick.
         */
        ViewHolder(View view) {
            super(view);
            this.iconView = view.findViewById(R.id.itemIv);
            this.descText = view.findViewById(R.id.itemTv);
            this.button = (TextView) view.findViewById(R.id.itemBtn);
            this.title = (TextView) view.findViewById(R.id.itemTitleTv);
            view.setOnClickListener(this);
        }

        public void bind(NewHomeSingleTask.Data.NewHomeSingleTaskDataBean bean) {
            this.bean = bean;

            // Cancels any tick left from the previous item; without this, that tick would also
            // decrement the newly bound bean and it would count down faster.
            handler.removeCallbacksAndMessages(null);
            if (bean != null && bean.getCountdown() > 0) {
                // The first decrement happens one second after binding.
                handler.sendEmptyMessageDelayed(10086, 1000);
            } else if (bean != null) {
                if ("限时红包雨".equals(bean.getTitle())) {
                }
            }
        }
    }
}
