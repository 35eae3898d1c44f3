/*
 * Shows a full-width, dimmed popup that lists video-watching steps toward an extra withdrawal,
 * with a bottom banner ad. The companion show sets the view model, list and callback, then
 * displays the popup. onCreate sets up the list, asks the view model for an ad after 100 ms and
 * observes its result data. Each result rebuilds the rows, marks them done, current or pending,
 * swaps the action image and scrolls near the current row. Button taps report out only through the
 * callback.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawExtraBinding
import com.garrilix.answer.mvvm.ui.adapter.WithdrawExtraItemAdapter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.answer.mvvm.viewmodel.WithdrawExtraViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.XPopup
import unnamed.Analytics
import unnamed.JsonUtils

/**
 * Looks the list view up by id on every access, so it only works once the popup's layout is
 * inflated.
 */
private val android.view.View.recycler: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler)

/**
 * The constructor is protected: show() sets viewModel, mutableList and resultCallback before
 * onCreate reads them.
 */
@SuppressLint("ViewConstructor")
class WithdrawExtraDialog protected constructor(context: Context) :
    BaseCenterPopup(context) {

    companion object {
        /** The callback gets (0, 0, 0) on close and (1, finished, needed) from the action button. */
        @JvmStatic
        fun show(activity: Activity, viewModel: WithdrawExtraViewModel, resultCallback: (Int?, Int?, Int?) -> Unit): WithdrawExtraDialog {
            // Fields are filled before show because onCreate reads viewModel, mutableList and
            // resultCallback, and reading an unset lateinit property throws.
            val dialog = WithdrawExtraDialog(activity)
            dialog.viewModel = viewModel
            dialog.mutableList = ArrayList()
            dialog.resultCallback = resultCallback
            XPopup.Builder(activity).asCustom(dialog).show()
            return dialog
        }
    }
    var layoutManager: LinearLayoutManager? = null
    var adapter: WithdrawExtraItemAdapter? = null
    // finishedCount and needNum hold the counts from the latest result and drive the row states,
    // the action image and the scroll.
    private var finishedCount = 0
    lateinit var mutableList: MutableList<WithdrawExtraProgressBean>
    private var needNum = 0

    private lateinit var resultCallback: (Int?, Int?, Int?) -> Unit

    lateinit var viewModel: WithdrawExtraViewModel

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_extra
    }

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        recycler.layoutManager = layoutManager
        adapter = WithdrawExtraItemAdapter()
        recycler.adapter = adapter
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConfig.instance)
    }

    fun postInit() {
        postDelayed({
            requestAd(this)
        }, 100)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        if (popupDialog != null) {
            val attributes = popupDialog?.window?.attributes
            attributes!!.dimAmount = 0.7f
            popupDialog?.window?.attributes = attributes
            popupDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // The adapter and layout manager must exist before the observer below calls setList and
        // scrollToCurrent.
        initRecyclerView()

        postInit()
        val binding: DialogWithdrawExtraBinding? = DataBindingUtil.bind(popupImplView)
        binding?.let {
            loadBottomAd(it.adContainer, BottomADParam(true, "提现页-观看视频进度弹窗", ""))
            it.btnClose.setOnClickListener {
                resultCallback(0, 0, 0)
                dismiss()
            }
            // Reports the latest finished and needed counts without dismissing; nothing happens
            // while resultData has no value, and missing counts are sent as 0.
            it.ivAction.setOnClickListener {
                val value = viewModel.resultData.value
                if(value != null) {
                    resultCallback(1, value.finishNum ?: 0, value.needNum ?: 0)
                }
            }
        }
        viewModel.resultData.observe(this) {
            Log.e("xiaoming","结果数据:"+JsonUtils.toJson(it))
            val needNum = it.needNum ?: 0
            this.needNum = needNum
            finishedCount = it.finishNum ?: 0
            binding?.let {
                it.ivAction?.setImageResource(
                    if (it.run { finishedCount } == needNum) {
                        R.mipmap.icon_withdraw_extra_dialog_btn_second
                    } else {
                        R.mipmap.icon_withdraw_extra_dialog_btn_second_ad
                    }
                )
            }
            // The list is rebuilt on every result with one row per needed video, numbered from 1;
            // a needNum of 0 leaves it empty.
            mutableList.clear()
            for (i in 0 until needNum) {
                mutableList.add(WithdrawExtraProgressBean().apply {
                    text = "看第${i + 1}个视频"
                })
            }
            // Rows before finishedCount get status 2, the row at finishedCount gets 1, and later
            // rows get 0. With needNum 5 and finishedCount 2 the statuses are 2, 2, 1, 0, 0. When
            // finishedCount is at least needNum, no row gets 1.
            for (i in 0 until mutableList.size) {
                val progressBean = mutableList[i]
                if(i == finishedCount) {
                    progressBean.status = 1
                }else if(i < finishedCount) {
                    progressBean.status = 2
                }else {
                    progressBean.status = 0
                }
            }
            adapter?.setList(mutableList)
            // Posted so the scroll runs later on the main thread rather than inside the observer.
            recycler.post {
                scrollToCurrent()
            }
        }
        Analytics.get().onEvent(AppConfig.instance,"ksptx10yuan_view")
    }

    private fun scrollToCurrent() {
        // With fewer than 5 finished the list stays at the top; from 5 on, the row two above the
        // current one goes to the top, so finishedCount 7 puts row 5 first.
        if (finishedCount - 2 < 3) {
            layoutManager?.scrollToPositionWithOffset(0, 0)
        } else {
            layoutManager?.scrollToPositionWithOffset(finishedCount - 2, 0)
        }
    }

    override fun onShow() {
        super.onShow()
        val layoutParams: ViewGroup.LayoutParams = popupContentView.layoutParams
        // Makes the content 100 pixels taller than the screen, while getMaxWidth lets it span the
        // full screen width.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConfig.instance) + 100
        popupContentView.layoutParams = layoutParams
    }

    override fun onDismiss() {
        super.onDismiss()
        // Logs the same event name as onCreate, so opening and closing each count once under it.
        Analytics.get().onEvent(AppConfig.instance,"ksptx10yuan_view")
    }

    private fun requestAd(dialog: WithdrawExtraDialog) {
        dialog.viewModel.loadAd("1")
    }
}
