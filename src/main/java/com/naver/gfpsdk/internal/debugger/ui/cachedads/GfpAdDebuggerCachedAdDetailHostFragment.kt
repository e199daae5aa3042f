/*
 * Loads the debug cache entries for one ad unit on a background thread and shows one ViewPager
 * page per entry, with a segmented tab strip bound to the pager. Both constructor values are kept
 * in plain fields and read when the view is created. When a target file name matches an entry
 * other than the first, the pager opens on that entry's page.
 */
package com.naver.gfpsdk.internal.debugger.ui.cachedads

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.naver.ads.deferred.Deferrer
import com.naver.gfpsdk.InternalGfpAdCacheManager
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.ui.GfpAdDebuggerSegmentedTabHelper
import com.naver.gfpsdk.internal.debugger.ui.GfpAdDebuggerViewPagerAdapter

internal class GfpAdDebuggerCachedAdDetailHostFragment(
    private val adUnitId: String? = null,
    private val targetFileName: String? = null
) : Fragment() {

    companion object {
        /**
         * Called only from the background task in `onViewCreated`, so the cache lookup stays off
         * the main thread.
         */
        private fun loadEntries(context: Context, adUnitId: String): List<InternalGfpAdCacheManager.DebugCacheEntry> =
            InternalGfpAdCacheManager.getDebugCacheInfo(context, adUnitId)

        private fun createTabFragment(entry: InternalGfpAdCacheManager.DebugCacheEntry): Fragment =
            GfpAdDebuggerCachedAdTabFragment(entry)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.gfp__ad__debugger_pager_host_fragment,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an ad unit id or an attached context, nothing is loaded and the inflated layout
        // stays empty.
        val currentAdUnitId = adUnitId ?: return
        val context = context ?: return
        Deferrer.callInBackground { loadEntries(context, currentAdUnitId) }
            .addSuccessCallback { debugCacheEntries ->
                if (isAdded) {
                    setupPager(view, debugCacheEntries)
                }
            }
    }

    private fun setupPager(
        view: View,
        debugCacheEntries: List<InternalGfpAdCacheManager.DebugCacheEntry>
    ) {
        val viewPager = view.findViewById<ViewPager>(R.id.gfp__ad__debugger_view_pager)
        val adapter = GfpAdDebuggerViewPagerAdapter(this)

        debugCacheEntries.forEachIndexed { index, entry ->
            adapter.addPageWithTitle("#${index + 1}") {
                createTabFragment(entry)
            }
        }

        viewPager.adapter = adapter
        val strip = view.findViewById<LinearLayout>(R.id.gfp__ad__debugger_segmented_tab_strip)
        GfpAdDebuggerSegmentedTabHelper.setupWithViewPager(strip, viewPager)

        // With entries [a, b, c] and target "c", `indexOfFirst` gives 2 and the pager moves to
        // "#3". A match at 0 is already the default page, and no match gives -1, so both leave the
        // pager where it is. With one entry or none, the search is skipped.
        targetFileName?.let { targetFileName ->
            if (debugCacheEntries.size > 1) {
                val targetIndex = debugCacheEntries.indexOfFirst { it.fileName == targetFileName }
                if (targetIndex > 0) {
                    viewPager.currentItem = targetIndex
                }
            }
        }
    }
}
