package com.garrilix.b_walk_jxjb.ui.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.b_walk_jxjb.R
import com.garrilix.mvvm.room.entity.TargetClockEntity
import com.hjq.shape.view.ShapeTextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolClockInAdapterTest {

    // bwalk-32: a target clocked in today shows a grey "已打卡" button, the others a blue "打卡" gradient
    @Test
    fun clockInButtonShowsTodayState() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(recycler)
        val done = TargetClockEntity().apply { title = "跑步"; enabled = true; minute = 7; cycle = 2 }
        val open = TargetClockEntity().apply { title = "读书"; minute = 5 }
        recycler.adapter = ToolClockInAdapter().apply { setList(listOf(done, open)) }
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)

        val doneButton = recycler.getChildAt(0).findViewById<ShapeTextView>(R.id.tvClockIn)
        val openButton = recycler.getChildAt(1).findViewById<ShapeTextView>(R.id.tvClockIn)

        assertEquals("已打卡", doneButton.text.toString())
        assertArrayEquals(intArrayOf(Color.parseColor("#FFD9D9D9"), Color.parseColor("#FFD9D9D9")),
            (doneButton.background as GradientDrawable).colors)
        assertEquals("打卡", openButton.text.toString())
        assertArrayEquals(intArrayOf(Color.parseColor("#FF58A1FC"), Color.parseColor("#FF8FC0FD")),
            (openButton.background as GradientDrawable).colors)
    }
}
