/*
 * Shows a ranked contents list for one service type, with a period tab row, a filter header,
 * paging and a footer. onViewCreated builds the period tabs first, then the view models, adapter
 * and scroll listener, and then starts flow collection, so every lambda and collector finds
 * viewModel and rankingAdapter already set. RankingContentsViewModel holds the state. Tab presses,
 * filter choices and the activity-shared ContentsHomeStateViewModel push into it, and its period,
 * filter and UI-state flows drive the tabs, header and list. Tab position, layout-manager state
 * and scroll offset are saved in onSaveInstanceState and restored once, after the first list
 * submit.
 */
package com.naver.series.home.common.ranking

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.naver.series.R
import com.naver.series.common.widget.FloatingSubMenu
import com.naver.series.common.widget.InstantCoverView
import com.naver.series.common.widget.extension.isTabPressed
import com.naver.series.common.widget.extension.isVisibleCompletely
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.ScreenNameAware
import com.naver.series.core.ui.footer.FooterParams
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.databinding.RankingContentsListFragmentBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.end.EndActivity
import com.naver.series.extension.putArgs
import com.naver.series.extension.toastNetworkError
import com.naver.series.feature.footer.FooterViewModel
import com.naver.series.home.common.ContentsHomeStateViewModel
import com.naver.series.home.common.TopScroller
import com.naver.series.home.common.ranking.adapter.RankingAdapter
import com.naver.series.home.novel.section.FilterParams
import com.naver.series.navigator.CookiePolicyType
import com.naver.series.web.InAppBrowserActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Bundle keys for saved state. The save and restore code below writes the same strings as
 * literals, so changing a value here does not change the keys actually stored.
 */
const val LIST_STATE = "LIST_STATE"
const val LIST_SCROLL_Y = "LIST_SCROLL_Y"
const val TAB_POSITION = "TAB_POSITION"

@AndroidEntryPoint
class RankingFragment : Hilt_RankingFragment(), ScreenNameAware {
    /**
     * Taken from arguments in onCreate, where getInt yields 0 when the key is missing.
     */
    private var genreNo: Int? = null
    /**
     * Stays NOVEL until onCreate reads the argument. It picks the view model factory and the item
     * params, so it must be set before onViewCreated runs.
     */
    private var serviceType: ServiceType = ServiceType.NOVEL

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: RankingContentsListFragmentBinding? = null

    private lateinit var viewModel: RankingContentsViewModel
    private lateinit var contentsHomeStateViewModel: ContentsHomeStateViewModel
    private lateinit var footerViewModel: FooterViewModel
    private var rankingAdapter: RankingAdapter? = null

    @Inject
    lateinit var viewModelFactoryBuilder: RankingContentsViewModel.Factory.Builder

    private var floatingSubMenu: FloatingSubMenu? = null

    /**
     * Makes restoreListState apply the saved layout-manager state at most once per fragment
     * instance, even though every Success emission submits a list.
     */
    private var listStateRestored = false

    companion object {
        /**
         * Packs the arguments into the fragment bundle. The service type travels by its enum name
         * and is turned back by ServiceType.getType in onCreate, and screenName is read by
         * getScreenName.
         */
        @JvmStatic
        fun newInstance(
            serviceType: ServiceType,
            genreNo: Int,
            screenName: String,
            rankingPeriod: String? = null
        ) = RankingFragment()
            .putArgs(
                "genreNo" to genreNo,
                "serviceType" to serviceType.name,
                "screenName" to screenName,
                "period" to rankingPeriod
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            serviceType = ServiceType.getType(it.getString("serviceType"))
            genreNo = it.getInt("genreNo")
        }
    }

    override fun getScreenName(): String? {
        return arguments?.getString("screenName")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.ranking_contents_list_fragment, container, false
        )
        binding?.let {
            it.lifecycleOwner = this
            floatingSubMenu = FloatingSubMenu(it.rankingRecyclerView, it.subMenu)
                .apply {
                    setAnchorPos(0)
                }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding and sub menu here keeps the fragment from holding destroyed views
        // while it stays on the back stack.
        binding = null
        floatingSubMenu = null
    }

