/*
 * Lays out a RecyclerView of four 50-pixel-tall items at a fixed 360 by 600 size under
 * SpreadGridLayoutManager, then reads the padding, child positions and margins it produced.
 * Position 0 takes a full row and positions 1 to 3 share the next row, so one layout pass checks
 * both the full-row case and the single-span case.
 */
package androidx.recyclerview.widget

import android.app.Activity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpreadGridLayoutManagerTest {

    /**
     * Each item is a bare View with full width and a 50-pixel height, and binding does nothing, so
     * only the geometry set by the layout manager is checked.
     */
    private class Cells(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = count
    }

    @Test
    fun spreadsCellsWithDividerMarginsAndLetsFullRowItemsSpanTheWidth() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recyclerView = RecyclerView(activity)
        // With 3 spans, 16 and 8, the assertions below expect 16 - 8/2 = 12 of side padding and
        // 8/2 = 4 of margin on each side of a cell.
        val layoutManager = SpreadGridLayoutManager(activity, 3, 16, 8).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (position == 0) 3 else 1
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = Cells(4)
        activity.setContentView(recyclerView)
        recyclerView.measure(
            MeasureSpec.makeMeasureSpec(360, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY),
        )
        recyclerView.layout(0, 0, 360, 600)

        // side padding is the outer margin less half the divider space
        assertEquals(12, recyclerView.paddingLeft)
        assertEquals(12, recyclerView.paddingRight)
        // the full-row item starts at the left edge and is as wide as the list plus the divider space
        val header = layoutManager.findViewByPosition(0)!!
        assertEquals(0, header.left)
        // Worked: 360 + 8 - 4 - 4 = 360, so the full-row item covers the whole list width even
        // though the list keeps 12 pixels of padding on each side.
        assertEquals(360 + 8 - 4 - 4, header.width)
        // cells carry half the divider space on each side
        val cell = layoutManager.findViewByPosition(1)!!
        val params = cell.layoutParams as RecyclerView.LayoutParams
        assertEquals(4, params.marginStart)
        assertEquals(4, params.marginEnd)
        val next = layoutManager.findViewByPosition(2)!!
        // The gap of 8 is the 4-pixel end margin of position 1 plus the 4-pixel start margin of
        // position 2.
        assertEquals(8, next.left - cell.right)
    }
}
