/*
 * Chooses a game screen from the type extra: 2 builds a CircleLotteryPresenter, 3 a
 * LuckyRedPresenter, and any other value shows plain centered text with the title. The activity
 * listens to both presenters, posting GoldUpdateEvent on each result, finishing on close and
 * routing to login when asked. Each lifecycle callback is forwarded to whichever presenter was
 * built; the other field stays null, so its forwarding calls do nothing.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.app.AppRouter
import com.garrilix.common.bean.walk.CircleLotteryResultData
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.LuckyRedGoBean
import org.greenrobot.eventbus.EventBus
import unnamed.CircleLotteryPresenter
import unnamed.LotteryActionListener
import unnamed.LuckyRedPresenter
import unnamed.PlayListener
import unnamed.UserManager

/**
 * 首页任务打开的玩法页：extra EXTRA_TYPE 选玩法（0 翻牌，2 幸运大转盘 CircleLotteryPresenter，3 抽红包
 * LuckyRedPresenter）。领到金币时发 GoldUpdateEvent，未登录去登录页。
 */
class InnerSplashActivity : AppCompatActivity(), LotteryActionListener, PlayListener {

    private var lotteryPresenter: CircleLotteryPresenter? = null
    private var luckyRedPresenter: LuckyRedPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as 0 and lands in the text-only branch.
        when (intent.getIntExtra(EXTRA_TYPE, 0)) {
            2 -> {
                title = "幸运大转盘"
                val presenter = CircleLotteryPresenter(this, false, this)
                lotteryPresenter = presenter
                setContentView(presenter.view)
                presenter.requestPageData()
            }
            3 -> {
                title = "抽红包"
                val presenter = LuckyRedPresenter(this, this, UserManager.getInstance().isLogin)
                luckyRedPresenter = presenter
                setContentView(presenter.contentView)
                // With a saved bundle the presenter restores from it; on a fresh start it loads
                // its data.
                if (savedInstanceState != null) presenter.restoreState(savedInstanceState) else presenter.loadData()
            }
            else -> {
                title = "翻牌"
                setContentView(TextView(this).apply {
                    text = title
                    gravity = Gravity.CENTER
                })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        lotteryPresenter?.onStart()
        luckyRedPresenter?.onStart()
    }

    override fun onResume() {
        super.onResume()
        lotteryPresenter?.onResume()
        luckyRedPresenter?.onResume()
    }

    override fun onPause() {
        // Presenters pause and stop before super, while start and resume call super first, so they
        // wind down while the activity is still in its current state.
        lotteryPresenter?.onPause()
        luckyRedPresenter?.onPause()
        super.onPause()
    }

    override fun onStop() {
        lotteryPresenter?.onStop()
        luckyRedPresenter?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        lotteryPresenter?.onSaveState(outState)
    }

    override fun onDestroy() {
        lotteryPresenter?.onDestroy()
        luckyRedPresenter?.destroy()
        super.onDestroy()
    }

    override fun onLotteryResult(result: CircleLotteryResultData?) {
        // Posts the same event whatever the result holds, null included.
        EventBus.getDefault().post(GoldUpdateEvent())
    }

    override fun onClose() {
        finish()
    }

    override fun onNeedLogin() {
        // Only opens the login page; this activity stays open beneath it.
        AppRouter.getInstance().toLoginPage()
    }

    override fun onPlayResult(result: LuckyRedGoBean?) {
        EventBus.getDefault().post(GoldUpdateEvent())
    }

    companion object {
        const val EXTRA_TYPE = "type"
    }
}
