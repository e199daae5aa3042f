/*
 * A base screen for one free-box tab. It shows a RecyclerView whose ConcatAdapter chains a header
 * list, a paging body supplied by the subclass, an empty-contents row and a footer. It collects
 * three streams for the view's lifetime: the tab view model's uiState fills the header and genre
 * filter, the paging loadStateFlow drives the loading dialog and the empty, error and footer
 * states, and the member adult-certification state rebinds restricted items. Sort,
 * completed-filter and genre choices are written back through viewModel.updateUserState keyed by
 * header id. The binding must be assigned before any setup step runs, since every later step reads
 * it.
 */
package com.naver.series.feature.freebox.tab

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.analytics.integration.onPageView
import com.naver.series.common.ui.compose.extension.setNetworkErrorRefreshButtonBinding
import com.naver.series.common.ui.dialog.CommonInfoDialogFragment
import com.naver.series.common.ui.extension.startUriActivity
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.core.ui.menu.PopupMenuHelper
import com.naver.series.core.ui.recyclerview.GridLayoutCalculator
import com.naver.series.core.ui.recyclerview.OnScrollValueChangeListener
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.core.ui.widget.FloatingSubMenu
import com.naver.series.domain.model.contents.ContentsProperties
import com.naver.series.extension.android.showSnackbarRes
import com.naver.series.extension.android.toHexColorString
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.removeItemAnimator
import com.naver.series.extension.android.ui.disallowInterceptOnAngle
import com.naver.series.extension.android.ui.setOnThrottleClickListener
import com.naver.series.extension.android.toSpanned
import com.naver.series.feature.freebox.R
import com.naver.series.feature.freebox.FreeBoxBaseViewModel
import com.naver.series.feature.freebox.FreeBoxViewModel
import com.naver.series.feature.freebox.adapter.FreeBoxFooterAdapter
import com.naver.series.feature.freebox.adapter.FreeBoxTabEmptyContentsAdapter
import com.naver.series.feature.freebox.adapter.FreeBoxTabHeaderListAdapter
import com.naver.series.feature.freebox.databinding.FragmentFreeBoxTabBinding
import com.naver.series.feature.freebox.uistate.FreeBoxTabHeaderUiState
import com.naver.series.feature.freebox.uistate.FreeBoxTabUiState
import com.naver.series.feature.freebox.uistate.FreeBoxTabUserState
import com.naver.series.feature.member.MemberViewModel
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.StackPriorityHandlerManager
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Subclasses supply the tab view model, the paging adapter, the layout manager and the first
 * visible item position, and call the protected helpers from their item bindings.
 */
abstract class FreeBoxBaseFragment : Fragment(R.layout.fragment_free_box_tab) {
    /**
     * Both view models are owned by the parent fragment, so this fragment must be hosted inside
     * another fragment; requireParentFragment throws otherwise.
     */
    private val freeBoxViewModel: FreeBoxViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val memberViewModel: MemberViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Assigned first thing in onViewCreated; every setup and collect step below reads it.
     */
    protected var binding: FragmentFreeBoxTabBinding by autoCleared()
    /**
     * Stays null until setupRecyclerView runs, so onSaveInstanceState and getHeaderAdapter can see
     * null before the view exists.
     */
    private var headerListAdapter: FreeBoxTabHeaderListAdapter? = null
    /**
     * Both of these adapters are created once per fragment instance and reused each time the view
     * is rebuilt.
     */
    private val emptyContentsAdapter = FreeBoxTabEmptyContentsAdapter()
    private val footerAdapter = FreeBoxFooterAdapter()
    private var floatingGenreFilter by autoCleared<FloatingSubMenu>()
    /**
     * Lazy, so a context is only required the first time a dialog is shown or dismissed.
     */
    protected val loadingDialogManager by lazy { LoadingDialogManager(requireContext()) }
    /**
     * Computed once from the activity and three dimension resources on first access; later reads
     * return the same result.
     */
    protected val gridLayoutInfo by lazy {
        val outerMargin = resources.getDimensionPixelOffset(R.dimen.default_grid_outer_margin)
        val itemDivider = resources.getDimensionPixelSize(R.dimen.default_grid_item_divider)
        val maxContentWidth = resources.getDimensionPixelSize(R.dimen.max_grid_item_width)
        GridLayoutCalculator.getLayoutInfo(
            requireActivity(),
            outerMargin,
            itemDivider,
            maxContentWidth
        )
    }
    abstract val viewModel: FreeBoxBaseViewModel
    abstract val pagingAdapter: PagingDataAdapter<*, *>
    /**
     * Forces a view model refresh and then reloads the paging body; the swipe-refresh and
     * network-error buttons both call it.
     */
    protected open fun reload() {
        viewModel.refresh(true)
        pagingAdapter.refresh()
    }

