/*
 * Binds the rows of the "me" page list. The user-info header shows the nickname, UserManager's
 * uid, gold and change, and wires its settings and sleep-record actions. Feature rows open a web
 * page, task rows post to the default EventBus, and the remaining rows reuse HomeRowBinder with
 * fixed titles or the shared divider.
 */
package com.garrilix.walk.home.view.binder

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeBannerInfo
import com.garrilix.common.bean.walk.HomeImageAdTask
import com.garrilix.common.bean.walk.HomeMeCompany
import com.garrilix.common.bean.walk.HomeMeFeatures
import com.garrilix.common.bean.walk.HomeMeUserInfo
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import com.garrilix.walk.sleep.ui.SleepRecordActivity
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus
import unnamed.ReadyListener
import unnamed.UserManager

/** 我的页头部：昵称、ID、金币、零钱；“设置”交给 callback（打开设置页），“睡眠记录”打开睡眠记录页。 */
class HomeMeUserInfoBinder(private val callback: ReadyListener?) : ItemViewBinder<HomeMeUserInfo, HomeMeUserInfoBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTv: TextView = view.findViewById(R.id.me_name_tv)
        val goldTv: TextView = view.findViewById(R.id.me_gold_tv)
        val moneyTv: TextView = view.findViewById(R.id.me_money_tv)
        val settingTv: TextView = view.findViewById(R.id.me_setting_tv)
        val sleepTv: TextView = view.findViewById(R.id.me_sleep_tv)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.item_home_me_user_info, parent, false))

    override fun onBindViewHolder(holder: Holder, item: HomeMeUserInfo) {
        val data = item.data
        // Missing data still shows the uid, and gold and money fall back to "0", giving "金币：0" and
        // "零钱：0元".
        holder.nameTv.text = (data?.nickname ?: "") + "  ID:" + UserManager.getInstance().uid
        holder.goldTv.text = "金币：" + (data?.gold ?: "0")
        holder.moneyTv.text = "零钱：" + (data?.money ?: "0") + "元"
        // A null callback makes the settings tap do nothing.
        holder.settingTv.setOnClickListener { callback?.onReady() }
        // Starts the sleep record page only when the row's context is an Activity.
        holder.sleepTv.setOnClickListener {
            (it.context as? Activity)?.startActivity(Intent(it.context, SleepRecordActivity::class.java))
        }
    }
}

/** 我的页功能行：点一行打开它的网页。第一行上面留出间隔。 */
class HomeMeFeaturesBinder : HomeRowBinder<HomeMeFeatures.DataBean.ListBean>() {
    override fun title(item: HomeMeFeatures.DataBean.ListBean): String? = item.text

    override fun onBindViewHolder(holder: HomeRowHolder, item: HomeMeFeatures.DataBean.ListBean) {
        super.onBindViewHolder(holder, item)
        // Padding is set on every bind, so a recycled first row does not keep its 24 px top gap
        // when it is reused for a later row.
        holder.itemView.setPadding(0, if (item.isFirst) 24 else 0, 0, 0)
        // The item's url and text go to WebViewActivity. Nothing opens when the context is not an
        // Activity.
        holder.itemView.setOnClickListener {
            (it.context as? Activity)?.let { a -> WebViewActivity.launch(a, item.url, item.text, false) }
        }
    }
}

/** 我的页任务行：按钮把任务发到事件总线，由首页领奖。 */
class HomeTaskBinder(private val type: Int) : HomeRowBinder<HomeTask.DataBean.ListBean>() {
    override fun title(item: HomeTask.DataBean.ListBean): String? = item.title + "  +" + item.gold + "金币"

    override fun onBindViewHolder(holder: HomeRowHolder, item: HomeTask.DataBean.ListBean) {
        super.onBindViewHolder(holder, item)
        holder.btn.visibility = View.VISIBLE
        // This binder never disables the button or shows a countdown.
        holder.btn.text = "去完成"
        // Posts on EventBus.getDefault(), unlike HomeTaskItemBinder, which posts on an injected
        // bus, so subscribers must be registered on the default bus.
        holder.btn.setOnClickListener { EventBus.getDefault().post(item) }
    }
}

class HomeMeDividerBinder : HomeDividerBinder()

class HomeBannerBinder : HomeRowBinder<HomeBannerInfo>() {
    override fun title(item: HomeBannerInfo): String = "活动推荐"
}

class HomeMeCompanyBinder : HomeRowBinder<HomeMeCompany>() {
    override fun title(item: HomeMeCompany): String = "吉星计步"
}

class HomeImageAdBinder : HomeRowBinder<HomeImageAdTask>() {
    override fun title(item: HomeImageAdTask): String = "广告"
}
