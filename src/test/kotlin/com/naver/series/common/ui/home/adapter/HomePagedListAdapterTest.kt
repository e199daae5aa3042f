/*
 * Checks that HomePagedListAdapter adds its footer as one extra item however often it is shown,
 * takes it away when hidden, and tells observers of each change. The anonymous subclass gives
 * fixed view types and empty binding, so only the footer handling runs. No content items are ever
 * submitted, so the footer sits at position 0 and the item count is just the footer.
 */
package com.naver.series.common.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.footer.FooterParams
import com.naver.series.common.ui.footer.FooterLinkUrls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomePagedListAdapterTest {
    @Test
    fun footerIsInsertedOnceAndRemovedWhenHidden() {
        // FooterParams gets empty link URLs and no-op callbacks. The test never binds a view, so
        // only the footer's presence matters here.
        val adapter = object : HomePagedListAdapter<String, RecyclerView.ViewHolder>(
            object : DiffUtil.ItemCallback<String>() {
                override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
                override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            },
            FooterParams(FooterLinkUrls("", "", "", "", "", "", "", ""), { null }, { null }, { false }, {}, {}, {}),
        ) {
            override fun getContentViewType(position: Int) = 1
            override fun getFooterViewType() = 2
            override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun createItemViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context)) {}
        }
        val events = mutableListOf<String>()
        // Only inserts and removes are recorded. A second footer insert from the repeated
        // setFooterVisible(true) would appear as an extra "inserted 0" entry.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "removed $positionStart" }
        })
        adapter.setFooterVisible(true)
        // Showing an already shown footer must change nothing: no new notification, and the count
        // stays 1.
        adapter.setFooterVisible(true)
        assertEquals(1, adapter.itemCount)
        adapter.setFooterVisible(false)
        assertEquals(0, adapter.itemCount)
        assertEquals(listOf("inserted 0", "removed 0"), events)
    }
}
