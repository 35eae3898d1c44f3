package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ListItemHooksTest {

    // unnamed-43: the drag hooks attach only to a BaseListPageAdapter's list
    @Test
    fun dragCallbackAttachesOnlyToListPageAdapter() {
        val context = RuntimeEnvironment.getApplication()
        val pageList = RecyclerView(context)
        pageList.adapter = object : BaseListPageAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(View(parent.context))
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {}
            override fun getItemCount() = 0
        }
        ItemDragCallback().attachToRecyclerView(pageList)
        assertEquals(1, pageList.itemDecorationCount)

        val otherList = RecyclerView(context)
        otherList.adapter = object : RecyclerView.Adapter<BaseViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(View(parent.context))
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {}
            override fun getItemCount() = 0
        }
        ItemDragCallback().attachToRecyclerView(otherList)
        assertEquals(0, otherList.itemDecorationCount)
    }

    // unnamed-44: header items give -99, content items -100
    @Test
    fun headerItemTypes() {
        assertEquals(-99, object : HeaderItem { override val isHeader = true }.itemType)
        assertEquals(-100, object : HeaderItem { override val isHeader = false }.itemType)
    }
}
