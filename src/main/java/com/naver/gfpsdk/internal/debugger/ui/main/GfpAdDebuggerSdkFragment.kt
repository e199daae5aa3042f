/*
 * Shows three SDK debugger tabs in a ViewPager. onCreateView inflates a pager layout and registers
 * each tab as a title string plus a factory that builds its fragment. It then attaches the adapter
 * and links a segmented tab strip to the pager.
 */
package com.naver.gfpsdk.internal.debugger.ui.main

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
import com.naver.gfpsdk.internal.debugger.ui.sdk.GfpAdDebuggerMediationNetworksTabFragment
import com.naver.gfpsdk.internal.debugger.ui.sdk.GfpAdDebuggerPrivacyTabFragment
import com.naver.gfpsdk.internal.debugger.ui.sdk.GfpAdDebuggerSdkTabFragment

internal class GfpAdDebuggerSdkFragment : Fragment() {

    private fun createSdkTabFragment() = GfpAdDebuggerSdkTabFragment()

    private fun createPrivacyTabFragment() = GfpAdDebuggerPrivacyTabFragment()

    private fun createMediationNetworksTabFragment() = GfpAdDebuggerMediationNetworksTabFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.gfp__ad__debugger_pager_host_fragment, container, false)

        val viewPager = root.findViewById<ViewPager>(R.id.gfp__ad__debugger_view_pager)
        val adapter = GfpAdDebuggerViewPagerAdapter(this)

        // Pages are registered in display order: SDK, privacy, then mediation networks. Each
        // factory is a function reference, so a tab fragment is built only when the adapter
        // invokes it.
        adapter.addPage(R.string.gfp__ad__debugger_sdk_tab_sdk, ::createSdkTabFragment)
        adapter.addPage(R.string.gfp__ad__debugger_sdk_tab_privacy, ::createPrivacyTabFragment)
        adapter.addPage(R.string.gfp__ad__debugger_sdk_tab_mediation_networks, ::createMediationNetworksTabFragment)

        viewPager.adapter = adapter

        val tabStrip = root.findViewById<LinearLayout>(R.id.gfp__ad__debugger_segmented_tab_strip)
        // This runs after the adapter is attached, so the pager already holds all three pages when
        // the helper receives it.
        GfpAdDebuggerSegmentedTabHelper.setupWithViewPager(tabStrip, viewPager)

        return root
    }
}
