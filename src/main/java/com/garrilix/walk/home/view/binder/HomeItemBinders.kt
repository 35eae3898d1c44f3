/*
 * Provides MultiType item binders for the new home page list. Most rows share HomeRowBinder, which
 * inflates item_home_task and shows only a title computed for each item, with the button hidden.
 * Task rows then reveal the button and post the task on an EventBus, while the lottery and tool
 * rows attach click actions. The divider draws a plain grey strip, and the single-task card nests
 * its own RecyclerView.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment
import com.garrilix.walk.home.adapter.NewHomeImageViewListAdapter
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.fragment.WatchVideoCloseListener
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus
import unnamed.StepViewListener

/** 首页列表的一行：标题与按钮（item_home_task）。 */
class HomeRowHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleTv: TextView = view.findViewById(R.id.item_title_tv)
    val btn: TextView = view.findViewById(R.id.item_btn)
}

/** 只有标题的一行，标题由子类按数据给出。 */
abstract class HomeRowBinder<T : Any> : ItemViewBinder<T, HomeRowHolder>() {
    /**
     * Inflated with attachToRoot set to false so RecyclerView can add the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): HomeRowHolder =
        HomeRowHolder(inflater.inflate(R.layout.item_home_task, parent, false))

    /**
     * Returning null leaves the title empty.
     */
    abstract fun title(item: T): String?

    override fun onBindViewHolder(holder: HomeRowHolder, item: T) {
        holder.titleTv.text = title(item)
        // Holders are reused, so a button shown for an earlier item must be hidden again.
        // Subclasses that need the button make it visible after calling super.
        holder.btn.visibility = View.GONE
    }
}

/** 任务列表项：点击按钮在首页事件总线上发出该任务，首页据此领奖 */
class HomeTaskItemBinder(private val eventBus: EventBus, private val type: Int, private val listener: StepViewListener) :
    HomeRowBinder<HomeTask.DataBean.ListBean>() {
    override fun title(item: HomeTask.DataBean.ListBean): String? = item.title + "  +" + item.gold + "金币"

    override fun onBindViewHolder(holder: HomeRowHolder, item: HomeTask.DataBean.ListBean) {
        super.onBindViewHolder(holder, item)
        holder.btn.visibility = View.VISIBLE
        // A task still counting down is disabled and shows its seconds; for example, countdown 15
        // shows "15s". At 0 or below, the button is enabled and reads "领取".
        holder.btn.isEnabled = item.countdown <= 0
        holder.btn.text = if (item.countdown > 0) item.countdown.toString() + "s" else "领取"
        // The task is posted on the injected bus, not the default one, so its handler must
        // subscribe to that bus.
        holder.btn.setOnClickListener { eventBus.post(item) }
    }
}

/** 任务列表：标题行，列表项逐个发到首页事件总线 */
class NewHomeTaskListViewBinder(private val eventBus: EventBus, private val listener: StepViewListener) :
    HomeRowBinder<HomeTask>() {
    /**
     * Joins the task titles with "、", using an empty string for a missing title. With no data or
     * no list, the title is null and the row shows blank.
     */
    override fun title(item: HomeTask): String? = item.data?.list?.joinToString("、") { it.title ?: "" }
}

class HomeCategoryTitleBinder : HomeRowBinder<HomeTaskCategoryTitle>() {
    override fun title(item: HomeTaskCategoryTitle): String = "每日任务"
}

open class HomeDividerBinder : ItemViewBinder<HomeMeDivider, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val divider = View(parent.context)
        // The height of 12 is in pixels, so the strip looks thinner on denser screens.
        divider.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 12)
        divider.setBackgroundColor(0xFFEEEEEE.toInt())
        // An anonymous holder is enough because binding has nothing to set.
        return object : RecyclerView.ViewHolder(divider) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: HomeMeDivider) {}
}

class VideoTaskBinder : HomeRowBinder<VideoTaskInfo>() {
    /**
     * A remain_time above 0 adds the seconds; for example, 30 gives "看视频领金币 30s". Null data or 0
     * shows the bare label.
     */
    override fun title(item: VideoTaskInfo): String =
        if (item.data != null && item.data.remain_time > 0) "看视频领金币 " + item.data.remain_time + "s" else "看视频领金币"
}

/** 单任务卡片：每个任务一行（NewHomeImageViewListAdapter）。 */
class NewHomeSingleBinder : ItemViewBinder<NewHomeSingleTask, NewHomeSingleBinder.Holder>() {
    class Holder(list: RecyclerView, val adapter: NewHomeImageViewListAdapter) : RecyclerView.ViewHolder(list)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        /**
         * Each card holder owns its own inner RecyclerView and adapter, built once and reused
         * across binds.
         */
        val list = RecyclerView(parent.context)
        list.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        list.layoutManager = LinearLayoutManager(parent.context)
        val adapter = NewHomeImageViewListAdapter()
        list.adapter = adapter
        return Holder(list, adapter)
    }

    override fun onBindViewHolder(holder: Holder, item: NewHomeSingleTask) {
        // Each bind replaces the whole inner list, showing a missing list as empty, so the inner
        // adapter is fully redrawn.
        holder.adapter.setData(item.data?.list ?: emptyList())
        holder.adapter.notifyDataSetChanged()
    }
}

class HomeSingleImageBinder : HomeRowBinder<HomeSingleImageTask>() {
    override fun title(item: HomeSingleImageTask): String = "精选活动"
}

class NewHomeDoubleBinder(private val activity: FragmentActivity) : HomeRowBinder<NewHomeDoubleTask>() {
    override fun title(item: NewHomeDoubleTask): String = "热门活动"
}

/** 抽抽乐：点击打开看视频转盘，结果交给首页的 WatchVideoCloseListener */
class HomeLotteryBinder : HomeRowBinder<HomeLotteryTask>() {
    override fun title(item: HomeLotteryTask): String = "抽抽乐"

    override fun onBindViewHolder(holder: HomeRowHolder, item: HomeLotteryTask) {
        super.onBindViewHolder(holder, item)
        holder.itemView.setOnClickListener {
            // Looks up the NewHomeStepFragment that hosts the clicked row; the list must live
            // inside that fragment for this to work.
            val home = FragmentManager.findFragment<NewHomeStepFragment>(it)
            // The lottery fragment is added over the activity's whole content area through the
            // home fragment's parent manager. Its close listener reports back to the home
            // fragment.
            home.parentFragmentManager.beginTransaction().add(android.R.id.content,
                NineLotteryFragment().apply { closeListener = WatchVideoCloseListener(home) }).commit()
        }
    }
}

class HomeImageBinder : HomeRowBinder<HomeImageTask>() {
    override fun title(item: HomeImageTask): String = "图文任务"
}

/** 工具图文任务：点击后让首页刷新 */
class HomeToolImageBinder(private val onRefresh: () -> Unit) : HomeRowBinder<HomeToolImageTask>() {
    override fun title(item: HomeToolImageTask): String = "工具任务"

    override fun onBindViewHolder(holder: HomeRowHolder, item: HomeToolImageTask) {
        super.onBindViewHolder(holder, item)
        // Every click triggers the supplied refresh callback; the item itself is not passed.
        holder.itemView.setOnClickListener { onRefresh() }
    }
}

class AtmTaskBinder : HomeRowBinder<ATMTaskInfo>() {
    override fun title(item: ATMTaskInfo): String = "ATM提现"
}
