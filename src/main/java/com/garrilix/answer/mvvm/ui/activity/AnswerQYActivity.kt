package com.garrilix.answer.mvvm.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.app.AppRouter
import unnamed.LogUtil

/**
 * 千元闯关答题页（报名后 bmCgStatus 为 2 时从闯关首页、钱包打开）：显示答题页 AnswerQYFragment。
 */
class AnswerQYActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        if (!AppRouter.isInApp(PAGE)) {
            LogUtil.e("AnswerQYActivity", "no page $PAGE")
            finish()
            return
        }
        val page = supportFragmentManager.fragmentFactory.instantiate(classLoader, PAGE)
        supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
    }

    companion object {
        private const val PAGE = "com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment"
    }
}
