/*
 * Shows four child fragments (ad logs, SDK, device, cached ads) behind a row of four tabs and
 * keeps only the chosen one visible. onCreate adds all children once to the nested container and
 * then selects the first tab. onCreateView wires each tab's click to onTabClicked, which switches
 * the child via selectTab and recolors the tabs. A tab view's index must match its index in
 * fragments, so both lists have to keep the same order.
 */
package com.naver.gfpsdk.internal.debugger.ui.main

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.util.ViewExtensions

class GfpAdDebuggerMainFragment(initialEventId: String? = null) : Fragment(), ViewExtensions {

    /**
     * Only the ad logs child gets the initial event id. These four instances are used only on
     * first creation; on recreation onCreate replaces the list with the restored children.
     */
    private val adLogsFragment = GfpAdDebuggerAdLogsFragment(initialEventId)
    private val sdkFragment = GfpAdDebuggerSdkFragment()
    private val deviceFragment = GfpAdDebuggerDeviceFragment()
    private val cachedAdsFragment = GfpAdDebuggerCachedAdsFragment()

    private var fragments: List<Fragment> = listOf(adLogsFragment, sdkFragment, deviceFragment, cachedAdsFragment)
    private var selectedTab = 0

    private fun selectTab(index: Int) {
        // An out-of-range index leaves both the visible child and selectedTab unchanged.
        val fragment = fragments.getOrNull(index) ?: return
        selectedTab = index

        childFragmentManager.beginTransaction().apply {
            // Every child is hidden first and the chosen one is shown last, so the chosen tab's
            // call comes after all the others.
            fragments.forEach { hide(it) }
            show(fragment)
        }.commit()
    }

    private fun onTabClicked(index: Int, tabViews: List<TextView>, view: View) {
        // Every tab is painted unselected first and then the clicked one is painted selected, so
        // only one tab ends up with the selected color. Text color and compound drawable tint
        // always get the same value.
        selectTab(index)
        val unselectedColor = view.getColorCompat(R.color.gfp__ad__debugger_color_tab_unselected)
        val selectedColor = view.getColorCompat(R.color.gfp__ad__debugger_color_tab_selected)
        tabViews.forEach {
            it.setTextColor(unselectedColor)
            TextViewCompat.setCompoundDrawableTintList(it, ColorStateList.valueOf(unselectedColor))
        }
        tabViews.getOrNull(index)?.apply {
            setTextColor(selectedColor)
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(selectedColor))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands each result on to every child fragment as well, so a child can react to a result
        // that was delivered to this fragment.
        childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                fragments.forEach { add(R.id.gfp__ad__debugger_fragment_container_nested, it) }
            }.commit()
        } else {
            // On recreation the children come back from saved state, in the order they were added.
            fragments = childFragmentManager.fragments
        }
        // This also runs on recreation, so the first tab is the one shown after onCreate.
        // onCreateView runs later and reads selectedTab to color the tabs to match.
        selectTab(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.gfp__ad__debugger_main_fragment, container, false).apply {
            val tabViews = listOf(
                findViewById<TextView>(R.id.gfp__ad__debugger_tab_ad_logs),
                findViewById<TextView>(R.id.gfp__ad__debugger_tab_sdk),
                findViewById<TextView>(R.id.gfp__ad__debugger_tab_device),
                findViewById<TextView>(R.id.gfp__ad__debugger_tab_cached_ads),
            )
            tabViews.forEachIndexed { index, tab ->
                tab.setOnClickListener { onTabClicked(index, tabViews, it) }
            }
            val selectedColor = getColorCompat(R.color.gfp__ad__debugger_color_tab_selected)
            val unselectedColor = getColorCompat(R.color.gfp__ad__debugger_color_tab_unselected)
            tabViews.forEachIndexed { index, tab ->
                val color = if (index == selectedTab) selectedColor else unselectedColor
                tab.setTextColor(color)
                TextViewCompat.setCompoundDrawableTintList(tab, ColorStateList.valueOf(color))
            }
        }
    }
}
