/*
 * Hosts the sleep record fragment in a FrameLayout with a fixed id and runs microphone permission
 * requests for it through the activity-scoped RecordViewModel. The ViewModel puts the permissions
 * in permissionRequest, and the activity launches the system dialog. The activity then resets that
 * LiveData to null, so the observer does not launch the same request again after recreation. The
 * launcher callback writes the grant map to permissionResult.
 */
package com.garrilix.walk.sleep.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.garrilix.walk.R
import com.garrilix.walk.sleep.ui.fragment.SleepRecordFragment
import com.garrilix.walk.sleep.viewmodel.RecordViewModel

/** 睡眠记录页：承载 SleepRecordFragment，替它申请麦克风权限并把结果写回 RecordViewModel.permissionResult。 */
class SleepRecordActivity : AppCompatActivity() {

    /**
     * Registered in a field initializer, before the activity is started, which
     * registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        ViewModelProvider(this)[RecordViewModel::class.java].permissionResult.value = result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fixed id lets the fragment manager put the fragment back into this container after
        // recreation.
        setContentView(FrameLayout(this).apply { id = R.id.sleep_record_host })
        ViewModelProvider(this)[RecordViewModel::class.java].permissionRequest.observe(this) { permissions ->
            permissions?.let {
                permissionLauncher.launch(it)
                ViewModelProvider(this)[RecordViewModel::class.java].permissionRequest.value = null
            }
        }
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.sleep_record_host, SleepRecordFragment()).commitNow()
        }
    }
}
