/*
 * Binds the home page header card: step count, gold and change, user id, a background-music entry
 * and up to four corner tasks. Each bind stores the header's adapter position and weak references
 * to the gold and change text views in the companion. Other code can then ask where the header is
 * and where those numbers sit on screen without keeping the views alive. Corner taps either post
 * SignShowEvent or go to StepViewListener.onTaskClick.
 */
package com.garrilix.walk.home.view.binder

import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.music.fragment.ToolMusicListFragment
import android.app.Activity
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.event.SignShowEvent
import com.garrilix.walk.R
import com.garrilix.walk.databinding.NewHomeMainStepTopLayoutBinding
import com.garrilix.walk.databinding.NewHomeMainStepTopLayoutBindingImpl
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus
import unnamed.StepViewListener
import unnamed.UserManager
import java.lang.ref.WeakReference

/**
 * 首页头部：步数、金币与零钱、四角任务。签到任务点开七日签到（SignShowEvent），其余任务交给 listener.onTaskClick。
 */
class NewMainStepItemViewBinder(private val activity: Activity, private val listener: StepViewListener) :
    ItemViewBinder<NewHomeMainUserInfo, NewMainStepItemViewBinder.ViewHolder>() {

    class ViewHolder(val binding: NewHomeMainStepTopLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /** 头部在列表中的位置，每次加载前重置为 -1 */
        @JvmField
        var position = -1

        /**
         * Weak references let detached views be collected; after that, the rect calls return an
         * empty rect.
         */
        private var goldView: WeakReference<View>? = null
        private var moneyView: WeakReference<View>? = null

        private fun windowRect(view: View?): RectF {
            val rect = RectF()
            // A null view leaves the rect at zero. For example, a view at window position (40,
            // 300) that is 100 wide and 50 high gives (40, 300, 140, 350).
            if (view != null) {
                val xy = IntArray(2)
                view.getLocationInWindow(xy)
                rect.set(xy[0].toFloat(), xy[1].toFloat(), (xy[0] + view.width).toFloat(), (xy[1] + view.height).toFloat())
            }
            return rect
        }

        /** 金币数字在窗口中的位置 */
        @JvmStatic
        fun goldRect(): RectF = windowRect(goldView?.get())

        /** 零钱（红包）数字在窗口中的位置 */
        @JvmStatic
        fun redPacketRect(): RectF = windowRect(moneyView?.get())
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.new_home_main_step_top_layout, parent, false)
        // The data binding object is built directly on the root that was already inflated.
        return ViewHolder(NewHomeMainStepTopLayoutBindingImpl(null, root))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: NewHomeMainUserInfo) {
        // Updated on every bind, so it reflects the most recently bound header.
        position = getPosition(holder)
        val b = holder.binding
        // Replaced on each bind, so the rects point at the views currently showing the header.
        goldView = WeakReference(b.userGoldTv)
        moneyView = WeakReference(b.userMoneyTv)
        b.stepCountTv.text = item.stepSum.toString()
        val data = item.data
        if (data != null) {
            // A locked text is left untouched and keeps whatever value the view already shows.
            if (!data.lockGoldText) b.userGoldTv.text = data.gold.toString()
            if (!data.lockMoneyText) b.userMoneyTv.text = data.money.toString()
        }
        b.uidTv.text = "ID:" + UserManager.getInstance().uid
        // Opens ToolMusicListFragment in a BaseReplaceFragmentActivity, passing null when the
        // context is not an Activity.
        b.sclBgMusic.setOnClickListener { BaseReplaceFragmentActivity.start(ToolMusicListFragment(), it.context as? Activity) }
        val tasks = item.taskBeanList ?: emptyList()
        val corners = listOf(
            Triple(b.taskLayLeftTop, b.taskNameLeftTop, R.id.task_gold_left_top),
            Triple(b.taskLayLeftBottom, b.taskNameLeftBottom, R.id.task_gold_left_bottom),
            Triple(b.taskLayRightTop, b.taskNameRightTop, R.id.task_gold_right_top),
            Triple(b.taskLayRightBottom, b.taskNameRightBottom, R.id.task_gold_right_bottom)
        )
        // Tasks fill the corners in list order: index 0 is left-top, 1 left-bottom, 2 right-top
        // and 3 right-bottom. Tasks after the fourth are not shown.
        for ((i, corner) in corners.withIndex()) {
            val task = tasks.getOrNull(i)
            // INVISIBLE keeps an empty corner's space so the layout does not shift. With two
            // tasks, both right corners are hidden.
            corner.first.visibility = if (task == null) View.INVISIBLE else View.VISIBLE
            if (task == null) continue
            // A positive times value adds seconds; for example, times 30 shows the title followed
            // by " 30s".
            corner.second.text = if (task.times > 0) task.title + " " + task.times + "s" else task.title
            corner.first.findViewById<TextView>(corner.third).text = "+" + task.gold
            // The listener is replaced on every bind, so a recycled corner acts on the task it now
            // shows.
            corner.first.setOnClickListener { onCornerClick(task) }
        }
    }

    private fun onCornerClick(task: MainHeaderTaskBean) {
        // Only the type "signed" opens seven-day sign-in. Every other type, including unknown
        // ones, goes to the listener.
        if (task.type == "signed") {
            EventBus.getDefault().post(SignShowEvent())
        } else {
            listener.onTaskClick(task)
        }
    }
}