    /**
     * A negative value means no item is visible; the floating button listener treats that as "no
     * reading".
     */
    protected abstract val firstVisibleItemPosition: Int

    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var clientLogger: ClientLogger

    override fun onResume() {
        super.onResume()
        // Registered under "GNB_CLICK" and bound to the view lifecycle. When the list is already
        // at offset 0 it returns false (not handled); otherwise it smooth-scrolls to the top and
        // returns true.
        stackPriorityHandlerManager.registerHandler("GNB_CLICK", lifecycle = this.viewLifecycleOwner.lifecycle) {
            if (binding.recyclerview.computeVerticalScrollOffset() == 0) {
                false
            } else {
                binding.recyclerview.smoothScrollToPosition(0)
                true
            }
        }

        // A page view is logged on every resume, not just the first.
        clientLogger.onPageView(
            "FREEBOX",
            integrationLogList = viewModel.tabData.integrationLogList
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Any failure from saveState is logged at debug level and swallowed. With no header
        // adapter the key stores a null bundle.
        kotlin.runCatching {
            outState.putBundle("state_adapter", headerListAdapter?.saveState())
        }.onFailure { Timber.d(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFreeBoxTabBinding.bind(view)
        setUpSwipeRefresh()
        setupRecyclerView(savedInstanceState)
        setupFloatingButton()
        setupNetworkErrorRefresh()
        // On a fresh view forceSubmit is true. On restore it is false, and the first header
        // submission waits for onViewStateRestored.
        collectUiState(forceSubmit = savedInstanceState == null)
        collectLoadState()
        collectAdultAgreement()
        // Starts a non-forced refresh (false), unlike the forced one in reload.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.refresh(false)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only restored views need the delayed header submission below.
        if (savedInstanceState == null) return
        // Waits for the first paging refresh that is NotLoading, then for the first Success state,
        // and only then fills the header. The header therefore arrives after the body has loaded
        // at least once.
        viewLifecycleOwner.lifecycleScope.launch {
            pagingAdapter.loadStateFlow
                .first { it.refresh is LoadState.NotLoading }
            val success = viewModel.uiState.filterIsInstance<FreeBoxTabUiState.Success>().first()
            getHeaderAdapter()?.submitList(success.header)
        }
    }

    private fun setupNetworkErrorRefresh() {
        binding.coverNetworkError.setNetworkErrorRefreshButtonBinding { reload() }
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        // Reads the bundle that onSaveInstanceState stored under "state_adapter"; it is null on
        // first creation.
        val headerAdapter = createHeaderAdapter(savedInstanceState?.getBundle("state_adapter"))
        headerListAdapter = headerAdapter
        binding.recyclerview.apply {
            removeItemAnimator()
            disallowInterceptOnAngle(30.0)
            layoutManager = createLayoutManager()
            // Order fixes the on-screen sequence: header, body, empty row, footer. With
            // isolateViewTypes false, view types are shared across the child adapters, so equal
            // type ids must mean the same kind of holder.
            adapter = ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                headerAdapter, pagingAdapter, emptyContentsAdapter, footerAdapter)
        }
    }

    protected abstract fun createLayoutManager(): RecyclerView.LayoutManager

    private fun setupFloatingButton() {
        // Nothing is set up unless the arguments carry "next_lnb_description". That value becomes
        // the last format argument, after the next tab title.
        arguments?.getString("next_lnb_description")?.let {
            val nextTabName = arguments?.getString("next_lnb_title")
            binding.recyclerview.addOnScrollListener(object : OnScrollValueChangeListener<Boolean>() {
                override fun readValue(recyclerView: RecyclerView): Boolean? {
                    val firstVisibleItemPosition = this@FreeBoxBaseFragment.firstVisibleItemPosition
                    // Example: position -1 gives null, 2 gives false (transition to start), and 3
                    // gives true (transition to end).
                    return if (firstVisibleItemPosition < 0) null else firstVisibleItemPosition > 2
                }

                override fun onValueChanged(value: Boolean) {
                    when (value) {
                        true -> binding.floatingButtonLayout.transitionToEnd()
                        false -> binding.floatingButtonLayout.transitionToStart()
                    }
                }
            })
            // The t01 color is turned into a hex string and formatted into the resource text with
            // the next tab's title and description. The result is then parsed into spanned text.
            val highlightColorCode = ContextCompat.getColor(requireContext(), R.color.t01)
                .toHexColorString()
            val text = getString(
                R.string.freebox_floating_button_text,
                highlightColorCode,
                nextTabName,
                it
            ).toSpanned()
            binding.floatingButtonTextview.text = text
            // Clicks are throttled within the view lifecycle scope and only raise an event on the
            // shared parent view model.
            binding.floatingButton.setOnThrottleClickListener(viewLifecycleOwner.lifecycleScope) {
                freeBoxViewModel.triggerFloatingButtonEvent()
            }
        }
    }

    private fun setUpSwipeRefresh() {
        binding.layoutSwipeRefresh.setOnRefreshListener {
            // Header state is reset before the reload so that its sections refresh along with the
            // body.
            headerListAdapter?.refreshAll()
            reload()
        }
    }

    protected open fun collectUiState(forceSubmit: Boolean) {
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiState ->
                when (uiState) {
                    is FreeBoxTabUiState.Success -> {
                        // When forceSubmit is false, the list is submitted only if the adapter
                        // already holds items. An empty adapter on a restored view is filled by
                        // onViewStateRestored instead.
                        getHeaderAdapter()?.takeIf { it.itemCount > 0 || forceSubmit }?.submitList(uiState.header)
                        // Runs on every Success, so the genre filter can be built on the first one
                        // and reselected on later ones.
                        showGenreFilter(uiState)
                    }
                    is FreeBoxTabUiState.Error -> showLoadError()
                    // Loading needs no action here; the loading dialog is driven by the paging
                    // load state.
                    FreeBoxTabUiState.Loading -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun collectAdultAgreement() {
        memberViewModel.adultCertState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isAdultAgreement ->
                getHeaderAdapter()?.setCurationVisible(isAdultAgreement)
                // Each paged item flagged isAppointedRestriction is rebound so that
                // setThumbnailImage re-reads the certification. The cast expects every snapshot
                // item to be ContentsProperties or null.
                pagingAdapter.snapshot().withIndex().filter { (_, adapter) ->
                    (adapter as ContentsProperties?)?.isAppointedRestriction == true
                }.forEach {
                    pagingAdapter.notifyItemChanged(it.index)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun collectLoadState() {
        pagingAdapter.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (val refreshLoadState = it.refresh) {
                    is LoadState.Loading -> {
                        // The dialog appears only when header items exist, so the first load of an
                        // empty screen shows none.
                        if ((headerListAdapter?.itemCount ?: 0) > 0) {
                            loadingDialogManager.show()
                        }
                    }
                    is LoadState.NotLoading -> {
                        finishLoading()
                        // True only when the adapter exists and has zero items; a null adapter
                        // counts as not empty.
                        val isSectionsEmpty = headerListAdapter?.itemCount == 0
                        val isBodyEmpty = pagingAdapter.itemCount == 0

                        binding.coverNetworkError.root.visibility = View.GONE
                        // Example: header 0 and body 0 show the full empty cover; header 3 and
                        // body 0 hide it and show the inline empty row instead; any body items
                        // hide both.
                        binding.coverEmptyContents.root.visibility =
                            if (isSectionsEmpty && isBodyEmpty) View.VISIBLE else View.GONE
                        emptyContentsAdapter.setEmptyVisible(!isSectionsEmpty && isBodyEmpty)
                        updateFooterTitle(isBodyEmpty)
                    }
                    is LoadState.Error -> {
                        Timber.w(refreshLoadState.error)
                        showLoadError()
                        finishLoading()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .invokeOnCompletion {
                loadingDialogManager.dismiss()
            }
    }

    /**
     * Shared by the NotLoading and Error branches: it closes the dialog and stops the swipe
     * spinner.
     */
    protected fun finishLoading() {
        loadingDialogManager.dismiss()
        binding.layoutSwipeRefresh.isRefreshing = false
    }

    private fun updateFooterTitle(isBodyEmpty: Boolean) {
        // Takes the title of the first Contents header from the current Success state. It is null
        // when the body is empty or the state is not Success, and the footer gets that null.
        val contentsTitle = (viewModel.uiState.value as? FreeBoxTabUiState.Success)
            ?.takeIf { !isBodyEmpty }
            ?.header
            ?.filterIsInstance<FreeBoxTabHeaderUiState.Contents>()
            ?.firstOrNull()
            ?.title
        footerAdapter.setItem(contentsTitle)
    }

    private fun showInformationDialog() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only a known tab type can show the dialog, and only the two tab types below map to
            // an icon; any other type returns without showing anything.
            if (!viewModel.tabData.knownTabType) return@launch
            val iconRes = when (viewModel.tabData.tabType) {
                "FREE_BOX_HOURLY_FREE" -> R.drawable.icon_fp_15
                "FREE_BOX_ADVERTISEMENT_REWARD" -> R.drawable.ic_contents_home_info_adfree
                else -> return@launch
            }
            // Takes just the first notice value; a null notice shows nothing, and only String
            // messages are passed on.
            viewModel.noticeFlow.first()?.let {
                CommonInfoDialogFragment
                    .showInfoDialog(childFragmentManager, it.title, it.messages.filterIsInstance<String>(), iconRes)
            }
        }
    }

    //region Recycler View Events
    private fun createHeaderAdapter(state: Bundle?): FreeBoxTabHeaderListAdapter {
        // The view lifecycle scope is handed to the adapter, so its work ends with the view.
        val scope = viewLifecycleOwner.lifecycleScope

        // Each header callback is routed back into this fragment's logging, navigation and
        // user-state handlers.
        return FreeBoxTabHeaderListAdapter(
            adapterState = state,
            freeBoxTabData = viewModel.tabData,
            lifecycleScope = scope,
            navigator = navigator,
            clientLogger = clientLogger,
            onClickInformation = { showInformationDialog() },
            onClickMiniBanner = { deepLink, integrationLogList ->
                openMiniBanner(deepLink, integrationLogList)
            },
            onClickSortType = { view, contentsHeader -> showSortMenu(view, contentsHeader) },
            onClickTermination = { id -> toggleCompletedFilter(id) },
            onImpressionMiniBanner = { integrationLogList ->
                logMiniBannerImpression(integrationLogList)
            }
        )
    }
    /**
     * Protected entry point for subclasses, whose body items route clicks through here.
     */
    protected fun onContentsClicked(view: View, contentsNo: Int, integrationLogList: List<IntegrationLog>?) {
        openContentsHome(view, contentsNo, integrationLogList)
    }

    protected fun logContentsImpression(integrationLogList: List<IntegrationLog>?) {
        clientLogger.onImpression(areaName = "CONTENTS_LIST", elementName = "ITEM", integrationLogList = integrationLogList)
    }

    private fun openContentsHome(view: View, contentsNo: Int, integrationLogList: List<IntegrationLog>?) {
        // The click is logged before the contents home screen is started with "contentsNo".
        clientLogger.onClick(areaName = "CONTENTS_LIST", elementName = "ITEM", integrationLogList = integrationLogList)
        navigator.getIntent(view.context, IntentProvider.UniqueName.CONTENTS_HOME)
            .putExtra("contentsNo", contentsNo)
            .startActivity(view.context)
    }

    private fun openMiniBanner(deepLink: String, integrationLogList: List<IntegrationLog>?) {
        clientLogger.onClick(areaName = "MINI_BANNER", elementName = "ITEM", integrationLogList = integrationLogList)
        // The deep link is opened after the mini-banner click is logged.
        startUriActivity(deepLink)
    }

    private fun logMiniBannerImpression(integrationLogList: List<IntegrationLog>?) {
        clientLogger.onImpression(areaName = "MINI_BANNER", elementName = "ITEM", integrationLogList = integrationLogList)
    }

    private fun showSortMenu(view: View, contentsHeader: FreeBoxTabHeaderUiState.Contents) {
        // Menu rows are the sort type titles in list order, so the selected index maps straight
        // back into sortTypeList.
        val sortTypes = contentsHeader.sortTypeList
            .map { it.title }

        PopupMenuHelper.show(
            anchorView = view,
            menuList = sortTypes
        ) { index ->
            val contentsId = contentsHeader.id
            val sortType = contentsHeader.sortTypeList[index]
            clientLogger.onClick(areaName = "CONTENTS_LIST", elementName = "SORT", integrationLogList = sortType.integrationLogList?.filterNotNull())

            val currentUserState = viewModel.userStateMap.value[contentsId] as? FreeBoxTabUserState.Contents
            // Scrolls to the top only when the chosen sort differs from the stored one; with no
            // stored state this is always true.
            if (currentUserState?.currentSortType != sortType) {
                binding.recyclerview.scrollToPosition(0)
            }

            // A copy keeps the existing genre and completed filter. Without earlier state, only
            // the sort type is set.
            val newUserState = currentUserState?.copy(currentSortType = sortType)
                ?: FreeBoxTabUserState.Contents(
                    currentSortType = sortType,
                    currentGenre = null,
                    showTerminatedOnly = null
                )
            viewModel.updateUserState(contentsId, newUserState)
        }
    }

    private fun toggleCompletedFilter(componentId: Long) {
        val currentUserState = viewModel.userStateMap.value[componentId] as? FreeBoxTabUserState.Contents
        // Toggle rules: no earlier state gives true, true gives false, and false or null gives
        // true.
        var newUserState = currentUserState?.copy(showTerminatedOnly = !(currentUserState.showTerminatedOnly ?: false))
            ?: FreeBoxTabUserState.Contents(
                currentGenre = null,
                currentSortType = null,
                showTerminatedOnly = true
            )
        viewModel.updateUserState(componentId, newUserState)
        // showTerminatedOnly is non-null on both paths above, so the filter click is always logged
        // with "completed" as "true" or "false".
        newUserState.showTerminatedOnly?.let {
            clientLogger.onClick(null, "CONTENTS_LIST", "FILTER_COMPLETED", mapOf("completed" to it.toString()))
        }
        binding.recyclerview.scrollToPosition(0)
    }

    private fun showLoadError() {
        // With an empty body the network-error cover replaces the empty cover. Otherwise a
        // snackbar is shown, worded differently while a swipe refresh is in progress.
        if (pagingAdapter.itemCount == 0) {
            binding.coverNetworkError.root.visibility = View.VISIBLE
            binding.coverEmptyContents.root.visibility = View.GONE
        } else {
            getActivity()?.showSnackbarRes(
                if (binding.layoutSwipeRefresh.isRefreshing) {
                    R.string.network_error_message_free_box_pull_to_refresh
                } else {
                    R.string.network_error_message
                }
            )
        }
    }
    //endregion

    private fun showGenreFilter(success: FreeBoxTabUiState.Success) {
        // Uses the first Contents header and its position in the header list. With no Contents
        // header, or with only one genre, no filter is shown.
        val contentsWithIndex = success.header
            .withIndex()
            .find { (_, header) ->  header is FreeBoxTabHeaderUiState.Contents } ?: return
        val (index, contents) = contentsWithIndex
        contents as FreeBoxTabHeaderUiState.Contents
        if (!contents.hasMultipleGenres) return

        // Once tabs exist the filter has already been built for this view, so only the selected
        // position is updated.
        if (binding.floatingGenreFilter.subTabLayout.tabCount > 0) {
            floatingGenreFilter.setSelectedPosition(index)
            return
        }

        // The sub menu is tied to the recycler view and the floating filter layout, with a top
        // margin from a dimension resource.
        floatingGenreFilter = FloatingSubMenu(binding.recyclerview, binding.floatingGenreFilter.root, R.dimen.free_box_floating_sub_menu_margin_top)
        floatingGenreFilter.setSelectedPosition(index)
        // One tab is appended per genre. The tab for the current genre, or for the first genre
        // when none is chosen, is added as selected.
        floatingGenreFilter.build(
            contents.genreList,
            tabAppender = { i, g ->
                val newTab = newTab()
                newTab.text = g?.genreName
                val selectedGenreNo = contents.currentGenre?.genreNo ?: contents.genreList.firstOrNull()?.genreNo
                addTab(newTab, g?.genreNo == selectedGenreNo)
            },
            tabSelectListener = { tab ->
                binding.recyclerview.scrollToPosition(0)
                val position = tab.parent
                    ?.let { layout ->
                        (0 until layout.tabCount).find {
                            // The tab's index is found by matching its text, so duplicate genre
                            // names resolve to the first match. That index then picks the genre,
                            // which is null when nothing matches.
                            layout.getTabAt(it)?.text == tab.text
                        }
                    }
                val genre = position?.let { contents.genreList.getOrNull(it) }
                val currentUserState = viewModel.userStateMap.value[contents.id] as? FreeBoxTabUserState.Contents
                val newUserState = currentUserState?.copy(currentGenre = genre)
                    ?: FreeBoxTabUserState.Contents(
                        currentGenre = genre,
                        currentSortType = null,
                        showTerminatedOnly = null
                    )
                viewModel.updateUserState(contents.id, newUserState)
                clientLogger.onClick(areaName = "CONTENTS_LIST", elementName = "GENRE", integrationLogList = genre?.integrationLogList)
            }
        )
    }

    /**
     * Adult certification is read at bind time, which is why collectAdultAgreement rebinds
     * restricted items when it changes.
     */
    protected fun setThumbnailImage(imageView: ImageView, thumbnailUrl: String?, isAppointedRestriction: Boolean) {
        imageView.setThumbnail(
            thumbnailUrl = thumbnailUrl,
            defaultThumbnailType = ThumbnailType.SMALL,
            isAppointedRestrictionContents = isAppointedRestriction,
            agreeAdultAppointed = memberViewModel.isAdultCert()
        )
    }

    /**
     * Returns null until setupRecyclerView has created the header adapter.
     */
    internal fun getHeaderAdapter(): FreeBoxTabHeaderListAdapter? = headerListAdapter

    companion object
}
