/*
 * Shows one search result tab in a single RecyclerView: genre and tag chips come first, followed
 * by a sort header and a paged contents list, all joined by a ConcatAdapter. onViewCreated builds
 * the adapters and then collects several view model flows, each tied to the view lifecycle. The
 * paging load state decides when the header and contents adapters join or leave the ConcatAdapter.
 * Saved scroll state is applied once, after the first finished refresh, so there are items to
 * scroll to. Clicks open other screens through the navigator and are logged through the client
 * logger.
 */
package com.naver.series.feature.search.result

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.extension.addMaxWidthDecoration
import com.naver.series.core.ui.menu.showSortingMenu
import com.naver.series.core.ui.thumbnail.setPlaceholderThumbnail
import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.search.GenreLevel
import com.naver.series.domain.model.search.SearchGenre
import com.naver.series.domain.model.search.SearchTag
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.removeItemAnimator
import com.naver.series.feature.search.databinding.SearchListFragmentBinding
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.StackPriorityHandlerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Hilt fills the lateinit fields below by field injection when the fragment attaches, so they can
 * be used in every lifecycle callback in this class.
 */
@AndroidEntryPoint
class SearchResultTabFragment : Hilt_SearchResultTabFragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Used in onResume to register scrollToTop for "GNB_CLICK", tied to the view lifecycle.
     */
    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager

    /**
     * Read once from the arguments. It is null when the argument is missing or is not a valid enum
     * name, and null is treated as "all service types": the tab name is logged as "ALL" and the
     * chips show their service type.
     */
    private val serviceType: ServiceType? by lazy { readServiceType() }
    /**
     * An empty string when the argument is absent.
     */
    private val searchQuery: String by lazy { readSearchQuery() }

    private val viewModel by viewModels<SearchResultTabViewModel>()

    /**
     * These are assigned in onCreateView and onViewCreated and must not be read before then.
     */
    private var binding: SearchListFragmentBinding by autoCleared()
    private var concatAdapter: ConcatAdapter by autoCleared()
    private var contentsAdapter: SearchResultPagingAdapter by autoCleared()
    private var contentsHeaderAdapter: SearchResultContentsHeaderAdapter by autoCleared()
    private var genreTagAdapter: SearchResultGenreTagAdapter by autoCleared()

    /**
     * Makes the saved list state apply only on the first NotLoading refresh, so later refreshes
     * don't jump the list back to the old position.
     */
    private var stateRestored = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SearchListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Example: a null serviceType logs the tab as "ALL", and NOVEL logs it as "NOVEL".
        val pageTabName = when (serviceType) {
            ServiceType.NOVEL -> "NOVEL"
            ServiceType.COMIC -> "COMIC"
            else -> "ALL"
        }
        clientLogger.onPageTabView(PAGE_NAME, pageTabName, null)
        // Registered on every resume against the view lifecycle, so the handler is bound to the
        // current view.
        stackPriorityHandlerManager.registerHandler("GNB_CLICK", viewLifecycleOwner.lifecycle, ::scrollToTop)
    }

    /**
     * Returns true only when the list was scrolled away from the top and a smooth scroll was
     * started. When the offset is already 0 it returns false and does nothing.
     */
    private fun scrollToTop(): Boolean {
        return if (binding.searchRecyclerview.computeVerticalScrollOffset() != 0) {
            binding.searchRecyclerview.smoothScrollToPosition(0)
            true
        } else {
            false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Any exception while reading the binding or adapters is caught and dropped, and the puts
        // after it are skipped. A first visible position of NO_POSITION (-1), as with an empty
        // list, is not saved to the view model.
        runCatching {
            (binding.searchRecyclerview.layoutManager as? LinearLayoutManager)
                ?.findFirstVisibleItemPosition()
                ?.takeIf { it != RecyclerView.NO_POSITION }
                ?.let { viewModel.saveInitialLoadPosition(it) }
            // Read back in the load state collector below, not here in onViewCreated.
            outState.putParcelable(KEY_LIST_STATE, binding.searchRecyclerview.layoutManager?.onSaveInstanceState())
            // Given back to the genre tag adapter's constructor through savedState in
            // onViewCreated.
            outState.putBundle(KEY_GENRE_TAG_ADAPTER_STATE, genreTagAdapter.getSavedState())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header passes the clicked view, which anchors the sort popup.
        contentsHeaderAdapter = SearchResultContentsHeaderAdapter { onSortButtonClick(it) }
        contentsAdapter = SearchResultPagingAdapter(
            currentServiceType = serviceType,
            loadThumbnail = ::bindThumbnail,
            onClickContents = ::onContentsClick
        )
        // Chips show their service type only on the tab with no service type, the all-types tab.
        genreTagAdapter = SearchResultGenreTagAdapter(
            showServiceType = serviceType == null,
            onClickItem = { onGenreTagClick(view, it) },
            savedState = savedInstanceState?.getBundle(KEY_GENRE_TAG_ADAPTER_STATE)
        )

        // Starts with only the chip adapter. The header and contents adapters are appended once a
        // refresh finishes with items.
        concatAdapter = ConcatAdapter(genreTagAdapter).also { adapter ->
            binding.searchRecyclerview.apply {
                addMaxWidthDecoration()
                this.adapter = adapter
                layoutManager = LinearLayoutManager(this@SearchResultTabFragment.context)
                removeItemAnimator()
            }
        }

        // Reacts only to the refresh state. Append and prepend states don't change which adapters
        // are shown.
        contentsAdapter.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { loadStates ->
                when (loadStates.refresh) {
                    is LoadState.NotLoading -> {
                        // Example: a refresh that returns zero items reports an empty list and
                        // removes the header and contents adapters. A later non-empty refresh adds
                        // them back.
                        val contentsListIsEmpty = contentsAdapter.itemCount == 0
                        viewModel.setContentsListEmpty(contentsListIsEmpty)
                        if (!contentsListIsEmpty) {
                            concatAdapter.apply {
                                // The checks stop a second add of the same adapter on later
                                // refreshes. Adding the header first keeps it above the contents.
                                if (adapters.find { it is SearchResultContentsHeaderAdapter } == null) {
                                    addAdapter(contentsHeaderAdapter)
                                }
                                if (adapters.find { it is SearchResultPagingAdapter } == null) {
                                    addAdapter(contentsAdapter)
                                }
                            }
                        } else {
                            // ConcatAdapter.removeAdapter returns false when the adapter isn't
                            // present, so this is harmless when the list was already empty.
                            concatAdapter.apply {
                                removeAdapter(contentsHeaderAdapter)
                                removeAdapter(contentsAdapter)
                            }
                        }
                        // Also runs when the list is empty, so stateRestored is set either way.
                        if (!stateRestored) {
                            if (savedInstanceState != null) {
                                binding.searchRecyclerview.layoutManager?.onRestoreInstanceState(
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        savedInstanceState.getParcelable(KEY_LIST_STATE, Parcelable::class.java)
                                    } else {
                                        @Suppress("DEPRECATION")
                                        savedInstanceState.getParcelable(KEY_LIST_STATE)
                                    }
                                )
                            }
                            stateRestored = true
                        }
                    }
                    is LoadState.Error -> {
                        // Refresh errors are only logged here. The uiState collector handles the
                        // error UI.
                        Timber.e((loadStates.refresh as LoadState.Error).error)
                    }
                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each PagingData emission replaces what the contents adapter shows.
        viewModel.pagingData
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { contentsAdapter.submitData(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // distinctUntilChanged sits after flowWithLifecycle, so a value repeated when collection
        // restarts on STARTED doesn't rebuild the chips.
        viewModel.contentsList
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach { result ->
                val items = ArrayList<SearchResultGenreTagItemUiState>()
                // Genres come before tags in the chip list. filterIsInstance drops entries of any
                // other type.
                items.addAll(
                    result.genreTag.genreList.filterIsInstance<SearchGenre>().map {
                        SearchResultGenreTagItemUiState.Genre(
                            query = result.query,
                            serviceType = it.genre.serviceType,
                            name = it.genre.genreName,
                            genreNo = it.genre.genreNo,
                            genreMeta = it.genreMeta,
                            integrationLogList = it.integrationLogList,
                        )
                    }
                )
                items.addAll(
                    result.genreTag.tagList.filterIsInstance<SearchTag>().map {
                        SearchResultGenreTagItemUiState.Tag(
                            query = result.query,
                            serviceType = it.tag.serviceType,
                            name = it.tag.hashTagName,
                            tagSeq = it.tag.tagSeq,
                            integrationLogList = it.integrationLogList
                        )
                    }
                )
                // An empty result is passed as null rather than an empty list.
                if (items.isNotEmpty()) {
                    genreTagAdapter.setItems(items)
                } else {
                    genreTagAdapter.setItems(null)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The empty view's visibility follows the view model directly.
        viewModel.showEmptyView
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.emptyScrollView.isVisible = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Pushed each time the view is created, including after the view is recreated.
        viewModel.updateQuery(searchQuery)

        // The header shows the currently selected sort option.
        viewModel.sortOptionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                contentsHeaderAdapter.setItem(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Idle and Loading both show the loading cover. Error hides it and marks the list empty,
        // so the empty state comes from the view model, as it does for an empty refresh.
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    SearchResultTabUiState.Idle -> showLoading()
                    SearchResultTabUiState.Loading -> showLoading()
                    is SearchResultTabUiState.Error -> {
                        hideLoading()
                        viewModel.setContentsListEmpty(true)
                    }
                    is SearchResultTabUiState.Success -> hideLoading()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onSortButtonClick(view: View) {
        // The menu callback's state is cast to SortTypeUiState, so the options list must contain
        // only that type.
        view.showSortingMenu(sortingOptions = ListOptions.SearchSort.list) { state ->
            onSortSelected(state as ListOptions.SortTypeUiState)
        }
    }

    /**
     * The option is saved before logging. Only three sort types have a log name, and any other
     * type returns without logging. Example: SERVICE_DATE is logged as "UPDATE".
     */
    private fun onSortSelected(sortType: ListOptions.SortTypeUiState) {
        viewModel.saveSortOption(sortType)
        val sortName = when (sortType) {
            ListOptions.SortTypeUiState.RELEVANCE -> "ACCURACY"
            ListOptions.SortTypeUiState.SERVICE_DATE -> "UPDATE"
            ListOptions.SortTypeUiState.POPULARITY -> "POPULARITY"
            else -> null
        }
        sortName ?: return
        clientLogger.onClick(
            "SEARCH_RESULT",
            "CONTENTS_LIST",
            "SORT",
            mapOf("sort_name" to sortName)
        )
    }

    /**
     * A null URL shows the placeholder. Otherwise the adult restriction flag and the current terms
     * agreement value decide how the thumbnail is shown.
     */
    private fun bindThumbnail(imageView: ImageView, thumbnailUrl: String?, adultFilter: Boolean) {
        if (thumbnailUrl != null) {
            imageView.setThumbnail(
                thumbnailUrl = thumbnailUrl,
                defaultThumbnailType = ThumbnailType.SMALL,
                isAppointedRestrictionContents = adultFilter,
                agreeAdultAppointed = viewModel.termsAgreementState.value,
            )
        } else {
            imageView.setPlaceholderThumbnail()
        }
    }

    /**
     * Opens the contents home screen with the contents number, then logs the click with the item's
     * integration logs.
     */
    private fun onContentsClick(contentsUiState: SearchResultContentsUiState) {
        navigator.getIntent(requireContext(), IntentProvider.UniqueName.CONTENTS_HOME)
            .putExtra("contentsNo", contentsUiState.contents.contentsNo)
            .startActivity(requireContext())
        clientLogger.onClick(
            pageName = "SEARCH_RESULT",
            areaName = "CONTENTS_LIST",
            elementName = "ITEM",
            integrationLogList = contentsUiState.contents.integrationLogList,
        )
    }

    /**
     * Main genres open their own collection. Sub genres open the parent collection with subGenreNo
     * set. Tags open the tag contents screen.
     */
    private fun onGenreTagClick(view: View, item: SearchResultGenreTagItemUiState) {
        when (item) {
            is SearchResultGenreTagItemUiState.Genre -> {
                when (item.genreMeta.genreLevel) {
                    GenreLevel.MAIN -> {
                        navigator.getIntent(requireContext(), IntentProvider.UniqueName.GENRE_COLLECTION)
                            .putExtra("genreNo", item.genreNo)
                            .putExtra("genreName", item.name)
                            .putExtra("serviceType", item.serviceType.name)
                            .startActivity(requireContext())
                    }
                    GenreLevel.SUB -> {
                        // A sub genre opens its parent genre's collection with the sub genre selected
                        navigator.getIntent(requireContext(), IntentProvider.UniqueName.GENRE_COLLECTION)
                            .putExtra("genreNo", item.genreMeta.parentGenreNo)
                            .putExtra("genreName", item.genreMeta.parentGenreName)
                            .putExtra("serviceType", item.serviceType.name)
                            .putExtra("subGenreNo", item.genreNo)
                            .startActivity(requireContext())
                    }
                }
            }
            is SearchResultGenreTagItemUiState.Tag -> {
                // The intent is built with the view's context but started with the fragment's
                // context.
                navigator.getIntent(view.context, IntentProvider.UniqueName.TAG_CONTENTS)
                    .putExtra("tagSeq", item.tagSeq)
                    .putExtra("tagName", item.name)
                    .startActivity(requireContext())
            }
        }
        // Logged after navigation for every chip type, under the GENRE_TAG area.
        clientLogger.onClick(pageName = PAGE_NAME, areaName = "GENRE_TAG", elementName = "ITEM", integrationLogList = item.integrationLogList)
    }

    private fun showLoading() {
        binding.loadingCover.root.isVisible = true
    }

    private fun hideLoading() {
        binding.loadingCover.root.isVisible = false
    }

    private fun readSearchQuery(): String = arguments?.getString(EXTRA_SEARCH_QUERY).orEmpty()
    /**
     * valueOf throws for an unknown name, and that is turned into null, the same as a missing
     * argument.
     */
    private fun readServiceType(): ServiceType? {
        val serviceTypeString = arguments?.getString(EXTRA_SERVICE_TYPE) ?: return null
        return try {
            ServiceType.valueOf(serviceTypeString)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * PAGE_NAME is the page name for the page view log and the chip click log. The others are keys
     * for the saved state bundle and the fragment arguments.
     */
    companion object {
        private const val PAGE_NAME = "SEARCH_RESULT"
        private const val KEY_LIST_STATE = "KEY_LIST_STATE"
        private const val KEY_GENRE_TAG_ADAPTER_STATE = "KEY_GENRE_TAG_ADAPTER_STATE"
        private const val EXTRA_SEARCH_QUERY = "EXTRA_SEARCH_QUERY"
        private const val EXTRA_SERVICE_TYPE = "serviceType"
    }
}
