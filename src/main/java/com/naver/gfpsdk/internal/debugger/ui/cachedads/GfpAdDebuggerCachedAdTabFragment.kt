/*
 * Shows one ad cache entry in the debugger as a list with two sections. The first lists the
 * entry's fields as key-value rows under its ad unit id. The second holds its raw JSON in a
 * foldable text row with a copy button. The layout is inflated in onCreateView and filled in
 * onViewCreated, where the list view gets its adapter before any items are set.
 */
package com.naver.gfpsdk.internal.debugger.ui.cachedads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.naver.gfpsdk.InternalGfpAdCacheManager
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.toSchemaBool
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter.SectionItem

/**
 * One page of the cached-ad detail screen: the fields of one cache entry, then its raw JSON.
 */
internal class GfpAdDebuggerCachedAdTabFragment(
    private val entry: InternalGfpAdCacheManager.DebugCacheEntry? = null
) : Fragment() {

    /**
     * The adapter is created once per fragment instance. Its items are set again each time a view
     * is created.
     */
    private val adapter = GfpAdDebuggerListViewAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.gfp__ad__debugger_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached even when there is no entry, so the list shows empty instead of
        // having no adapter.
        view.findViewById<ListView>(R.id.gfp__ad__debugger_list).adapter = adapter
        // A fragment built without an entry, which is the default null, stops here and shows an
        // empty list.
        val entry = entry ?: return
        // Nullable fields show "N/A". The two timestamps and the remaining TTL are printed with
        // toString, and isExpired is converted with toSchemaBool.
        adapter.items = listOf(
            GfpAdDebuggerListViewAdapter.Item.Section(
                title = entry.adUnitId,
                items = listOf(
                    SectionItem.KeyValue("File", entry.fileName),
                    SectionItem.KeyValue("Provider", entry.adProviderName ?: "N/A"),
                    SectionItem.KeyValue("Render type", entry.renderType ?: "N/A"),
                    SectionItem.KeyValue("Connection type", entry.connectionType ?: "N/A"),
                    SectionItem.KeyValue("Cached at", entry.cachedTimestamp.toString()),
                    SectionItem.KeyValue("Expires at", entry.expireTimestamp.toString()),
                    SectionItem.KeyValue("Remaining TTL (ms)", entry.remainingTtlMillis.toString()),
                    SectionItem.KeyValue("Expired", entry.isExpired.toSchemaBool()),
                )
            ),
            GfpAdDebuggerListViewAdapter.Item.Section(
                title = "Raw JSON",
                items = listOf(SectionItem.TextFoldable("JSON", entry.rawJson, showCopyButton = true))
            ),
        )
    }
}