    override fun onResume() {
        super.onResume()
        NdsEventLogger.site(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Each value falls back to 0 or null when the view is gone, so saving after onDestroyView
        // stores defaults instead of failing.
        super.onSaveInstanceState(outState)
        // 랭킹 기간
        outState.putInt("TAB_POSITION", binding?.subTabLayout?.selectedTabPosition ?: 0)
        // 리스트의 상태
        outState.putParcelable("LIST_STATE", binding?.rankingRecyclerView?.layoutManager?.onSaveInstanceState())
        // 리스트의 스크롤 위치
        outState.putInt("LIST_SCROLL_Y", binding?.rankingRecyclerView?.computeVerticalScrollOffset() ?: 0)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tabs are added in RankingType.values() order, so a tab's index equals its enum ordinal,
        // which the periodFlow collector's getTabAt(ordinal) relies on. On recreation the tab
        // whose index matches the saved TAB_POSITION is added as selected. On a fresh start none
        // is selected here.
        binding?.subTabLayout?.let { subTabLayout ->
            RankingType.values().forEachIndexed { index, type ->
                subTabLayout.newTab()
                    .also {
                        it.setText(type.labelId)
                        it.tag = type
                        subTabLayout.addTab(it, savedInstanceState != null && index == savedInstanceState.getInt("TAB_POSITION"))
                    }
            }
            // The listener is registered only after the tabs exist, so the selection made while
            // adding them does not reach the view model.
            subTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab ?: return
                    // The period change and click log are sent only when isTabPressed reports true
                    // for this tab, while the bold style below is applied on every selection.
                    if (subTabLayout.isTabPressed(tab)) {
                        val type = tab.tag as RankingType
                        viewModel.setPeriod(type)
                        NdsEventLogger.eventOnCurrentScreen(type.clickCode)
                    }
                    (tab.customView as TextView?)?.apply {
                        setTypeface(typeface, Typeface.BOLD)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })

        }

        // Order matters: initAdapters reads viewModel and footerViewModel, and both the scroll
        // listener and the collectors read rankingAdapter.
        initViewModels()
        initAdapters()
        initScrollListener()
        subscribeFlows(savedInstanceState = savedInstanceState)

        // The adapter is attached after subscribeFlows. The collectors only run once the view
        // lifecycle reaches STARTED, which comes after onViewCreated, so no state arrives before
        // the list has its adapter.
        binding?.also { binding ->
            binding.rankingRecyclerView.adapter = rankingAdapter
            // With no item animator, header rebinds from notifyHeaderChanged and list swaps show
            // without change animations.
            binding.rankingRecyclerView.itemAnimator = null
            // The saved scroll offset, or 0 on a fresh start, is handed to the scroll-to-top
            // button.
            TopScroller(binding.btnScrollTop, binding.rankingRecyclerView)
                .bind(savedInstanceState?.getInt("LIST_SCROLL_Y") ?: 0)
        }
    }

    private fun initViewModels() {
        // The ranking view model is scoped to this fragment and built by the injected factory for
        // serviceType. ContentsHomeStateViewModel is scoped to the activity, so settings can be
        // handed to this fragment from elsewhere. The footer model is per fragment.
        viewModel = ViewModelProvider(
            this,
            viewModelFactoryBuilder.create(serviceType)
        ).get(RankingContentsViewModel::class.java)
        contentsHomeStateViewModel = ViewModelProvider(requireActivity())
            .get(ContentsHomeStateViewModel::class.java)
        footerViewModel = ViewModelProvider(this).get(FooterViewModel::class.java)
    }

    private fun initAdapters() {
        // FilterParams gets getters and setters rather than values, so the header reads the view
        // model's current filter, genre and genre list each time it binds.
        val filterParams = FilterParams(
            nonSerialOnlyFilterFlow = viewModel.nonSerialOnlyFilterFlow::value,
            onNonSerialOnlySelected = { viewModel.setNonSerialOnlyFilter(it) },
            terminateFilterFlow = viewModel.terminateFilterFlow::value,
            onTerminateSelected = { viewModel.setTerminateFilter(it) },
            genreFlow = { viewModel.filteredGenreFlow.value },
            onGenreSelected = { viewModel.setGenreFilterNo(it.genreNo) },
            genreListFlow = { viewModel.genreList.value },
        )
        // getRankingClickCode reads periodFlow at call time, so items bound after a tab change log
        // with the new period's code.
        val rankingParams = RankingParams(
            serviceType,
            HomeMenuType.RANKING,
            onClickItem = {
                startActivity(EndActivity.createActivityIntent(requireContext(), it))
            },
            getRankingClickCode = { viewModel.periodFlow.value.clickCode },
        )
        val footerParams = FooterParams(
            footerUrls = footerViewModel.footerUrls,
            getCompanyName = footerViewModel::getCompanyName,
            getBusinessInfo = footerViewModel::getBusinessInfo,
            getExpansionState = footerViewModel::isExpanded,
            updateFooterExpansionState = footerViewModel::updateExpansionState,
            onClickWebLink = { url -> startActivity(InAppBrowserActivity.createIntent(requireContext(), url)) },
            onLocationSettingsClick = { startActivity(Intent(requireContext(), CookiePolicyAgreeActivity::class.java).putExtra("AGREEMENT_TYPE", CookiePolicyType.ONLY_TERMS.name)) },
        )
        rankingAdapter = RankingAdapter(filterParams, rankingParams, footerParams)
    }

