/*
 * Shows the cached ads list in the debugger. The layout is inflated in onCreateView, and
 * onViewCreated then attaches the shared adapter to its ListView. Each onResume reads the cache on
 * a background thread and pushes the result into the adapter. The adapter lives as long as the
 * fragment, while the ListView reference lasts only as long as the view.
 */
package com.naver.gfpsdk.internal.debugger.ui.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.naver.ads.deferred.Deferrer
import com.naver.gfpsdk.InternalGfpAdCacheManager
import com.naver.gfpsdk.R

internal class GfpAdDebuggerCachedAdsFragment : Fragment() {

    /**
     * Built once per fragment and reattached whenever the view is recreated.
     */
    private val adapter = GfpAdDebuggerCachedAdsAdapter()
    private var listView: ListView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.gfp__ad__debugger_list_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        refreshCacheData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = view.findViewById(R.id.gfp__ad__debugger_list)
        listView?.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding a destroyed view while it is on
        // the back stack.
        listView = null
    }

    private fun loadCacheMap(context: Context): Map<String, List<InternalGfpAdCacheManager.DebugCacheEntry>> {
        // The map is keyed by unit id, and each value lists that unit's cache entries.
        return InternalGfpAdCacheManager.getAllDebugCacheInfo(context)
    }

    /**
     * This runs on every resume, so the list always reflects the current cache. toList turns each
     * map entry into a pair, in the map's own iteration order.
     */
    private fun refreshCacheData() {
        // If the fragment is detached there is no context, so the refresh is skipped.
        val context = context ?: return

        // The cache is read on a background thread, and the result goes to the adapter through addSuccessCallback.
        Deferrer.callInBackground { loadCacheMap(context) }
            .addSuccessCallback({ cacheMap ->
                adapter.setEntries(cacheMap.toList())
            })
    }
}
