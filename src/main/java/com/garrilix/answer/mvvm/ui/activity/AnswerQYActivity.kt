package com.garrilix.answer.mvvm.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment

/**
 * 千元闯关答题页（报名后 bmCgStatus 为 2 时从闯关首页、钱包打开）：显示答题页 AnswerQYFragment。
 */
class AnswerQYActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction().add(android.R.id.content, AnswerQYFragment()).commitNow()
    }
}
