/*
 * Shows a ranking list as Compose content inside a view-binding layout, driven by the view model's
 * uiState. onCreateView inflates the binding, then onViewCreated installs the composition, starts
 * watching error events, asks for a refresh and dispatches queued jobs. Each onResume registers a
 * GNB_CLICK handler, refreshes again and logs a page view once a non-loading state arrives. The
 * composable picks the list, network-error or empty screen from uiState, and user actions log
 * through clientLogger before they navigate or call the view model. The lazyGridState field is
 * shared between the composition and refreshWhenScrolled, and a DisposableEffect sets and clears
 * it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.naver.series.feature.home.ranking

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.error.SeriesNetworkError
import com.naver.series.common.ui.compose.component.filter.SeriesFilterSelectRow
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.extension.startUriActivity
import com.naver.series.extension.android.showSnackbarRes
import com.naver.series.feature.home.R
import com.naver.series.feature.home.databinding.HomeFragmentRankingBinding
import com.naver.series.feature.home.ranking.compose.RankingContentsSuccessScreen
import com.naver.series.feature.home.ranking.compose.RankingEmptyContentsScreen
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.JobSequenceDispatcher
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.StackPriorityHandlerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RankingFragment : Hilt_RankingFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding?. calls do nothing once
     * the view is gone.
     */
    private var binding: HomeFragmentRankingBinding? = null

    /**
     * Grid state of the live composition, or null when none exists; refreshWhenScrolled treats
     * null as "nothing to scroll".
     */
    private var lazyGridState: LazyGridState? = null

    private val viewModel by viewModels<RankingViewModel>()

    /**
     * The click log carries no integration list, and the flag is passed to the view model
     * unchanged.
     */
    private fun onFilterCompleted(isCompleted: Boolean) {
        clientLogger.onClick(
            areaName = "CONTENTS_LIST",
            elementName = "FILTER_COMPLETED",
            integrationLogList = null
        )
        viewModel.changeTermination(isCompleted)
    }

    private fun onRetryRefresh() {
        viewModel.refresh()
    }

    /**
     * Reads uiState.value at click time rather than the composed snapshot; with no mini banner,
     * both the log list and the deeplink are null.
     */
    private fun onClickMiniBanner() {
        clientLogger.onClick(
            areaName = "MINI_BANNER",
            elementName = "ITEM",
            integrationLogList = viewModel.uiState.value.miniBanner?.integrationLogList
        )
        startUriActivity(viewModel.uiState.value.miniBanner?.deeplink)
    }

    private fun onImpressionMiniBanner() {
        clientLogger.onImpression(
            areaName = "MINI_BANNER",
            elementName = "ITEM",
            integrationLogList = viewModel.uiState.value.miniBanner?.integrationLogList
        )
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var clientLogger: ClientLogger

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = HomeFragmentRankingBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * The reference is dropped before super so nothing reaches the destroyed view through it.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // The handler is scoped to the view lifecycle, and its Boolean result comes from
        // refreshWhenScrolled, true when it scrolled.
        stackPriorityHandlerManager.registerHandler("GNB_CLICK", viewLifecycleOwner.lifecycle) {
            refreshWhenScrolled()
        }

        // Runs on every resume, so data is requested again each time the fragment returns to the
        // foreground.
        viewModel.refresh()

        viewLifecycleOwner.lifecycleScope.launch {
            // An argument of "daily" gives "RANKING_DAILY"; with no argument the template prints
            // "RANKING_null".
            val title = "RANKING_${arguments?.getString("KEY_RANKING_TYPE")?.uppercase()}"
            // Suspends until a state with loading false is seen; if the current state already
            // qualifies, that one is used.
            val state = viewModel.uiState.filter { !it.loading }.first()
            clientLogger.onPageTabView(
                "HOME",
                title,
                state.integrationLogList?.firstOrNull {
                    // Only the first PAGEVIEW entry's properties are sent; null when the list is
                    // null or has no such entry.
                    it.actionType == "PAGEVIEW"
                }?.properties
            )
        }
    }

    /**
     * Index 0 with offset 120 still counts as scrolled, so it returns true; only index 0 with
     * offset 0, or no grid, returns false.
     */
    private fun refreshWhenScrolled(): Boolean {
        val state = lazyGridState ?: return false
        return if (state.firstVisibleItemIndex != 0) {
            viewModel.scrollToTop()
            true
        } else if (state.firstVisibleItemScrollOffset != 0) {
            viewModel.scrollToTop()
            true
        } else {
            false
        }

    }

    /**
     * The composition exists before refresh is requested, and jobs are dispatched only after
     * super.onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupComposeView(
            onFilterCompleted = ::onFilterCompleted,
            onRetry = ::onRetryRefresh
        )
        observeNetworkErrorSnackBar()
        viewModel.refresh()

        super.onViewCreated(view, savedInstanceState)
        dispatchJobs()
    }

    private fun setupComposeView(
        onFilterCompleted: (Boolean) -> Unit,
        onRetry: () -> Unit
    ) {
        // The composition is disposed on the view lifecycle's destruction.
        binding?.composeView?.apply {
            // Ties disposal of the composition to the view lifecycle rather than the fragment's.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle)
            )
        }

        binding?.composeView?.setContent {
            SeriesTheme {
                RankingScreenContent(onFilterCompleted, onRetry)
            }
        }
    }

    @Composable
    private fun RankingScreenContent(
        onFilterCompleted: (Boolean) -> Unit,
        onRetry: () -> Unit
    ) {
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        val pullState = rememberPullToRefreshState()
        // The indicator follows uiState.loading, and pulling calls onRetry, which is
        // viewModel.refresh.
        PullToRefreshBox(
            isRefreshing = uiState.loading,
            onRefresh = onRetry,
            modifier = Modifier.fillMaxSize(),
            state = pullState,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = pullState,
                    isRefreshing = uiState.loading,
                    modifier = Modifier.align(Alignment.TopCenter),
                    containerColor = Color(0xFFFAFAFA),
                    color = Color.Black,
                )
            }
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The filter row appears only when the list is non-null and non-empty.
                if (uiState.preferredFilterList?.isNotEmpty() == true) {
                    val preferredFilterList = uiState.preferredFilterList ?: emptyList()

                    SeriesFilterSelectRow(
                        selectedIndex = preferredFilterList.indexOfFirst {
                            it.type == uiState.selectedFilterType
                        },
                        itemList = preferredFilterList.map { it.name },
                        onClick = {
                            onFilterSelected(uiState, it)
                        }
                    )
                }
                val lazyGridState = rememberLazyGridState()
                // Publishes this composition's grid state to the fragment and clears it on
                // dispose, so refreshWhenScrolled never sees a grid from a gone composition.
                DisposableEffect(lazyGridState) {
                    this@RankingFragment.lazyGridState = lazyGridState
                    onDispose {
                        this@RankingFragment.lazyGridState = null
                    }
                }
                // Keyed on Unit, so one collector lives as long as the composition;
                // requestScrollToItem jumps to the first item without animation.
                LaunchedEffect(Unit) {
                    viewModel.scrollToTopEvent.collectEvent {
                        lazyGridState.requestScrollToItem(0)
                    }
                }
                // Contents are checked first, so an existing list stays visible even when
                // networkError is set; the error then shows as a snackbar instead.
                if (uiState.contentsList.isNotEmpty()) {    //컨텐츠 리스트가 있으면 예외처리와 로딩처리 없이 바로 표출
                    RankingContentsSuccessScreen(
                        uiState.contentsList,
                        uiState.miniBanner,
                        uiState.termination,
                        false,
                        false,
                        uiState.periodNotice,
                        lazyGridState,
                        { onItemClick(uiState, it) },
                        { onItemImpression(uiState, it) },
                        onFilterCompleted,
                        {},
                        ::onClickMiniBanner,
                        ::onImpressionMiniBanner
                    )
                } else if (uiState.networkError) {          //컨텐츠 리스트가 없고 예외처리가 필요한 경우
                    SeriesNetworkError(onRefresh = onRetry)     //재시도 가능한 네트워크 에러 화면 출력
                } else if (!uiState.loading) {                //로딩중이 아니면
                    // Reached only with no contents, no network error and no loading; it can open
                    // the recommendation tab.
                    RankingEmptyContentsScreen(
                        uiState.miniBanner,
                        uiState.termination,
                        false,
                        false,
                        uiState.periodNotice,
                        onFilterCompleted,
                        {},
                        ::startRecommendTabActivity,
                        ::onClickMiniBanner,
                        ::onImpressionMiniBanner
                    )
                }
            }
        }

    }

    /**
     * 컨텐츠 : 랭킹
     * 타겟 : 아이템
     * 액션 : 클릭
     * @param contentsNo 컨텐츠 번호
     */
    private fun onItemClick(uiState: RankingUiState, contentsNo: Int) {
        // Clicks made while loading are neither logged nor navigated.
        if (uiState.loading) return
        clientLogger.onClick(
            null,
            areaName = "RANKING",
            elementName = "ITEM",
            integrationLogList = uiState.contentsList.firstOrNull {
                it.contentsNo == contentsNo
            }?.integrationLogList
        )
        onItemClickNavigate(contentsNo)
    }

    /**
     * 컨텐츠 : 랭킹
     * 타겟 : 아이템
     * 액션 : 노출
     */
    private fun onItemImpression(uiState: RankingUiState, contentsNo: Int) {
        // Impressions are logged even while loading, unlike clicks.
        clientLogger.onImpression(
            null,
            areaName = "RANKING",
            elementName = "ITEM",
            integrationLogList = uiState.contentsList.firstOrNull {
                it.contentsNo == contentsNo
            }?.integrationLogList
        )
    }

    /**
     * 컨텐츠 : 랭킹
     * 타겟 : 필터
     * 액션 : 클릭
     * @param index 선택된 필터 인덱스
     */
    private fun onFilterSelected(uiState: RankingUiState, index: Int) {
        if (uiState.loading) return
        // getOrNull turns an out-of-range index into no action; for example, index 3 with two
        // filters does nothing.
        val preferredFilterType = uiState.preferredFilterList?.getOrNull(index)
        if (preferredFilterType != null) {
            // The filter type is changed before the click is logged, and both are skipped when no
            // filter is found.
            viewModel.changePreferredFilterType(preferredFilterType.type)
            clientLogger.onClick(
                null,
                areaName = "RANKING",
                elementName = "FILTER",
                integrationLogList = preferredFilterType.integrationLogList
            )
        }
    }

    private fun onItemClickNavigate(contentsNo: Int) {
        // The contents number is passed as the "contentsNo" extra on the intent the navigator
        // builds.
        requireActivity().startActivity(
            navigator.getIntent(
                requireContext(),
                IntentProvider.UniqueName.CONTENTS_HOME
            ).putExtra("contentsNo", contentsNo)
        )
    }

    /**
     * 메인 화면의 추천 탭을 연다.
     */
    private fun startRecommendTabActivity() {
        startActivity(
            navigator.getIntent(requireContext(), IntentProvider.UniqueName.MAIN).also {
                // The scheme comes from a string resource, the authority is "homes" and the path
                // is "recommendation"; the result becomes the MAIN intent's data.
                val uri = Uri.Builder()
                    .scheme(getString(R.string.scheme_naverbooks))
                    .authority("homes")
                    .path("recommendation")
                    .build()
                it.data = uri
            }
        )
    }

    private fun observeNetworkErrorSnackBar() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The event's content is unused; only its arrival matters.
            viewModel.errorEvent.collectEvent { event ->
                val uiState = viewModel.uiState.value
                // With an empty list the error screen already shows, so the snackbar appears only
                // over existing contents and while the view is at least RESUMED.
                if (
                    uiState.contentsList.isNotEmpty() &&
                    viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                ) {
                    requireActivity().showSnackbarRes(R.string.home_ranking_error_network_snackbar_message)
                }
            }
        }
    }

    @Inject
    lateinit var jobSequenceDispatcher: JobSequenceDispatcher

    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager

    private fun dispatchJobs() {
        // Called last in onViewCreated, after the composition and observers are set up.
        jobSequenceDispatcher.dispatch()
    }
}
