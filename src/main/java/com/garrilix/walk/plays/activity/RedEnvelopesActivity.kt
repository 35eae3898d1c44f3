/*
 * Shows a placeholder screen: it sets the activity title and then displays that title, centered,
 * in a TextView that fills the content area.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * 群红包页（首页任务“群红包”在没有群红包页签时打开）。
 */
class RedEnvelopesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "群红包"
        setContentView(TextView(this).apply {
            text = title
            gravity = Gravity.CENTER
        })
    }
}
