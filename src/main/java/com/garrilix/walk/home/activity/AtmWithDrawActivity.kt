/*
 * Shows AtmWithDrawFragment as the whole content. It is added only on a fresh start; after
 * recreation the fragment manager restores it, so no second copy is stacked.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.walk.home.fragment.AtmWithDrawFragment

/** ATM 提现页（路由 /b_walk_feed/AtmWithDrawActivity）：显示 AtmWithDrawFragment。 */
class AtmWithDrawActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, AtmWithDrawFragment()).commitNow()
        }
    }
}
