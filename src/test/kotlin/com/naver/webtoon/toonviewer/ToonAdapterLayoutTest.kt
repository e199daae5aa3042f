/*
 * Checks ToonAdapter's height bookkeeping with three cuts of heights 100, 200 and 300. A minimal
 * holder and presenter fill the adapter's item type without drawing anything. The helper attaches
 * the adapter to a RecyclerView before adding the items. The tests compare totalHeight,
 * getHeightBefore and getItemIndexAtOffset with sums worked by hand, before and after a removal.
 */
package com.naver.webtoon.toonviewer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.naver.webtoon.toonviewer.internal.ToonAdapter
import com.naver.webtoon.toonviewer.model.CutData
import com.naver.webtoon.toonviewer.model.CutItemModel
import com.naver.webtoon.toonviewer.util.Size
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The scroll layout rule the comic viewer rests on: cut heights stack, and an offset maps to its cut. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ToonAdapterLayoutTest {

    private class Holder(view: View) : CutViewHolder<CutData>(view)

    private class Presenter : CutPresenter<Holder, CutData>() {
        override fun onBind(viewHolder: Holder, data: CutData, recyclerView: RecyclerView?) = Unit
        override fun createViewHolder(parent: ViewGroup, recyclerView: RecyclerView?) = Holder(View(parent.context))
    }

    private fun adapterWithCuts(vararg heights: Int): ToonAdapter {
        val adapter = ToonAdapter()
        // The adapter is attached to a RecyclerView before its items are added.
        RecyclerView(RuntimeEnvironment.getApplication()).adapter = adapter
        val presenter = Presenter()
        // Each cut is 100 wide and takes its height from the argument; all share one presenter,
        // and the completion callback does nothing.
        adapter.addItems(heights.map { CutItemModel(CutData(1, Size(100, it)), presenter) }) {}
        return adapter
    }

    @Test
    fun offsetsMapToTheCutThatContainsThem() {
        val adapter = adapterWithCuts(100, 200, 300)
        assertEquals(600, adapter.totalHeight)
        // Worked: the cuts before index 2 sum to 100 + 200 = 300, while index 5, past the end,
        // gives the full 600.
        assertEquals(300, adapter.getHeightBefore(2))
        assertEquals(600, adapter.getHeightBefore(5))
        assertEquals(0, adapter.getItemIndexAtOffset(50))
        assertEquals(1, adapter.getItemIndexAtOffset(150))
        // Offset 300 is where cut 2 begins, so an offset on a boundary belongs to the following
        // cut.
        assertEquals(2, adapter.getItemIndexAtOffset(300))
        // Past the end gives one past the last cut.
        assertEquals(3, adapter.getItemIndexAtOffset(600))
    }

    @Test
    fun removingACutShrinksTheLayout() {
        val adapter = adapterWithCuts(100, 200, 300)
        adapter.removeItemAt(1) {}
        // Removing the 200 cut leaves 100 + 300 = 400. Offset 150 then falls in the former third
        // cut, which is now at index 1.
        assertEquals(400, adapter.totalHeight)
        assertEquals(1, adapter.getItemIndexAtOffset(150))
    }
}
