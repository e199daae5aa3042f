/*
 * A `BaseAdapter` that lists ad calls grouped under a primary ad call id, with each row
 * summarizing its group's events through `AdCallEventFormatter`. Rows read the adapter's shared
 * state directly. In normal mode, a tap records `selectedEventId` and opens the log screen for
 * that id. In selection mode, a tap toggles the id in `selectedKeys`. The setters on `groups`,
 * `selectionMode` and `selectedEventId` call `notifyDataSetChanged` so visible rows rebind.
 */
package com.naver.gfpsdk.internal.debugger.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.data.AdCallEvent
import com.naver.gfpsdk.internal.debugger.formatter.AdCallEventFormatter
import com.naver.gfpsdk.internal.debugger.ui.adlogs.GfpAdDebuggerAdLogActivity
import com.naver.gfpsdk.internal.util.ViewExtensions

internal class GfpAdDebuggerAdLogsAdapter(private val initialEventId: String?) : BaseAdapter() {
    data class AdCallGroup(
        val primaryAdCallId: String,
        val events: List<AdCallEvent>
    )

    /**
     * As an inner class, each row reads and writes the adapter's `selectionMode`, `selectedKeys`
     * and `selectedEventId`. The lazy lookups run only on first access, which comes after the
     * layout is inflated in `init`.
     */
    private inner class ItemView(context: Context) : NasFrameLayout(context),
        ViewExtensions {
        // UI Components
        val adViewTypeTextView: TextView by lazy {
            findViewById<TextView>(R.id.gfp__ad__debugger_tv_ad_view_type)
        }
        val providerNameTextView: TextView by lazy {
            findViewById<TextView>(R.id.gfp__ad__debugger_tv_provider_name)
        }
        val unitIdTextView: TextView by lazy {
            findViewById<TextView>(R.id.gfp__ad__debugger_tv_unit_id)
        }
        val createdAtTextView: TextView by lazy {
            findViewById<TextView>(R.id.gfp__ad__debugger_tv_event_created_at)
        }
        val stateTextView: TextView by lazy {
            findViewById<TextView>(R.id.gfp__ad__debugger_tv_ad_state)
        }
        val cacheBadgeTextView: TextView by lazy {
            findViewById<TextView>(R.id.gfp__ad__debugger_tv_cache_badge)
        }
        val checkBox: CheckBox by lazy {
            findViewById<CheckBox>(R.id.gfp__ad__debugger_cb_select)
        }

        /**
         * Set by `bind` and read by the click listener, so a recycled row always acts on the group
         * it was last bound to. Before the first bind it is null, and a tap then only sets
         * `selectedEventId` to null.
         */
        private var adCallId: String? = null

        init {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            LayoutInflater.from(context)
                .inflate(R.layout.gfp__ad__debugger_ad_logs_item, this, true)

            // Assigning `selectedEventId` goes through its setter, which rebinds all rows before
            // the log activity is started.
            setOnClickListener {
                if (selectionMode) {
                    toggleSelection()
                } else {
                    selectedEventId = adCallId
                    adCallId
                        ?.let { GfpAdDebuggerAdLogActivity.start(context, it) }
                }
            }
        }

        /**
         * Only this row's checkbox is updated; the adapter is not notified, so other rows are not
         * rebound.
         */
        private fun toggleSelection() {
            adCallId?.let { id ->
                if (selectedKeys.contains(id)) {
                    selectedKeys.remove(id)
                } else {
                    selectedKeys.add(id)
                }
                checkBox.isChecked = selectedKeys.contains(id)
            }
        }

        /**
         * Null summary fields become empty strings so a recycled row never shows text from its
         * previous group.
         */
        fun bind(group: AdCallGroup) {
            val summary = AdCallEventFormatter.summarize(group.events)

            // Event Info
            adViewTypeTextView.text = summary.renderedMediationType ?: ""
            providerNameTextView.text = summary.adProviderName ?: ""
            unitIdTextView.text = summary.unitId ?: ""
            createdAtTextView.text = summary.createdAtFormatted

            // State
            val (textRes, colorRes) = AdCallEventFormatter.getStateDisplay(summary.state)
            stateTextView.text = getStringCompat(textRes)
            stateTextView.setTextColor(getColorCompat(colorRes))
            // The cache badge is shown only for prefetch summaries and hidden otherwise, which
            // also resets recycled rows.
            cacheBadgeTextView.visibility = if (summary.isPrefetch) VISIBLE else GONE

            // Selection mode UI
            adCallId = group.primaryAdCallId
            // The checked state is refreshed only while the checkbox is visible; outside selection
            // mode it is hidden and left as it was.
            checkBox.visibility = if (selectionMode) VISIBLE else GONE
            if (selectionMode) {
                checkBox.isChecked = selectedKeys.contains(group.primaryAdCallId)
            }
        }

        fun setHighlighted(highlighted: Boolean) {
            setBackgroundColor(
                getColorCompat(
                    if (highlighted) R.color.gfp__ad__debugger_color_bg_selected
                    else R.color.gfp__ad__debugger_color_bg_plain
                )
            )
        }
    }

    /**
     * Notifies only on an actual change, so assigning the same id again does not rebind the list.
     */
    var selectedEventId: String? = null
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    var selectionMode: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }
    /**
     * Holds `primaryAdCallId` values; it is filled by row taps and `selectAll`, and nothing in
     * this adapter empties it when `selectionMode` changes.
     */
    val selectedKeys = mutableSetOf<String>()

    /**
     * Falls back to `initialEventId` until a row has been tapped in normal mode.
     */
    val effectiveEventId: String?
        get() = selectedEventId ?: initialEventId

    /**
     * Unlike the other setters, this one notifies on every assignment, even of an equal list.
     */
    var groups: List<AdCallGroup> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount() = groups.size
    override fun getItem(position: Int) = groups[position]
    /**
     * The id is the row position, so it changes whenever `groups` is reordered.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A `convertView` is reused only if it is an `ItemView`; anything else gets a new row.
        val itemView = (convertView as? ItemView) ?: ItemView(parent.context)
        itemView.bind(groups[position])
        // The highlight depends only on `initialEventId`, so tapping a row does not move it.
        itemView.setHighlighted(groups[position].primaryAdCallId == initialEventId)

        return itemView
    }

    /**
     * Clearing first means the set ends up holding exactly the current groups' ids; equal ids from
     * several groups collapse into one entry.
     */
    fun selectAll() {
        selectedKeys.clear()
        groups.forEach { group -> selectedKeys.add(group.primaryAdCallId) }
        notifyDataSetChanged()
    }

    /**
     * With groups [x, y] and `effectiveEventId` "y", the result is 1. A null or unmatched id gives
     * -1.
     */
    fun indexOfSelected(): Int =
        groups.indexOfFirst { group -> group.primaryAdCallId == effectiveEventId }
}
