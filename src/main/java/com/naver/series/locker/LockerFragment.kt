/*
 * Shows the locker pages in a tabbed pager whose pages the adapter builds through createPage, and
 * ties that pager to GNB clicks. On first creation the start page is the tab whose deep-link path
 * equals the "pageName" argument; after a restore the pager is left as restored. A handler
 * registered for the view's lifecycle answers GNB_CLICK by moving back to the recent page. The
 * binding field is shared by onViewCreated, that handler and onDestroyView, and is non-null only
 * while the view exists.
 */
package com.naver.series.locker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.naver.series.R
import com.naver.series.common.ui.toolbar.ToolbarType
import com.naver.series.databinding.FragmentLockerBinding
import com.naver.series.feature.locker.favorite.FavoriteContentsFragment
import com.naver.series.locker.model.LockerTab
import com.naver.series.navigator.FragmentCreator
import com.naver.series.navigator.FragmentProvider
import com.naver.series.navigator.StackPriorityHandlerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The library tab of the main screen: the locker pages (recent, bought/rented, favorite, notes, downloads) in a
 * pager under tabs. Pages come from their registered providers; a GNB click while on another page goes back to the
 * recent page.
 */
@AndroidEntryPoint
class LockerFragment : Hilt_LockerFragment(R.layout.fragment_locker, R.id.toolbar_container, ToolbarType.Service) {

    @Inject
    lateinit var fragmentCreator: FragmentCreator

    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager

    /**
     * Held only between onViewCreated and onDestroyView; the GNB handler reads it and gives up
     * when it is null.
     */
    private var binding: FragmentLockerBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentLockerBinding.bind(view).also { binding = it }
        binding.lockerFragmentPager.adapter = LockerFragmentPagerAdapter(childFragmentManager, ::createPage)
        binding.lockerTabs.setupWithViewPager(binding.lockerFragmentPager)
        if (savedInstanceState == null) {
            // No argument or an unknown name falls back to RECENT_READ.
            val tab = LockerTab.entries.firstOrNull { it.deepLinkUriPath == arguments?.getString("pageName") } ?: LockerTab.RECENT_READ
            // Pager positions are tab ordinal plus one, so an ordinal of 0 selects position 1.
            binding.lockerFragmentPager.currentItem = tab.ordinal + 1
        }
        stackPriorityHandlerManager.registerHandler("GNB_CLICK", viewLifecycleOwner.lifecycle) {
            val pager = this.binding?.lockerFragmentPager ?: return@registerHandler false
            // Returns false, leaving the click unhandled here, when the recent page is already
            // shown.
            if (pager.currentItem == LockerTab.RECENT_READ.ordinal + 1) return@registerHandler false
            pager.currentItem = LockerTab.RECENT_READ.ordinal + 1
            true
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Page for a LockerTab ordinal; the pager's extra positions get an empty page. */
    private fun createPage(index: Int): Fragment = when (LockerTab.entries.getOrNull(index)) {
        LockerTab.RECENT_READ -> fragmentCreator.createFragment(FragmentProvider.UniqueName.RECENT_READ)
        LockerTab.RIGHT_CONTENTS -> fragmentCreator.createFragment(FragmentProvider.UniqueName.RIGHT_CONTENTS)
        LockerTab.FAVORITE -> FavoriteContentsFragment()
        LockerTab.READING_NOTES -> fragmentCreator.createFragment(FragmentProvider.UniqueName.READING_NOTES)
        LockerTab.DOWNLOAD -> fragmentCreator.createFragment(FragmentProvider.UniqueName.STORAGE_MANAGER)
        // An index outside LockerTab.entries gets a plain empty Fragment.
        null -> Fragment()
    }
}
