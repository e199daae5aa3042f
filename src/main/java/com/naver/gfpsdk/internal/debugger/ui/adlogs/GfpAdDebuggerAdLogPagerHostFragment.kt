/*
 * Shows four ad log tabs for one event. The event id goes into the arguments when the fragment is
 * built. onCreateView then sets up a pager whose adapter creates Overview, Logs, Mediation and
 * Params fragments for that id, and links the segmented tab strip to the pager.
 */
package com.naver.gfpsdk.internal.debugger.ui.adlogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.ui.GfpAdDebuggerSegmentedTabHelper
import com.naver.gfpsdk.internal.debugger.ui.GfpAdDebuggerViewPagerAdapter

internal class GfpAdDebuggerAdLogPagerHostFragment(
    eventId: String? = null
) : Fragment() {

    init {
        // Kept in the arguments, which survive the system recreating this fragment without them.
        arguments = Bundle().apply { putString("EVENT_ID", eventId) }
    }

    /**
     * Read from the arguments each time it is used, so it reflects whatever bundle the fragment
     * currently holds.
     */
    private val eventId: String?
        get() = arguments?.getString("EVENT_ID")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.gfp__ad__debugger_pager_host_fragment, container, false)
            .apply {
                val viewPager = findViewById<ViewPager>(R.id.gfp__ad__debugger_view_pager)
                // Passing the fragment makes the adapter use its child fragment manager and its
                // resources for the tab titles.
                viewPager.adapter = GfpAdDebuggerViewPagerAdapter(this@GfpAdDebuggerAdLogPagerHostFragment)
                    .apply {
                        addPage(R.string.gfp__ad__debugger_ad_logs_tab_overview) {
                            // The factory reads eventId only when the pager asks for this page,
                            // not when the page is added.
                            GfpAdDebuggerAdLogTabFragment.OverviewTab(eventId)
                        }
                        addPage(R.string.gfp__ad__debugger_ad_logs_tab_logs) {
                            GfpAdDebuggerAdLogTabFragment.LogsTab(eventId)
                        }
                        addPage(R.string.gfp__ad__debugger_ad_logs_tab_mediation) {
                            GfpAdDebuggerAdLogTabFragment.MediationTab(eventId)
                        }
                        addPage(R.string.gfp__ad__debugger_ad_logs_tab_params) {
                            GfpAdDebuggerAdLogTabFragment.ParamsTab(eventId)
                        }
                    }
                val tabStrip = findViewById<LinearLayout>(R.id.gfp__ad__debugger_segmented_tab_strip)
                // Must follow the adapter assignment, because the helper returns without building
                // tabs when no adapter is set.
                GfpAdDebuggerSegmentedTabHelper.setupWithViewPager(tabStrip, viewPager)
            }
}