    private fun initScrollListener() {
        // Triggers paging when the last adapter item becomes fully visible.
        binding?.rankingRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Returns early if the adapter is null. For example, with 21 items lastPosition is
                // 20.
                val lastPosition = (rankingAdapter?.itemCount ?: return) - 1
                // Assumes the list uses a LinearLayoutManager, since any other layout manager, or
                // none, makes this cast throw.
                val layoutManager = binding?.rankingRecyclerView?.layoutManager as LinearLayoutManager
                if (layoutManager.isVisibleCompletely(lastPosition)) {
                    // onScrolled fires many times per gesture, so the current state is read once
                    // here. loadMore runs only for a Success with hasMore true and moreLoading
                    // false, which keeps repeated callbacks from stacking requests while a page
                    // loads.
                    lifecycleScope.launchWhenStarted {
                        (viewModel.rankingContentsUiState.first() as? RankingContentsUiState.Success)?.let { state ->
                            if (state.hasMore && !state.moreLoading) viewModel.loadMore()
                        }
                    }
                }
            }
        })
    }

    private fun subscribeFlows(savedInstanceState: Bundle?) {
        viewModel.run {
            // Each collector uses flowWithLifecycle on the view lifecycle, so collection pauses
            // below STARTED and resumes on the next start.
            filteredGenreFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    // A null genre falls back to the first genre of the first non-empty genre
                    // list. firstOrNull suspends this collector until genreList emits one, and if
                    // none arrives the header is left unchanged.
                    val fixedGenre = it ?: genreList.firstOrNull{ it.isNotEmpty() }?.first() ?: return@onEach

                    rankingAdapter?.submitGenreFilter(fixedGenre)
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            periodFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    // Keeps the selected tab in step with the period, so WEEKLY (ordinal 2)
                    // selects the third tab. This goes through onTabSelected, where only the
                    // isTabPressed check decides whether setPeriod runs again.
                    binding?.subTabLayout?.getTabAt(it.ordinal)?.select()
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // The header redraws only once both filters have a value, and only when the pair
            // changes. For example, (true, false) followed by (true, false) causes no second
            // redraw.
            combine(
                nonSerialOnlyFilterFlow.filterNotNull(),
                terminateFilterFlow.filterNotNull(),
            ) { a, b -> a to b }
                .distinctUntilChanged()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    rankingAdapter?.notifyHeaderChanged()
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            rankingContentsUiState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    when (it) {
                        is RankingContentsUiState.Success -> {
                            // Any Success clears a network error cover left from an earlier
                            // Failure.
                            showNetworkError(false)
                            // The empty cover shows only when both the new list and the adapter
                            // are empty, and in that case nothing is submitted.
                            if (it.rankingList.isEmpty() && rankingAdapter?.itemCount == 0) {
                                binding?.coverEmptyContents?.visibility = View.VISIBLE
                                return@onEach
                            }
                            // The restore runs in the commit callback, after the diff is applied,
                            // so the saved layout-manager state lands on a list that already has
                            // its items.
                            rankingAdapter?.submitList(it.rankingList) {
                                restoreListState(savedInstanceState)
                            }
                        }
                        is RankingContentsUiState.Failure -> {
                            // With more than one item on screen, such as a header plus ranked
                            // rows, the error is only a toast and the list stays. With one item,
                            // or no adapter, the full error cover with retry is shown.
                            if ((rankingAdapter?.itemCount ?: 1) > 1) {
                                this@RankingFragment.toastNetworkError()
                            } else {
                                showNetworkError(true)
                            }
                        }
                        is RankingContentsUiState.Loading -> {
                            // Loading only hides the empty cover, and the current list stays until
                            // the next Success.
                            binding?.coverEmptyContents?.let {
                                it.visibility = View.GONE
                            }
                        }
                        else -> {}
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            scrollToTopFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    // Scroll-to-top requests jump straight to position 0 without smooth scrolling.
                    binding?.rankingRecyclerView?.scrollToPosition(0)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        // Ranking settings handed over through the activity-scoped model are applied to this view
        // model and then cleared. Each handoff is therefore used once and not applied again when
        // collection restarts on the next start.
        contentsHomeStateViewModel.rankingTabState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach {
                viewModel.setRankingContentsParameters(
                    genreNo = it.genreNo,
                    period = it.period,
                    nonSerialOnly = it.nonSerialOnly,
                    terminated = it.terminated,
                )
                contentsHomeStateViewModel.clearRankingTabState()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showNetworkError(show: Boolean) {
        // Assumes the fragment root is a ViewGroup. The cover's retry action calls refresh on the
        // view model.
        InstantCoverView.handleView(view as ViewGroup, show = show) {
            viewModel.refresh()
        }
    }

    private fun restoreListState(savedInstanceState: Bundle?) {
        // The flag is set even when there is no saved state, so later submits, such as after
        // paging or a period change, never rewind the list.
        if (!listStateRestored) {
            if (savedInstanceState != null) {
                binding?.rankingRecyclerView?.layoutManager?.onRestoreInstanceState(savedInstanceState.getParcelable<Parcelable>("LIST_STATE"))
            }
            listStateRestored = true
        }
    }
}
