package com.naver.webtoon.toonviewer.internal.resource.preload

import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.internal.ToonAdapter
import com.naver.webtoon.toonviewer.resource.preload.PreloadImageInfo

/**
 * A [RecyclerView.AdapterDataObserver] that extracts [PreloadImageInfo] from the adapter
 * whenever its data changes, and delivers it via [onDataChanged].
 */
internal class PreloadAdapterDataObserver(
    private val adapter: RecyclerView.Adapter<*>,
    private val onDataChanged: (List<PreloadImageInfo>) -> Unit,
) : RecyclerView.AdapterDataObserver() {
    /**
     * Re-extracts image info on data change and forwards it to [onDataChanged].
     */
    override fun onChanged() {
        // Only onChanged is overridden, so range notifications such as insertions or removals
        // never trigger a re-extraction here.
        val pendingImageInfos = extractImageInfoFromAdapter()
        // The whole list is rebuilt from every item below baseItemCount on each change; an adapter
        // that isn't a ToonAdapter delivers an empty list.
        onDataChanged(pendingImageInfos)
    }

    /**
     * Extracts [PreloadImageInfo] from the adapter.
     *
     * If the adapter is a [ToonAdapter], all items up to `baseItemCount` are inspected,
     * using [preloadImageInfosAt] per item to collect the preloadable images.
     * If the adapter is not a [ToonAdapter], returns an empty list (no-op).
     */
    private fun extractImageInfoFromAdapter(): List<PreloadImageInfo> =
        when (adapter) {
            is ToonAdapter -> (0 until adapter.getBaseItemCount())
                .flatMap { adapter.preloadImageInfosAt(it) }

            else -> emptyList()
        }
}
