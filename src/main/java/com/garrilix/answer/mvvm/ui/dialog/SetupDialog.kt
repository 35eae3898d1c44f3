/*
 * Shows a settings popup with an activity-rules link and a background-music toggle. It can only be
 * built through show(), which sets the lateinit viewModel and listener before XPopup displays it.
 * The music state is kept in SpUtils under KEY_OPEN_ANSWER_MUSIC. The toggle flips that stored
 * value and tells the listener to play or stop.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSetupBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.webview.WebActivity
import com.lxj.xpopup.XPopup
import unnamed.SpUtils

@SuppressLint("ViewConstructor")
class SetupDialog protected constructor(context: Context) : BaseCenterPopupView(context){

    companion object {
        /** 规则链接取自 viewModel 的闯关首页数据；音乐开关的结果交给 listener */
        @JvmStatic
        fun show(activity: Activity, viewModel: AnswerHomeViewModel, listener: MusicListener): SetupDialog {
            // The constructor is protected, so show() is the entry point; both lateinit fields
            // must be assigned before use, or reading them throws.
            val dialog = SetupDialog(activity)
            dialog.viewModel = viewModel
            dialog.listener = listener
            XPopup.Builder(activity).asCustom(dialog).show()
            return dialog
        }
    }

    private lateinit var viewModel: AnswerHomeViewModel
    private var binding: DialogSetupBinding? = null
    private lateinit var listener: MusicListener

    override fun getImplLayoutId(): Int = R.layout.dialog_setup

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            click = SetupClickHandler()
            // The default of true means music counts as on until the key is first written.
            musicIsOpen = SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        }
    }

    inner class SetupClickHandler {

        fun onLinkClick() {
            // The dialog closes whether or not a link exists.
            dismiss()
            val rulesLink = viewModel.answerHomeResult().value?.data?.ctivity_rules_link

            // TextUtils.isEmpty treats null, which also covers home data not yet loaded, the same
            // as an empty link.
            if (!TextUtils.isEmpty(rulesLink)){
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtras(bundleOf(Pair("web_url", rulesLink), Pair("web_titlebar_bg_is_alpha", true)))
                context.startActivity(intent)
            }else{
                ToastHelper.showToast("暂无链接")
            }
        }

        fun onCloseClick() {
            dismiss()
        }

        fun onMusicToggleClick() {
            // Does nothing if the layout was never bound.
            val binding = binding ?: return
            // The stored value, not the view, is the source of truth. For example, stored true
            // sets the view to false, writes false and calls onMusicStop.
            val musicOpen = SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
            binding.musicIsOpen = !musicOpen

            SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", !musicOpen)
            if (!musicOpen){
                listener.onMusicPlay()
            }else{
                listener.onMusicStop()
            }

        }
    }

    // 音乐控制接口
    interface MusicListener {
        /**
         * Called after the toggle turns music off; onMusicPlay is called after it turns music on.
         */
        fun onMusicStop()
        fun onMusicPlay()
    }
}
