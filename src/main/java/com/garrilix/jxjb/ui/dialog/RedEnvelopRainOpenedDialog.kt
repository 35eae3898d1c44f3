/*
 * Shows a full-screen popup after a red envelope is opened. Its look depends on a withdraw type
 * and its texts and avatar come from values stored in SpUtils. onCreate binds the layout and picks
 * images, colors and icons by whether the type equals 2. It then wires click handlers that log an
 * analytics event and pass a type to openCallback, and it loads a bottom ad. initPopupContent
 * makes the content taller than the screen.
 */
package com.garrilix.jxjb.ui.dialog

import android.app.Activity
import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedEnvelopRainOpenedBinding
import org.greenrobot.eventbus.EventBus
import unnamed.Analytics
import unnamed.ImageLoader
import unnamed.SpUtils
import unnamed.clickDelay

/**
 * openCallback receives the stored type when withdrawIv is tapped and the fixed value 1 when
 * weChatTv is tapped.
 */
@SuppressLint("ViewConstructor")
class RedEnvelopRainOpenedDialog(
    activity: Activity,
    private val openCallback: (Int) -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Stays null until onCreate binds the content view, and stays null if binding fails.
     */
    var binding: DialogRedEnvelopRainOpenedBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_envelop_rain_opened
    }

    /**
     * Returns the full screen width so the base popup can size its content as wide as the screen.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConfig.instance)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val btnText = SpUtils.getString("opened_btn_text", "")
        val bottomText = SpUtils.getString("opened_bottom_text", "")
        val avatar = SpUtils.getString("bind_avatar", "")
        val isFirstSign = SpUtils.getBoolean("is_first_sign", false)
        // 2 means Alipay, anything else WeChat
        var type = SpUtils.getInt("red_sign_withdraw_type", 2)
        Log.e("devtag", "type:$type")
        // If bind returns null, the whole setup block is skipped and only the show event below is
        // logged.
        val binding = DataBindingUtil.bind<DialogRedEnvelopRainOpenedBinding>(contentView)
        this.binding = binding
        if (binding != null) {
            // weChatTv is shown only when is_first_sign is true; while it is GONE it cannot
            // receive taps, so its callback path with 1 never fires.
            binding.weChatTv.visibility = if (isFirstSign) View.VISIBLE else View.GONE
            binding.bgIv.setImageResource(
                if (type == 2) R.mipmap.red_opened_bg else R.mipmap.red_opened_wx_bg
            )
            binding.titleTv.setTextColor(
                context.resources.getColor(
                    if (type == 2) R.color.color_1677FB else R.color.color_38C622
                )
            )
            binding.qualificationTv.text =
                "\u83b7\u5f97${if (type == 2) "\u652f\u4ed8\u5b9d" else "\u5fae\u4fe1"}\u6253\u6b3e\u5230\u8d26\u8d44\u683c"
            binding.qualificationTv.setTextColor(
                context.resources.getColor(
                    if (type == 2) R.color.color_1677FB else R.color.color_38C622
                )
            )
            binding.qualificationTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (type == 2) R.mipmap.red_zfb_small else R.mipmap.icon_wx, 0, 0, 0
            )
            binding.btnTv.text = btnText
            binding.btnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (type == 2) R.mipmap.zfb_small_alpha else R.mipmap.wx_small_alpha, 0, 0, 0
            )
            binding.weChatTv.text = bottomText
            ImageLoader.loadImage(context, avatar, binding.avatarIv)
            binding.withdrawIv.clickDelay(500L) {
                Analytics.getInstance().onEvent(AppConfig.instance, "packetrain-sqw-click")
                // Passes the stored type as read: 2 when the key is missing, otherwise whatever
                // int was saved.
                openCallback.invoke(type)
            }
            binding.weChatTv.clickDelay(500L) {
                Analytics.getInstance().onEvent(AppConfig.instance, "packetrain-sqw-click")
                // Always passes 1, whatever the stored type is.
                openCallback.invoke(1)
            }
            // Child views that have their own click handlers consume their taps, so this handler
            // fires for taps elsewhere on the popup. It posts the page event before dismissing.
            binding.rootView.clickDelay(500L) {
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                dismiss()
            }
            loadBottomAd(
                binding.adContainer,
                BottomADParam(true, "\u7ea2\u5305\u96e8\u62a5\u540d\u9996\u4e2a\u5f39\u7a97", "")
            )
        }
        // Logged on every onCreate, even when binding failed.
        Analytics.getInstance().onEvent(AppConfig.instance, "packetrain-sqw-show")
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Let the popup extend a little beyond the screen height
        val layoutParams = popupContentView.layoutParams
        // The extra 100 px lets the content run past the screen bottom; for example, a 2340 px
        // screen gives 2440. Reassigning layoutParams applies the new height.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConfig.instance) + 100
        popupContentView.layoutParams = layoutParams
    }
}
