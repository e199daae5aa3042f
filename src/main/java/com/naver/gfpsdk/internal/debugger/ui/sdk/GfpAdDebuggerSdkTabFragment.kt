/*
 * Builds the SDK tab of the ad debugger as one flat list handed to a list adapter. The list holds
 * an app info section, an SDK initialization section, a labelled list of initialization events
 * from the debug event snapshot, and, only when there are any, a labelled list from the logger's
 * stored init events. It is assembled once in onViewCreated from DebugLogger and SDK state read at
 * that moment, so it does not reflect anything that happens later while the view is shown. Events
 * from both sources go through the same filter, sort and format step, and each source property
 * re-reads DebugLogger on every access.
 */
package com.naver.gfpsdk.internal.debugger.ui.sdk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.naver.ads.Nas
import com.naver.ads.NasLogger
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.DebugLogger
import com.naver.gfpsdk.internal.debugger.PublisherCode
import com.naver.gfpsdk.internal.debugger.data.DebuggerEvent
import com.naver.gfpsdk.internal.debugger.data.DebuggerEventType
import com.naver.gfpsdk.internal.debugger.formatter.DebuggerEventFormatter
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter
import org.json.JSONObject

internal class GfpAdDebuggerSdkTabFragment : Fragment() {
    private var listView: ListView? = null
    /**
     * The adapter lives as long as the fragment, not its view, so it outlasts view destruction and
     * is reattached to the new ListView each time onViewCreated runs.
     */
    private val adapter = GfpAdDebuggerListViewAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.gfp__ad__debugger_list_fragment, container, false)


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy so the fragment does not hold the
        // old ListView while it has no view.
        listView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = view.findViewById(R.id.gfp__ad__debugger_list)
        listView?.adapter = adapter

        // Items are computed once here, and the list is rebuilt only when the view is created
        // again.
        adapter.items = buildListItems()
    }


    private fun buildListItems(): List<GfpAdDebuggerListViewAdapter.Item> {
        val items = mutableListOf<GfpAdDebuggerListViewAdapter.Item>()
        items.add(appInfoSection())

        // Initialization Info Section (always shown)
        items.add(initializationInfoSection())

        // Current Session Events - always show the section
        items.add(GfpAdDebuggerListViewAdapter.Item.Label(
                getString(R.string.gfp__ad__debugger_sdk_tab_initialization_events)
        ))
        // Initialization events from the live snapshot are added even when empty, so this label
        // can stand with no rows under it.
        items.addAll(currentSessionEvents)

        // Previous Session Events - only shown when present
        val previousEvents = previousSessionEvents
        // The property is read once into a local because its getter queries DebugLogger and
        // reformats on every access.
        if (previousEvents.isNotEmpty()) {
            items.add(GfpAdDebuggerListViewAdapter.Item.Label(
                    getString(R.string.gfp__ad__debugger_sdk_tab_previous_session_events)
            ))
            items.addAll(previousEvents)
        }

        return items
    }

    /**
     * Computed on every read from DebugLogger.getInitEvents(), with no caching.
     */
    private val previousSessionEvents: List<GfpAdDebuggerListViewAdapter.Item.TextFoldable>
        get() = formatInitializationEvents(DebugLogger.getInitEvents())

    private val currentSessionEvents: List<GfpAdDebuggerListViewAdapter.Item.TextFoldable>
        get() = formatInitializationEvents(DebugLogger.getDebuggerEventsSnapshot())

    /**
     * Keeps the four INITIALIZE_* event types, orders them oldest first by timeMillis, and turns
     * each into a foldable row titled by its formatted time. Rows whose more is null are dropped
     * after formatting, so they never show. Sorting happens before formatting, so row order
     * follows timestamps whatever order the source list had.
     */
    private fun formatInitializationEvents(events: List<DebuggerEvent>) =
            events.filter {
                // Filter for initialization-related events only
                it.type == DebuggerEventType.INITIALIZE_REQUEST ||
                it.type == DebuggerEventType.INITIALIZE_SUCCESS ||
                it.type == DebuggerEventType.INITIALIZE_FAIL ||
                it.type == DebuggerEventType.INITIALIZE_CACHE_OUTDATED
            }
                .sortedBy { it.timeMillis }
                .map {
                    val eventTime = DebuggerEventFormatter.formatEventTime(it)
                    val eventText = DebuggerEventFormatter.format(it)

                    GfpAdDebuggerListViewAdapter.Item.TextFoldable(eventTime, null, eventText)
                }
                .filter { it.more != null }


    /**
     * Publisher and service codes come from PublisherCode.fromGfpFlags(), called once per row, and
     * are the only rows with a copy button. App and SDK versions are shown without one.
     */
    private fun appInfoSection(): GfpAdDebuggerListViewAdapter.Item.Section {
        return GfpAdDebuggerListViewAdapter.Item.Section(
                getString(R.string.gfp__ad__debugger_sdk_tab_app_info),
                items = listOf(
                        GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                                getString(R.string.gfp__ad__debugger_sdk_tab_publisher_cd),
                                PublisherCode.fromGfpFlags().publisher,
                                showCopyButton = true
                        ),
                        GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                                getString(R.string.gfp__ad__debugger_sdk_tab_service_cd),
                                PublisherCode.fromGfpFlags().service,
                                showCopyButton = true
                        ),
                        GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                                getString(R.string.gfp__ad__debugger_sdk_tab_app_version),
                                Nas
                                        .getApplicationProperties()
                                        .version
                        ),
                        GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                                getString(R.string.gfp__ad__debugger_sdk_tab_sdk_version),
                                GfpSdk.getSdkProperties().sdkVersion
                        ),
                )
        )

    }

    private fun initializationInfoSection(): GfpAdDebuggerListViewAdapter.Item.Section {
        // Read at build time. The row below is pass-colored when true and error-colored when
        // false.
        val hasBeenInitialized = GfpSdk.isInitialized()
        // True if any INITIALIZE_SUCCESS event in the snapshot has JSON whose source equals
        // "CACHE", and any stops at the first such event. A missing source yields an empty string
        // from optString, which counts as not cached.
        val hasCache = DebugLogger.getDebuggerEventsSnapshot().any { event ->
            event.type == DebuggerEventType.INITIALIZE_SUCCESS &&
            try {
                JSONObject(event.json).optString("source") == "CACHE"
            } catch (e: Exception) {
                // A JSON parse failure is logged and that event counts as not cached, so one bad
                // payload does not abort building the tab.
                NasLogger.w("GfpAdDebugger", "GfpAdDebuggerSdkTabFragment.getInitializationInfoSection - ${e.message}")
                false
            }
        }

        return GfpAdDebuggerListViewAdapter.Item.Section(
                getString(R.string.gfp__ad__debugger_sdk_tab_sdk_initialization_info),
                items = listOf(
                        GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                                "Initialized",
                                hasBeenInitialized.toString(),
                                valueColorRes = if (hasBeenInitialized) R.color.gfp__ad__debugger_color_pass
                                else R.color.gfp__ad__debugger_color_error
                        ),
                        GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                                "Cached",
                                hasCache.toString()
                        )
                )
        )
    }

}
