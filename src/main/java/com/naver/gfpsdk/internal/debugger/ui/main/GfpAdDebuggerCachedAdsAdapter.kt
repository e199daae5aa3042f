/*
 * Fills a ListView with one row per cached ad unit. Each row pairs a unit id with that unit's
 * cached entries. setEntries swaps in a new list and tells the ListView to redraw. getView reuses
 * or creates an ItemView and binds the pair to it. Tapping a row opens the detail screen for that
 * row's unit id.
 */
package com.naver.gfpsdk.internal.debugger.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.InternalGfpAdCacheManager
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.ui.cachedads.GfpAdDebuggerCachedAdDetailActivity
import com.naver.gfpsdk.internal.util.ViewExtensions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class GfpAdDebuggerCachedAdsAdapter : BaseAdapter() {

    /**
     * Each pair holds a unit id and all of its cache entries. The list is empty until setEntries
     * is first called.
     */
    private var entries: List<Pair<String, List<InternalGfpAdCacheManager.DebugCacheEntry>>> = emptyList()

    private fun formatTimestamp(timestamp: Long): String {
        // A new formatter is made on each call, using the device's default locale. The timestamp
        // is read as epoch milliseconds.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(timestamp))
    }

    override fun getCount(): Int = entries.size

    override fun getItem(position: Int): Pair<String, List<InternalGfpAdCacheManager.DebugCacheEntry>> {
        return entries[position]
    }

    /**
     * The id is just the row position, so ids do not stay tied to a unit after setEntries reorders
     * the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    fun setEntries(newEntries: List<Pair<String, List<InternalGfpAdCacheManager.DebugCacheEntry>>>) {
        entries = newEntries
        // Without this call the ListView keeps its old count and rows until it redraws for some
        // other reason.
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused only if it is an ItemView; any other kind is dropped and a
        // fresh ItemView is built.
        val itemView = (convertView as? ItemView) ?: ItemView(parent.context)
        val (unitId, cacheEntries) = getItem(position)
        itemView.bind(unitId, cacheEntries)
        return itemView
    }

    companion object

    private inner class ItemView(context: Context) : NasFrameLayout(context), ViewExtensions {

        private val adViewTypeTextView by lazy { findViewById<TextView>(R.id.gfp__ad__debugger_tv_ad_view_type) }
        private val providerNameTextView by lazy { findViewById<TextView>(R.id.gfp__ad__debugger_tv_provider_name) }
        private val unitIdTextView by lazy { findViewById<TextView>(R.id.gfp__ad__debugger_tv_unit_id) }
        private val createdAtTextView by lazy { findViewById<TextView>(R.id.gfp__ad__debugger_tv_event_created_at) }
        private val stateTextView by lazy { findViewById<TextView>(R.id.gfp__ad__debugger_tv_ad_state) }

        /**
         * Kept so the click handler knows which unit to open. It stays null before the first bind,
         * and then a tap does nothing.
         */
        private var unitId: String? = null

        init {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // The row layout is attached straight to this frame.
            LayoutInflater.from(context).inflate(R.layout.gfp__ad__debugger_ad_logs_item, this, true)

            setOnClickListener { openDetail() }
        }

        private fun openDetail() {
            unitId?.let { id ->
                GfpAdDebuggerCachedAdDetailActivity.launch(context, id)
            }
        }

        fun bind(unitId: String, entries: List<InternalGfpAdCacheManager.DebugCacheEntry>) {
            this.unitId = unitId

            // Only unexpired entries count, so three entries with one expired gives 2.
            val currentCount = entries.count { !it.isExpired }

            // The first entry alone supplies the type, provider and time. An empty list leaves
            // those fields blank.
            val firstEntry = entries.firstOrNull()

            adViewTypeTextView.text = firstEntry?.connectionType ?: ""
            providerNameTextView.text = firstEntry?.adProviderName ?: ""
            unitIdTextView.text = unitId
            createdAtTextView.text = firstEntry?.let { formatTimestamp(it.cachedTimestamp) } ?: ""
            // currentCount picks the plural form and is the first format argument. The constant 5
            // is passed as the second format argument.
            stateTextView.text = context.resources.getQuantityString(
                R.plurals.gfp__ad__debugger_cached_ads_count,
                currentCount,
                currentCount,
                5,
            )
            // The same color is set whatever the count is.
            stateTextView.setTextColor(getColorCompat(R.color.gfp__ad__debugger_color_cached))
        }
    }
}
