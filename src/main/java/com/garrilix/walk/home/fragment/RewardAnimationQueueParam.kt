/*
 * Dialog parameters for the gold or red-packet reward animation: rewardType 1 picks the gold
 * layout and gold hole rect, and any other value picks the red-packet ones. onWindowReady locks
 * the balance text and attaches a RewardAnimationListener that later unlocks it and dismisses the
 * dialog. It then posts two deferred steps: play the animation, and draw a dimming mask with a
 * hole over the reward item.
 */
package com.garrilix.walk.home.fragment

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.event.GoldAnimationEvent
import com.garrilix.common.event.RedPacketAnimationEvent
import com.garrilix.walk.R
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import org.greenrobot.eventbus.EventBus
import unnamed.DensityUtils
import unnamed.LogUtil
import unnamed.SoundManager

/**
 *
 * desc   :金币/红包领取动画弹窗参数
 */
class RewardAnimationQueueParam(
    private val rewardType: Int,
    private val fragment: NewHomeStepFragment,
    private val queueDialog: QueueDialogFragment,
    private val amount: Double,
) : QueueDialogFragment.QueueParam {

    /**
     * Only 1 selects gold; 0, 2 or a negative value all fall through to the red-packet layout.
     */
    override fun getLayout(): Int =
        if (rewardType == 1) R.layout.dialog_animation_gold else R.layout.dialog_animation_redpacket

    override fun onWindowReady(dialog: Dialog, view: View) {
        // The text stays locked until the listener sees the animation end or cancel; if the user
        // info or its data is null, nothing is locked.
        fragment.presenter?.stepView?.getUserInfo()?.data?.apply {
            lockGoldText = true
        }
        fragment.presenter?.stepView?.getUserInfo()?.data?.apply {
            lockMoneyText = true
        }
        EventBus.getDefault().post(HomeGuideEvent(10000))

        val animationView = view.findViewById<LottieAnimationView>(R.id.animationView)
        // The animation plays once, so onAnimationEnd fires once and closes the dialog.
        animationView.loop(false)
        val animationListener = RewardAnimationListener(queueDialog, fragment)
        animationView.addAnimatorListener(animationListener)


        // Both steps are posted to run later on the view's thread, and drawHoleMask skips drawing
        // if the view still has no size when it runs.
        animationView.post {
            playRewardAnimation(animationView, rewardType, amount)
        }

        view.post {
            drawHoleMask(view, rewardType, queueDialog)
        }
    }


    companion object {


        private fun playRewardAnimation(
            animationView: LottieAnimationView,
            rewardType: Int,
            amount: Double,
        ) {
            LogUtil.log("刷新首页999", "")

            animationView.playAnimation()
            SoundManager.playTypedEffect(SoundManager.getHomeCoinType())
            // Type 1 posts a GoldAnimationEvent and any other type posts a
            // RedPacketAnimationEvent, both with the same amount, 0.0 and 2000L.
            if (rewardType == 1) {
                EventBus.getDefault().post(GoldAnimationEvent(amount, 0.0, 2000L))
            } else {
                EventBus.getDefault().post(RedPacketAnimationEvent(amount, 0.0, 2000L))
            }
        }

        private fun drawHoleMask(view: View, rewardType: Int, queueDialog: QueueDialogFragment) {
            try {
                val height = view.height
                val width = view.width
                if (height <= 0 || width <= 0) return

                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // #CC000000 is black at alpha 0xCC, which is about 80% opaque.
                canvas.drawColor(Color.parseColor("#CC000000"))

                val paint = Paint()
                val holeRadius = DensityUtils.dp2px(22f).toFloat()
                // DST_OUT erases the dark layer wherever the round rect is drawn, leaving a clear
                // hole with a 22 dp corner radius.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                if (rewardType == 1) {
                    canvas.drawRoundRect(
                        NewMainStepItemViewBinder.goldRect(), holeRadius, holeRadius, paint
                    )
                } else {
                    canvas.drawRoundRect(
                        NewMainStepItemViewBinder.redPacketRect(),
                        holeRadius,
                        holeRadius,
                        paint
                    )
                }

                view.setBackgroundDrawable(BitmapDrawable(bitmap))
            } catch (e: Throwable) {
                // Any throwable closes the dialog instead of crashing. An example is a failed
                // ARGB_8888 allocation, since at 4 bytes per pixel a 1080 x 2340 view needs about
                // 10 MB.
                queueDialog.dismissAllowingState(false)
            }
        }
    }
}
