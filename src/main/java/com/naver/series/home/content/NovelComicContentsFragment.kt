/*
 * Shows one home menu's content list in a RecyclerView, with a floating genre sub-menu whose tabs
 * change the list's parameters. onCreateView builds the binding, the sub-menu and a
 * fragment-scoped ContentsViewModel from the injected factory builder. onViewCreated then wires
 * the adapter and paging, and collects view-model flows for list state, scroll-to-top, genre tabs
 * and sort type. When the menu is DAILY_FREE it also collects a genre request from an
 * activity-scoped state model. Saved state (tab position, layout-manager state, scroll offset,
 * sub-menu anchor) is written in onSaveInstanceState and reapplied once the first loaded list is
 * committed.
 */
package com.naver.series.home.content

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import com.google.android.material.tabs.TabLayout
import com.naver.series.R
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.widget.FloatingSubMenu
import com.naver.series.common.widget.InstantCoverView
import com.naver.series.common.widget.extension.isVisibleCompletely
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.core.nstat.ScreenNameAware
import com.naver.series.core.ui.footer.FooterParams
import com.naver.series.databinding.FragmentWithSubMenuBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.Banner
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.domain.model.contents.genre.Genre
import com.naver.series.domain.model.home.HomeMenu
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.end.EndActivity
import com.naver.series.extension.autoCleared
import com.naver.series.extension.ceilToInt
import com.naver.series.extension.putArgs
import com.naver.series.extension.startActivity
import com.naver.series.extension.startUriActivity
import com.naver.series.extension.toastNetworkError
import com.naver.series.feature.footer.FooterViewModel
import com.naver.series.home.common.ContentsHomeStateViewModel
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.TopScroller
import com.naver.series.home.common.lnb.viewmodel.LNBViewModel
import com.naver.series.home.content.event.detail.EventDetailActivity
import com.naver.series.home.novel.section.FilterParams
import com.naver.series.navigator.CookiePolicyType
import com.naver.series.recommend.ui.NewToItemParams
import com.naver.series.web.InAppBrowserActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class NovelComicContentsFragment : Hilt_NovelComicContentsFragment(), ScreenNameAware {
    companion object {
        /**
         * The argument keys here must match the ones read by the serviceType, homeMenu and
         * screenName properties; serviceType is stored as its enum name and turned back with
         * ServiceType.getType.
         */
        fun newInstance(
            homeMenu: HomeMenu,
            serviceType: ServiceType,
            screenName: String
        ) = NovelComicContentsFragment().putArgs(
            "HomeMenu" to homeMenu,
            "serviceType" to serviceType.name,
            "screenName" to screenName
        )
    }

    @Inject
    lateinit var contentsViewModelFactoryBuilder: ContentsViewModel.Factory.Builder
    /**
     * Assigned in onCreateView; computeNewToItemSpanCount runs once before this assignment, so it
     * checks isInitialized before using it.
     */
    internal lateinit var viewModel: ContentsViewModel
    private val serviceType: ServiceType by lazy {
        ServiceType.getType(arguments?.getString("serviceType"))
    }
    /**
     * Null when the argument is missing or is not a HomeMenu; every menu-type check below then
     * falls to its default branch.
     */
    private val homeMenu: HomeMenu? by lazy { arguments?.getSerializable("HomeMenu") as? HomeMenu }
    private var binding: FragmentWithSubMenuBinding by autoCleared()
    /**
     * Obtained from the activity, so it is shared with other fragments of the same activity; it
     * carries the daily-free genre request read in onViewCreated.
     */
    private lateinit var contentsHomeStateViewModel: ContentsHomeStateViewModel
    private var subMenu: FloatingSubMenu by autoCleared()
    private var adapter: ContentsListAdapter by autoCleared()
    private val lnbViewModel by activityViewModels<LNBViewModel>()

    /**
     * Stays null until the first sub-menu data arrives; once set, later sub-menu emissions are
     * ignored, so the tabs are built only once per view.
     */
    private var tabLayout: TabLayout? = null

    @Inject
    lateinit var itemClickHandler: ItemClickHandler

    override val screenName: String?
        get() = arguments?.getString("screenName")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The sub-menu needs the inflated binding, so it is created right after it.
        binding = FragmentWithSubMenuBinding.inflate(inflater, container, false)
        subMenu = FloatingSubMenu(binding.homeRecyclerView, binding.subMenu.root)
        // parentContentsNo is menuValue parsed as an Int: "123" gives 123, while a non-numeric or
        // missing value gives null.
        val factory = contentsViewModelFactoryBuilder.create(
            serviceType = serviceType,
            homeMenu = homeMenu,
            parentContentsNo = homeMenu?.menuValue?.toIntOrNull(),
            spanCount = computeNewToItemSpanCount()
        )

        // Scoped to this fragment, so the same view model survives view recreation; the factory is
        // only used when no instance exists yet.
        viewModel = ViewModelProvider(this, factory).get(ContentsViewModel::class.java)
        contentsHomeStateViewModel =
            ViewModelProvider(requireActivity()).get(ContentsHomeStateViewModel::class.java)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the tabs lets the sub-menu collector build tabs again for the next view.
        tabLayout = null
    }

    override fun onResume() {
        super.onResume()

        NdsEventLogger.site(this)
    }

    /**
     * Makes sure the saved layout-manager state is applied only after the first loaded list is
     * committed, not after later updates.
     */
    private var listStateRestored = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written even without a view; 0 when no tabs have been built.
        outState.putInt("TAB_POSITION", tabLayout?.selectedTabPosition ?: 0)
        // binding and subMenu are only available while the view exists, so the remaining state is
        // skipped otherwise.
        if (view == null) return
        outState.putParcelable(
            "LIST_STATE",
            binding.homeRecyclerView.layoutManager?.onSaveInstanceState()
        )
        // Passed back to TopScroller.bind when the view is recreated.
        outState.putInt("LIST_SCROLL_Y", binding.homeRecyclerView.computeVerticalScrollOffset())
        outState.putInt("submenu_anchor_position", subMenu.anchorPos)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val footerViewModel = ViewModelProvider(this).get(FooterViewModel::class.java)
        adapter = createContentsListAdapter(footerViewModel)
        binding.homeRecyclerView.itemAnimator = null
        binding.homeRecyclerView.adapter = adapter
        binding.homeRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With an empty adapter this is -1.
                val lastPosition = adapter.itemCount - 1
                // Runs on every scroll callback while the last row is fully visible, so loadMore
                // can be called several times for one page; the cast assumes a
                // LinearLayoutManager.
                if ((binding.homeRecyclerView.layoutManager as LinearLayoutManager).isVisibleCompletely(lastPosition)) {
                    viewModel.loadMore()
                }
            }
        })
        // -1 when there is no saved state; it is overwritten when sub-menu data arrives.
        subMenu.anchorPos = savedInstanceState?.getInt("submenu_anchor_position", -1) ?: -1
        // Collection pauses while the view lifecycle is below STARTED and resumes when it comes
        // back.
        viewModel.uiStateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiState ->
                if (uiState is ContentsUiState.Loading) return@onEach

                // Only Loaded states reach the list; Loading and any other state leave the current
                // list and error view untouched.
                if (uiState !is ContentsUiState.Loaded) return@onEach
                // The recycled view pool is emptied before every new list is submitted.
                binding.homeRecyclerView.recycledViewPool.clear()
                // Restoring inside the commit callback applies the saved scroll position against
                // the populated list rather than an empty one.
                adapter.submitList(uiState.itemList) {
                    if (!listStateRestored) {
                        if (savedInstanceState != null) {
                            binding.homeRecyclerView.layoutManager?.onRestoreInstanceState(
                                savedInstanceState.getParcelable(
                                    "LIST_STATE"
                                )
                            )
                        }
                        listStateRestored = true
                    }
                }
                // If both header and body succeeded, the error cover is hidden. If either failed
                // and nothing is loaded, a full cover with retry is shown. If either failed but
                // items exist, the list is kept and only a toast is shown.
                if (uiState.header.succeeded && uiState.body.succeeded) {
                    showNetworkErrorView(false)
                } else {
                    if (uiState.itemList.isEmpty()) {
                        showNetworkErrorView(true)
                    } else {
                        showNetworkErrorView(false)
                        toastNetworkError()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.scrollToTopFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Jumps straight to the first item without a smooth scroll.
                binding.homeRecyclerView.scrollToPosition(0)
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The selected index comes from the current genre parameter when one is set, otherwise
        // from the saved tab position. For example, a genreNo that is absent from the list gives
        // -1 from indexOfFirst, which becomes 0.
        viewModel.subMenuData.onEach { (anchorPos, subMenuData) ->
            if (tabLayout != null) return@onEach
            val genreNo = viewModel.parametersFlow.value.genreNo
            val index = if (genreNo != null) {
                val selectedIndex = subMenuData.data.indexOfFirst { it.genreNo == genreNo }
                selectedIndex
            } else {
                // getInt returns 0 when the key is missing.
                savedInstanceState?.getInt("TAB_POSITION") ?: 0
            }.coerceAtLeast(0)
            tabLayout = buildGenreTabs(subMenuData.data, index)
            // The anchor from the data replaces any value restored from saved state.
            subMenu.anchorPos = anchorPos
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Remaining time is shown only for the DAILY_FREE menu with the REMAINING_TIME sort; every
        // parameter emission re-applies it, even when the sort is unchanged.
        viewModel.parametersFlow.map { it.sortType }.onEach {
            adapter.setDisplayRemainTime(
                homeMenu?.menuType == HomeMenuType.DAILY_FREE
                        && it == ListOptions.SortTypeUiState.REMAINING_TIME
            )
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Lets another screen ask this daily-free list to switch to a given genre tab.
        if (homeMenu?.menuType == HomeMenuType.DAILY_FREE) {
            contentsHomeStateViewModel.dailyFreeTabGenreNo
                .filterNotNull()
                .transformLatest { dailyFreeTabGenreNo ->
                    // Resolve the genre number to its tab position once the genre list is available
                    val genreList = viewModel.subMenuData.first().second
                    // Emits -1 when the genre is not in the list; getTabAt then returns null and
                    // no tab is selected.
                    emit(genreList.data.indexOfFirst { it.genreNo == dailyFreeTabGenreNo })
                }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { tabPosition ->
                    tabLayout?.getTabAt(tabPosition)?.select()

                    // The request is cleared after handling, so it is not applied again when
                    // collection restarts.
                    contentsHomeStateViewModel.clearDailyFreeSubGenreNo()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // The saved offset lets the scroll-to-top button take its restored visibility, with 0 when
        // there is none.
        TopScroller(binding.btnScrollTop, binding.homeRecyclerView)
            .bind(savedInstanceState?.getInt("LIST_SCROLL_Y") ?: 0)
    }

    /**
     * Tabs are built with only selectedIndex marked as selected; the callback logs the genre,
     * updates the genre filter and collapses the expansion state.
     */
    private fun buildGenreTabs(subMenus: List<Genre>, selectedIndex: Int): TabLayout {
        val tabLayout = subMenu.build(subMenus, { it == selectedIndex }) { tab ->
            runCatching {
                // runCatching keeps a failed lookup or logging call from stopping the tab handling
                // below.
                NdsEventLogger.eventOnCurrentScreen("cat" + subMenus[tab.position].genreType)
            }

            // The tab tag is read as the genre number; a non-Int tag gives null, which is passed
            // on as a genre change when the current genre is set.
            val genreNo = tab.tag as? Int
            if (genreNo != viewModel.parametersFlow.value.genreNo) {
                viewModel.updateGenreNo(genreNo)
            }
            // Collapses the expansion state on every tab callback, even when the genre did not
            // change.
            viewModel.updateExpansionState(false)
        }
        return tabLayout
    }

    private fun createContentsListAdapter(
        footerViewModel: FooterViewModel
    ): ContentsListAdapter {
        // Footer links read their URLs from the footer view model through suppliers, and open them
        // in the in-app browser or the cookie policy screen.
        val footerParams = FooterParams(
            footerUrls = footerViewModel.footerUrls,
            termsOfServiceUrlSupplier = footerViewModel::termsOfServiceUrl,
            privacyPolicyUrlSupplier = footerViewModel::privacyPolicyUrl,
            adviceUrlSupplier = footerViewModel::adviceUrl,
            adInfoUrlSupplier = footerViewModel::adInfoUrl,
            openInAppBrowser = { url ->
                val context = requireContext()
                startActivity(
                    InAppBrowserActivity.createIntent(context, url)
                )
            },
            onClickCookiePolicy = {
                startActivity(
                    Intent(requireContext(), CookiePolicyAgreeActivity::class.java)
                        .putExtra("AGREEMENT_TYPE", CookiePolicyType.ONLY_TERMS.name)
                )
            }
        )
        // The three branches differ only in headerTextResource. The webtoon check comes first, so
        // a webtoon DAILY_FREE menu gets the webtoon title, and showHeader is false in that
        // branch.
        val header = when {
            viewModel.isWebtoonCategory() -> FilterParams(
                showHeader = !viewModel.isWebtoonCategory(),
                headerTextResource = R.string.comic_home_webtoon_header_title,
                false,
                onChangeCompleteFilter = viewModel.isVisibleCompletionFilter(),
                onCompleteCompleteFilter = {
                    viewModel.parametersFlow.value.terminateFilter
                },
                onChangeTerminationFilter = viewModel::updateTerminateFilter,
                onCompleteTerminationFilter = {
                    viewModel.parametersFlow.value.sortType
                },
                onChangeSortType = viewModel::updateSortType,
                sortTypeList = {
                    resolveSortTypes(homeMenu)
                }
            )
            homeMenu?.menuType == HomeMenuType.DAILY_FREE -> FilterParams(
                showHeader = !viewModel.isWebtoonCategory(),
                headerTextResource = R.string.novel_home_daily_free_header_title,
                false,
                onChangeCompleteFilter = viewModel.isVisibleCompletionFilter(),
                onCompleteCompleteFilter = {
                    viewModel.parametersFlow.value.terminateFilter
                },
                onChangeTerminationFilter = viewModel::updateTerminateFilter,
                onCompleteTerminationFilter = {
                    viewModel.parametersFlow.value.sortType
                },
                onChangeSortType = viewModel::updateSortType,
                sortTypeList = {
                    resolveSortTypes(homeMenu)
                }
            )
            else -> FilterParams(
                showHeader = !viewModel.isWebtoonCategory(),
                headerTextResource = null, // 제목 표시하지 않음
                false,
                onChangeCompleteFilter = viewModel.isVisibleCompletionFilter(),
                onCompleteCompleteFilter = {
                    viewModel.parametersFlow.value.terminateFilter
                },
                onChangeTerminationFilter = viewModel::updateTerminateFilter,
                onCompleteTerminationFilter = {
                    viewModel.parametersFlow.value.sortType
                },
                onChangeSortType = viewModel::updateSortType,
                sortTypeList = {
                    resolveSortTypes(homeMenu)
                }
            )
        }
        // serverTime is read once, when the adapter is created.
        return ContentsListAdapter(
            header,
            contentsListParams = ContentsListParams(
                menuType = homeMenu?.menuType,
                serviceType = serviceType,
                isExpanded = viewModel.webNovelBestLeagueExpanded,
                serverTime = ServerTimeManager.getCurrentTimeMillis(),
                webNovelBestLeagueExpandToggleCallback = viewModel::updateWebNovelBestLeagueExpanded,
                getGenreNo = { viewModel.parametersFlow.value.genreNo },
                novelSerialListMenuClickCallback = lnbViewModel::onMenuClicked,
                onClickBanner = this::handleBanner,
                onClickNovelSeasonChallengeMore = this::startUriActivity,
                onClickSeasonChallengeRankItem = this::openContents
            ),
            newToItemParams = NewToItemParams(
                onClickRefresh = { rankType ->
                    NdsEventLogger.eventOnCurrentScreen("${rankType}Refresh")
                    viewModel.updateNewToItemListSeed()
                },
                onClickItemBestTag =  { rankType, itemId, itemType, itemIndex ->
                    NdsEventLogger.eventOnCurrentScreen("${rankType}List")
                    openContents(itemId)
                },
                onClickMore = { rankType, linkUrl ->
                    NdsEventLogger.eventOnCurrentScreen("${rankType}More")
                    startUriActivity(linkUrl)
                },
                spanCount = computeNewToItemSpanCount(),
                rankTitle = getString(R.string.non_serial_new_to_item_seed_desc),
                rankAccentTitle = getString(R.string.non_serial_new_to_item_seed_desc_accent),
                showItemNo = false,
                showRankNo = false,
                showBoostIcon = false,
                showItemNoInNonRankType = true,
                bottomMarginResId = R.dimen.non_serial_tab_component_margin_bottom,
            ),
            footerParams = footerParams,
        )
    }

    /**
     * Divides the current window width by the max grid item width, rounds up, and keeps it no
     * lower than the default span count. For example, 1080 px / 400 px = 2.7 gives 3, which is
     * raised to 4 if the default is 4.
     */
    private fun computeNewToItemSpanCount(): Int {
        val maxGridItemWidth = resources.getDimensionPixelSize(R.dimen.max_grid_item_width)
        val spanCount = ceilToInt(
            WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity())
                .bounds.width().toFloat() / maxGridItemWidth
        ).coerceAtLeast(resources.getInteger(R.integer.new_to_item_grid_default_span_count))

        // The call from onCreateView happens before the view model exists; the later call from
        // createContentsListAdapter sends the value to the view model.
        if (::viewModel.isInitialized){
            viewModel.updateNewToItemListSpanCount(spanCount)
        }
        return spanCount
    }

    /**
     * Menu types not listed here, and a null menu, get no sort options.
     */
    private fun resolveSortTypes(homeMenu: HomeMenu?): List<ListOptions.SortTypeUiState>? {
        return when (homeMenu?.menuType) {
            HomeMenuType.NEWLY -> ListOptions.NewArrival.list
            HomeMenuType.WEBTOON, HomeMenuType.TERMINATION -> ListOptions.WebtoonHome.list
            HomeMenuType.WEBNOVEL -> ListOptions.WebNovelHome.list
            HomeMenuType.DAILY_FREE -> {
                // Any service type other than NOVEL gets the comic list.
                if (serviceType == ServiceType.NOVEL) {
                    ListOptions.NovelPromotionHome.list
                } else {
                    ListOptions.ComicPromotionHome.list
                }
            }
            else -> null
        }
    }

    /**
     * A non-numeric targetValue throws while being parsed; it is logged and the banner does
     * nothing. The banner event is logged in every case.
     */
    internal fun handleBanner(banner: Banner) {
        try {
            when (banner.targetType) {
                TargetType.CONTENTS -> openContents(banner.targetValue.toInt())
                TargetType.EVENT -> openEvent(banner.targetValue.toLong())
                TargetType.URISCHEME -> startUriActivity(banner.targetValue)
                else -> {}
            }

        } catch (e: Exception) {
            Timber.e(e, "Invalid Target Type or Value. $banner")
        }
        NdsEventLogger.event(NdsEventModel(null, "bannerList"))
    }

    /**
     * Does nothing when the fragment has no context.
     */
    internal fun openContents(contentsNo: Int) {
        context?.let {
            startActivity(EndActivity.createActivityIntent(it, contentsNo), it)
        }
    }

    private fun openEvent(eventNo: Long) {
        context?.let {
            startActivity(EventDetailActivity.createSingleEventIntent(it, eventNo), it)
        }
    }

    private fun showNetworkErrorView(isShow: Boolean) {
        // Called only from the list-state collector, which runs while the view exists; the retry
        // action calls refresh on the view model.
        InstantCoverView.handleView(view as ViewGroup, show = isShow) {
            viewModel.refresh()
        }
    }
}
