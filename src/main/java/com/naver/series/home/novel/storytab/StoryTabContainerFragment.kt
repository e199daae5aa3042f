/*
 * Hosts a row of story sub-tabs and puts a StoryTabItemFragment into a container for whichever
 * sub-tab is selected. The view model's tab list LiveData builds the tabs. Picking a tab looks up
 * its subTabId in the current storyResult and replaces the child fragment. Before the swap, the
 * outgoing fragment's state is saved under its tag, and it is restored when that tab is shown
 * again. Selection requests from outside arrive as events on the activity-scoped
 * ContentsHomeStateViewModel and are mapped to tab positions. The current sub-tab id goes into the
 * instance state so the same tab can be chosen again when the tabs are rebuilt.
 */
package com.naver.series.home.novel.storytab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.naver.series.R
import com.naver.series.common.livedata.Event
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.widget.extension.buildTabsWithTag
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.StoryTabContainerFragmentBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.isNetworkException
import com.naver.series.extension.putArgs
import com.naver.series.extension.selected
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.home.common.ContentsHomeStateViewModel
import com.naver.series.home.novel.storytab.model.StoryTabResult
import com.naver.series.home.novel.storytab.model.StoryTabSubTab
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class StoryTabContainerFragment : Hilt_StoryTabContainerFragment() {
    @Inject
    lateinit var assistedFactory: StoryTabViewModel.AssistedFactory
    private lateinit var binding: StoryTabContainerFragmentBinding
    private lateinit var storyViewModel: StoryTabViewModel
    /**
     * Lazy so the arguments are read on first use, not at construction, when they are not yet
     * attached.
     */
    private val serviceTypeLazy = lazy { ServiceType.getType(arguments?.getString("serviceType")) }
    private val serviceType get() = serviceTypeLazy.value
    private val homeStateViewModelLazy = activityViewModels<ContentsHomeStateViewModel>()
    private val homeStateViewModel get() = homeStateViewModelLazy.value
    private var currentSubTabId: String? = null
    /**
     * Keyed by fragment tag, such as "story_abc". This map lives only in memory;
     * onSaveInstanceState writes just the current tab id.
     */
    private val savedFragmentStates = mutableMapOf<String, Fragment.SavedState>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // storyViewModel must exist here, because onViewCreated observes it right away.
        val factory = StoryTabViewModel.provideFactory(assistedFactory, serviceType)
        storyViewModel = ViewModelProvider(this, factory).get(StoryTabViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StoryTabContainerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(CURRENT_TAB_ID, currentSubTabId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The savedInstanceState captured here is reused on every tab list emission to pick the
        // initial tab.
        storyViewModel.storyTabList.observe(viewLifecycleOwner) { handleTabListChanged(savedInstanceState, it) }
        storyViewModel.storyTabExpose.observe(viewLifecycleOwner) { applyTabLayoutVisibility(binding, it) }
        storyViewModel.storyError.observe(viewLifecycleOwner) { applyStoryErrorState(binding, it) }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                binding.tabLayout.selected(binding.tabLayout, tab.position, true)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.tabLayout.selected(binding.tabLayout, tab.position, true)
                // Position drives the content swap; the tag, when it is a String, is only logged.
                selectSubTabByPosition(tab.position)
                (tab.tag as? String)?.let {
                    NdsEventLogger.eventOnCurrentScreen(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                binding.tabLayout.selected(binding.tabLayout, tab.position, false)
            }
        })
        homeStateViewModel.storySubTabSelection.observe(viewLifecycleOwner, ::onSubTabSelectionEvent)
        binding.btnGotoHome.setOnClickListener(::finishHostActivity)
        binding.networkErrorView.refreshBtn.setOnSingleClickListener {
            storyViewModel.reload()
        }
    }

    private fun selectSubTabByPosition(position: Int) {
        lifecycleScope.launch {
            // Takes one value of storyResult. If it is not a StoryTabResult, or the position has
            // no sub-tab, nothing is shown.
            val itemId = (storyViewModel.storyResult.firstOrNull() as? StoryTabResult)
                ?.subTabList
                ?.getOrNull(position)
                ?.subTabId
                ?: return@launch
            showSubTab(itemId)
        }
    }

    private fun handleTabListChanged(bundle: Bundle?, tabList: List<StoryTabSubTab>?) {
        buildTabs(tabList, bundle)
    }

    private fun applyTabLayoutVisibility(binding: StoryTabContainerFragmentBinding, show: Boolean) {
        binding.tabLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun applyStoryErrorState(
        binding: StoryTabContainerFragmentBinding,
        throwable: Exception?
    ) {
        // A null throwable gives null here, which hides both views. false shows the generic error
        // layout and true shows the network error view.
        val isNetworkError = throwable?.isNetworkException()
        with(binding) {
            storyErrorLayout.visibility = when (isNetworkError) {
                false -> View.VISIBLE
                else -> View.GONE
            }
            networkErrorView.root.visibility = when (isNetworkError) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    private fun onSubTabSelectionEvent(event: Event<String>) {
        // A null content stops here without selecting anything.
        val itemId = event.contentIfNotHandled ?: return
        selectTabById(itemId)
    }

    private fun finishHostActivity(view: View) {
        requireActivity().finish()
    }

    private fun showSubTab(itemId: String) {
        // Keep the outgoing tab's state so it can be restored when that tab is shown again
        val oldFragment = childFragmentManager.findFragmentById(R.id.tab_layout_container)
        // Only tagged fragments are saved; those added by showSubTab always get a "story_" tag.
        if (oldFragment?.tag != null) {
            val oldFragmentTag = oldFragment.tag!!
            childFragmentManager.saveFragmentInstanceState(oldFragment)?.let {
                savedFragmentStates.put(oldFragmentTag, it)
            }
        }
        currentSubTabId = itemId
        val tx = childFragmentManager.beginTransaction()
        val newFragment = StoryTabItemFragment()
        val newTag = buildFragmentTag(itemId)
        // Restores the state saved when this tab was last left, if there is any.
        savedFragmentStates[newTag]?.let(newFragment::setInitialSavedState)
        newFragment.putArgs(
            "item_name" to itemId,
            "serviceType" to serviceType,
        )
        tx.replace(R.id.tab_layout_container, newFragment, newTag)
        tx.commit()
    }

    /**
     * Runs on the view lifecycle scope so the coroutine ends with the view.
     */
    private fun selectTabById(itemId: String) = viewLifecycleOwner.lifecycleScope.launch {
        // Suspends until the LiveData holds a value; a null list stops here.
        val tabList = storyViewModel.storyTabList.asFlow().firstOrNull() ?: return@launch
        val pos = tabList.indexOfFirst { it.subTabId == itemId }
        // For an unknown id, indexOfFirst returns -1. The dialog is shown, and the clamp below
        // still selects tab 0.
        if (pos < 0) {
            showUnknownTabError()
        }
        // Selecting a tab fires onTabSelected, which then swaps the content.
        binding.tabLayout.getTabAt(pos.coerceAtLeast(0))?.select()
    }

    private fun buildFragmentTag(id: String): String = "story_$id"

    private fun buildTabs(tabList: List<StoryTabSubTab>?, bundle: Bundle?) {
        // The id saved in the bundle wins; otherwise peekContent reads the pending selection
        // without consuming it.
        val currentId = bundle?.getString(CURRENT_TAB_ID)
            ?: homeStateViewModel.storySubTabSelection.value?.peekContent()
        // A null id gives 0. For tabs [a, b, c] and id "b" this gives 1; an id that is not listed
        // gives -1.
        val pos = tabList?.takeIf { currentId != null }?.indexOfFirst { currentId?.equals(it.subTabId) == true } ?: 0
        // Each tab is passed as a name-to-subTabId pair.
        val tabNameList = tabList?.map { tab -> tab.tabName to tab.subTabId }
        binding.tabLayout.buildTabsWithTag(tabNameList, pos)
    }

    private fun showUnknownTabError() {
        AlertDialogHelper.showConfirmDialog(
            context = requireContext(),
            messageId = R.string.unknown_tab_menu_error_message
        )
    }

    companion object {
        /**
         * The same key is written in onSaveInstanceState and read back in buildTabs.
         */
        const val CURRENT_TAB_ID = "current_tab_id"
        fun newInstance(serviceType: ServiceType): StoryTabContainerFragment = StoryTabContainerFragment()
            .putArgs("serviceType" to serviceType)
    }
}
