/*
 * Shows a dialog whose list of roll entries scrolls up by itself, one row every two seconds, under
 * a title built from the bean's totalNum. setData stores the bean, initView builds the list, the
 * title and a slow smooth scroller, and startAutoScroll drives that scroller from an Rx interval.
 * The close icon only dismisses the dialog, while the button also posts a HomeViewPageEvent for
 * the HOME_HBY_PAGE page. stopAutoScroll disposes the interval on either close and again in
 * onDestroyView.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.BaiYuanTKAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class NewBYHongBaoDialogFragment : BaseDialogFragment() , View.OnClickListener {

    /**
     * Read only once, in initView, so setData has to run before the dialog's view is created.
     */
    private var bean : BaiYuanListBean? = null
    private var recyclerView: RecyclerView? = null
    private var adapter : BaiYuanTKAdapter? = null
    private var scrollDisposable: Disposable? = null
    private var scroller: LinearSmoothScroller? = null

    companion object {
        val TAG: String = NewBYHongBaoDialogFragment::class.java.simpleName
        fun newInstance(): NewBYHongBaoDialogFragment {
            val args = Bundle()
            val fragment = NewBYHongBaoDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun setData(source: String?, `object`: Int, data: BaiYuanListBean) {
        this.bean = data
        module_type = "百元活动弹窗"
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_bai_yuan_huo_dong
    }

    override fun initView(view: View) {
        val btnLay: View = view.findViewById(R.id.btnLay)
        closeIv = view.findViewById<ImageView>(R.id.closeIv)
        closeIv!!.setOnClickListener(this)
        btnLay.setOnClickListener(this)
        btnLay.visibility = View.VISIBLE
        btnLay.animation = AnimationUtils.loadAnimation(
            appContext, R.anim.dialog_double_btn_anim
        )
        // Both totalNum and rollData must be non-null; if either is missing, the list, title and
        // scroller stay unset and no interval starts.
        bean?.totalNum?.let {
            bean?.rollData?.let { rollData ->
                adapter = BaiYuanTKAdapter()
                recyclerView = view.findViewById(R.id.hd_list_rv)
                val titleTv = view.findViewById<View>(R.id.hd_title_tv) as TextView
                recyclerView?.adapter = adapter
                val layoutManager = XLinearLayoutManager(view.context)
                recyclerView?.layoutManager = layoutManager
                adapter?.setDataList(rollData.toMutableList())
                val textHint = it.toString()
                titleTv.text = Html.fromHtml(
                    view.context.getString(
                        R.string.bai_yuan_title,
                        textHint
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                // SNAP_TO_START lines the target row up with the top of the list. The speed is 3
                // ms per dp: at density 2.0 that is 1.5 ms per pixel, so a 200-pixel row scrolls
                // in about 300 ms, well inside the two-second period.
                scroller = object : LinearSmoothScroller(context) {
                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }

                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        return 3f / displayMetrics.density
                    }
                }
                startAutoScroll()
            }
        }
    }

    private fun startAutoScroll() {
        // Disposing an earlier subscription keeps repeated calls from running two intervals
        // against the same scroller.
        if (scrollDisposable != null && !scrollDisposable!!.isDisposed) {
            scrollDisposable!!.dispose()
        }
        // 1秒后开始，每2秒平滑滚动到下一项
        scrollDisposable = Observable.interval(1000L, 2000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // interval emits 0, 1, 2 and so on, so the tick at 1 s targets row 0, the tick at
                // 3 s row 1 and the tick at 5 s row 2; observeOn moves each tick to the main
                // thread because interval emits on a background scheduler.
                scroller?.targetPosition = it.toInt()
                recyclerView?.layoutManager?.startSmoothScroll(scroller)
            }
    }

    override fun onClick(v: View) {
        val viewId = v.id
        when (viewId) {
            R.id.closeIv ->{
                closeDialog()
            }
            R.id.btnLay ->{
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBY_PAGE))
                //关闭一下
                closeDialog()
            }
            else ->{}
        }
    }

    /**
     * Dismisses first, then stops the interval, so no more scroll ticks reach the closing view.
     */
    private fun closeDialog() {
        super.dismissDialog(true)
        stopAutoScroll()
    }

    private fun stopAutoScroll() {
        // Clearing the field after disposing makes a second call, such as onDestroyView after
        // closeDialog, a no-op.
        if (scrollDisposable != null && !scrollDisposable!!.isDisposed) {
            scrollDisposable!!.dispose()
            scrollDisposable = null
        }
    }

    override fun onDestroyView() {
        // Covers dismissals that do not go through closeDialog.
        stopAutoScroll()
        super.onDestroyView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)

    }
}
