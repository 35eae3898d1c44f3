package com.garrilix.walk.home.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * 首页任务打开的玩法页：extra EXTRA_TYPE 选玩法（0 翻牌，2 幸运大转盘，3 抽红包）。
 */
class InnerSplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = when (intent.getIntExtra(EXTRA_TYPE, 0)) {
            2 -> "幸运大转盘"
            3 -> "抽红包"
            else -> "翻牌"
        }
        setContentView(TextView(this).apply {
            text = title
            gravity = Gravity.CENTER
        })
    }

    companion object {
        const val EXTRA_TYPE = "type"
    }
}
