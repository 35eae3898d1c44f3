/*
 * Builds the settings screen in code: a vertical list with one tappable row per feature passed in
 * the intent, each row launching WebViewActivity with that feature's url and text.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.HomeMeFeatures
import com.garrilix.common.webview.WebViewActivity

/**
 * 设置页：我的页移过来的功能（extra "HomeMeFeaturesList"）一行一个，点一行打开它的网页。
 */
class UserSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "设置"
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val features = intent.getSerializableExtra("HomeMeFeaturesList") as? List<HomeMeFeatures.DataBean.ListBean>
        features?.forEach { feature ->
            list.addView(TextView(this).apply {
                text = feature.text
                textSize = 16f
                gravity = Gravity.CENTER_VERTICAL
                // 48 dp turned into pixels, e.g. 144 px at density 3.0; the padding below is in
                // raw pixels.
                minHeight = (48 * resources.displayMetrics.density).toInt()
                setPadding(48, 0, 48, 0)
                setOnClickListener { WebViewActivity.launch(this@UserSettingActivity, feature.url, feature.text, false) }
            })
        }
        setContentView(list)
    }
}
