/*
 * Adapts ad callbacks to one AdRequest. Show, complete and close go to the request's optional
 * listener. Completion also posts the request's type and did as an AdRewardEvent on the default
 * EventBus, followed by the continue signal for the same type.
 */
package unnamed

import com.garrilix.common.event.AdRewardEvent
import com.garrilix.common.event.CommonEventHub
import org.greenrobot.eventbus.EventBus

/**
 * 激励视频的回调：展示、关闭转给请求里的监听；看完（得到奖励）时发 AdRewardEvent（请求的类型与 did）
 * 和“继续”消息，被广告挡住的那一步由订阅者继续。
 */
class AdCallback(private val request: AdRequest) : AdCloseListener {

    override fun onAdShow() {
        request.listener?.onAdShow()
    }

    override fun onAdComplete() {
        request.listener?.onAdComplete()
        // Posted after the listener is told and before the continue signal.
        EventBus.getDefault().post(AdRewardEvent(request.adType, request.did))
        CommonEventHub.postAdContinue(request.adType)
    }

    override fun onAdClose() {
        request.listener?.onAdClose()
    }
}
