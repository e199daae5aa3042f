/*
 * Shows a paged vertical list of contents for one genre collection page, with a completed-only
 * toggle and a sort menu in the list header. onViewCreated builds the view model from the argument
 * params plus any sort and toggle values saved by onSaveInstanceState, then starts observing
 * paging state and sets up the list. Each paging state decides what the item adapter shows,
 * whether the empty layout is visible, whether a footer is appended through a ConcatAdapter, and
 * whether a loading dialog is shown. Header actions and item taps write back to the view model or
 * open other screens, and each sends a click or impression log. viewModel is lateinit and is set
 * in onViewCreated, so the code that reads it expects onViewCreated to have run first.
 */
package com.naver.series.feature.collection.genre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.analytics.integration.onPageView
import com.naver.series.common.ui.footer.CommonFooterAdapter
import com.naver.series.common.ui.footer.FooterParams
import com.naver.series.common.ui.footer.FooterViewModel
import com.naver.series.common.ui.home.parameter.SmallPortraitThumbnailForVerticalListParams
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.core.ui.menu.PopupMenuHelper
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.data.model.common.ListOptions.SortTypeUiState
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.removeItemAnimator
import com.naver.series.feature.collection.genre.adapter.GenreCollectionItemAdapter
import com.naver.series.feature.collection.genre.databinding.FragmentGenreContentsPageBinding
import com.naver.series.feature.collection.genre.viewmodel.GenreContentsViewModel
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.paging.PagingItem
import com.naver.series.paging.PagingScrollDetector
import com.naver.series.paging.PagingState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Hilt fills the three injected fields when the fragment attaches, so they are ready in every
 * lifecycle callback below.
 */
@AndroidEntryPoint
internal class GenreCollectionPageFragment : Hilt_GenreCollectionPageFragment() {

    @Inject
    lateinit var viewModelFactory: GenreContentsViewModel.Factory

    @Inject
    lateinit var clientLogger: ClientLogger

    @Inject
    lateinit var navigator: Navigator

    /**
     * Read on first use from the arguments under "genreCollectionPageParam". If that entry is
     * missing, the first read throws IllegalArgumentException, in either onResume or
     * onViewCreated, whichever comes first.
     */
    private val params by lazy {
        arguments?.getParcelable<GenreCollectionPageParams>("genreCollectionPageParam")
            ?: throw IllegalArgumentException("parameter is null")
    }
    /**
     * The lazy adapters live as long as the fragment, not its view, so they survive view
     * recreation.
     */
    private val concatAdapter by lazy { ConcatAdapter() }
    private var binding by autoCleared<FragmentGenreContentsPageBinding>()
    private lateinit var viewModel: GenreContentsViewModel
    private val itemAdapter by lazy {
        GenreCollectionItemAdapter(
            loadThumbnail = ::loadThumbnail,
            onClickItem = ::onItemClick,
            onImpressionItem = ::onItemImpression,
        )
    }
    /**
     * Scoped to the activity, so footer expansion state is shared with other screens of the same
     * activity.
     */
    private val footerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FooterViewModel::class.java)
    }
    /**
     * Built once, but renderPagingState attaches it only in the Complete state and detaches it in
     * the Loaded state, so the footer appears only after the last page.
     */
    private val footerAdapter by lazy {
        FooterParams(
            footerUrls = footerViewModel.footerUrls,
            getCompanyName = footerViewModel::getCompanyName,
            getBusinessInfo = footerViewModel::getBusinessInfo,
            isFooterExpanded = footerViewModel::isExpanded,
            updateFooterExpansionState = footerViewModel::updateExpansionState,
            onClickWebLink = ::onFooterLinkClick,
            onClickCookiePolicy = ::onCookiePolicyClick,
        ).let(::CommonFooterAdapter)
    }
    /**
     * Uses requireContext, so the first access must happen while the fragment is attached.
     */
    private val loadingDialogManager by lazy { LoadingDialogManager(requireContext()) }

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentGenreContentsPageBinding.inflate(
        inflater,
        container,
        false,
    ).also {
        binding = it
    }.root

    override fun onResume() {
        super.onResume()
        // The when has no else branch, so a new params subtype must be given a page name here.
        // Both the sub-genre and the high-rated adult pages log as "GENRE_DETAIL".
        val loggingName = when (params) {
            is GenreCollectionPageParams.SubGenreCollectionParams -> "GENRE_DETAIL"
            is GenreCollectionPageParams.ExclusiveCollectionParams -> "BRIDGE_EXCLUSIVE"
            is GenreCollectionPageParams.HighRatedAdultCollectionParams -> "GENRE_DETAIL"
        }
        clientLogger.onPageView(
            pageName = loggingName,
            integrationLogList = params.integrationLogList,
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The enum is stored by its name so onViewCreated can rebuild it with valueOf.
        outState.putString("sortingOption", viewModel.sortTypeUiState.name)
        outState.putBoolean("terminationOption", viewModel.terminationOption)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sort resolution example: a saved "STAR_SCORE" becomes STAR_SCORE. An unknown saved name
        // makes valueOf throw, which is caught and turned into null. With no saved state, as on a
        // first open, the value falls back to params.initialSortingOptions. The toggle defaults to
        // false.
        val viewModelFactory = GenreContentsViewModel.provideFactory(
            assistedFactory = viewModelFactory,
            genreCollectionPageParams = params,
            sortingOption = savedInstanceState?.getString("sortingOption", null)
                ?.let { savedOption ->
                    try {
                        SortTypeUiState.valueOf(savedOption)
                    } catch (e: Exception) {
                        null
                    }
                }
                ?: params.initialSortingOptions,
            terminationOption = savedInstanceState
                ?.getBoolean("terminationOption", false)
                ?: false,
        )
        // ViewModelProvider returns any existing view model for this fragment and ignores the
        // factory. The restored options therefore matter only when the view model is new, for
        // example after the process is recreated.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory,
        ).get(GenreContentsViewModel::class.java)

        // Both calls read viewModel, so they must follow its assignment above.
        observeUiState()
        initUi()
    }

    override fun onDestroyView() {
        // The adapters live as long as the fragment, so the list lets go of them with its view.
        // binding is already cleared here, hence the lookup by id.
        view?.findViewById<RecyclerView>(R.id.contents_recycler_view)?.adapter = null
        super.onDestroyView()
    }

    private fun observeUiState() {
        // distinctUntilChanged sits after flowWithLifecycle, so its memory lasts across stop/start
        // cycles. A state that is re-emitted unchanged after a restart is dropped rather than
        // resubmitted. invokeOnCompletion runs whenever the job ends, including the normal
        // cancellation when the view is destroyed, so a visible loading dialog is always dismissed
        // with the view.
        viewModel.stateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach(::renderPagingState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .invokeOnCompletion(::hideLoadingOnError)
    }

    private fun renderPagingState(
        pagingState: PagingState<PagingItem<SmallPortraitThumbnailForVerticalListParams.ContentsItem>>,
    ) {
        when (pagingState) {
            is PagingState.Loaded -> {
                // In the Loaded state more pages remain, so any footer is taken off the end of the
                // list.
                itemAdapter.submitList(pagingState.list)

                binding.layoutEmpty.root.isGone = true
                concatAdapter.removeAdapter(footerAdapter)
            }

            is PagingState.Complete -> {
                itemAdapter.submitList(pagingState.list)
                // Complete can arrive more than once, so this check keeps the footer from being
                // added twice.
                if (concatAdapter.adapters.none { it is CommonFooterAdapter }) {
                    concatAdapter.addAdapter(footerAdapter)
                }

                binding.layoutEmpty.root.isGone = true
            }

            is PagingState.NotInitialized -> {
                // When needInvalidation is true, the current scroll position is kept.
                if (!pagingState.needInvalidation) {
                    binding.contentsRecyclerView.scrollToPosition(0)
                }
            }

            is PagingState.Error -> {
                Timber.e(pagingState.exception)
            }

            is PagingState.Empty -> {
                // Only this branch shows the empty layout. The Loaded and Complete branches hide
                // it again.
                binding.layoutEmpty.root.isVisible = true
            }

            else -> Unit
        }

        // This runs after every state, including the else branch. The dialog is shown only while
        // the state equals PagingState.Loading and is dismissed for any other state.
        loadingDialogManager.showOrDismiss(pagingState == PagingState.Loading)
    }

    /**
     * This is called once per view from initUi. Each view has a new RecyclerView, so scroll
     * listeners do not pile up across view recreation.
     */
    private fun attachPagingScrollDetector() {
        binding.contentsRecyclerView.addOnScrollListener(
            PagingScrollDetector(
                itemAdapter,
                viewModel,
            ),
        )
    }

    private fun initUi() = with(binding) {
        with(contentsRecyclerView) {
            removeItemAnimator()
            concatAdapter.addAdapter(itemAdapter)
            adapter = concatAdapter
        }

        // The header controls are filled from the view model's current values, so restored options
        // show correctly after recreation.
        headerOptions.terminateContainer.isVisible = true
        headerOptions.terminateSwitch.isChecked = viewModel.terminationOption
        // The listener is on the container, so taps anywhere in it flip the switch from code.
        headerOptions.terminateContainer.setOnClickListener(::onTerminateToggle)
        headerOptions.btnSort.text = getString(viewModel.sortTypeUiState.labelResId)
        headerOptions.btnSort.setOnClickListener(::showSortMenu)

        attachPagingScrollDetector()
    }

    private fun onTerminateToggle(view: View) = with(binding) {
        // The new value is the inverse of the switch state. For example, an unchecked switch gives
        // true, which is logged as "true", stored in the view model and then shown on the switch.
        val terminationOption = !headerOptions.terminateSwitch.isChecked
        clientLogger.onClick(
            null,
            "CONTENTS_LIST",
            "FILTER_COMPLETED",
            mapOf(
                "completed" to terminationOption.toString(),
            ),
        )
        viewModel.terminationOption = terminationOption
        headerOptions.terminateSwitch.isChecked = terminationOption

        with(contentsRecyclerView) {
            // This is a one-shot listener. On the list's next layout pass it scrolls to the top
            // and then removes itself, so later layouts keep their position. runCatching swallows
            // any exception thrown by scrollToPosition.
            addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        contentsRecyclerView.removeOnLayoutChangeListener(this)

                        contentsRecyclerView.runCatching {
                            scrollToPosition(0)
                        }
                    }
                },
            )
        }
    }

    private fun showSortMenu(view: View) {
        PopupMenuHelper.show(
            anchorView = view,
            menuList = params.sortingOptions.map { getString(it.labelResId) },
            menuClickCallback = ::onSortSelected,
        )
    }

    private fun onSortSelected(sortOptionIndex: Int) {
        // Example: with options [POPULARITY, STAR_SCORE], picking index 1 sets STAR_SCORE on the
        // button and in the view model, and logs sort_name "SCORE".
        val sortOptionUiState = params.sortingOptions[sortOptionIndex]
        binding.headerOptions.btnSort.text = getString(sortOptionUiState.labelResId)
        viewModel.sortTypeUiState = sortOptionUiState
        // Any sort type not listed here is logged with an empty sort_name.
        val sortName = when (sortOptionUiState) {
            SortTypeUiState.POPULARITY -> "POPULARITY"
            SortTypeUiState.SERVICE_DATE -> "UPDATE"
            SortTypeUiState.STAR_SCORE -> "SCORE"
            SortTypeUiState.NEW_ARRIVAL -> "NEW_ARRIVAL"
            else -> ""
        }
        clientLogger.onClick(
            null,
            "CONTENTS_LIST",
            "SORT",
            mapOf(
                "sort_name" to sortName,
            ),
        )
    }

    private fun loadThumbnail(imageView: ImageView, thumbnailUrl: String?, isBlind: Boolean) {
        // The adult-agreement flag is read from the view model when each thumbnail is bound, so
        // thumbnails that are already bound are not redrawn when it changes.
        imageView.setThumbnail(
            thumbnailUrl = thumbnailUrl,
            defaultThumbnailType = ThumbnailType.SMALL,
            isAppointedRestrictionContents = isBlind,
            agreeAdultAppointed = viewModel.termsAgreementState.value,
        )
    }

    private fun onItemClick(
        view: View,
        id: Int,
        serviceType: ServiceType,
        integrationLogList: List<IntegrationLog>?,
    ) {
        // The item id is passed as "contentsNo" to the contents home screen, and the click is
        // logged after the activity has started.
        startActivity(
            navigator.getIntent(view.context, IntentProvider.UniqueName.CONTENTS_HOME).apply {
                putExtra("contentsNo", id)
            },
        )
        clientLogger.onClick(
            pageName = "CONTENTS_LIST",
            areaName = "ITEM",
            elementName = "ITEM",
            integrationLogList = integrationLogList,
        )
    }

    private fun onItemImpression(
        integrationLogList: List<IntegrationLog>?,
    ) {
        // This only logs the impression and has no effect on the UI.
        clientLogger.onImpression(
            pageName = "CONTENTS_LIST",
            areaName = "ITEM",
            elementName = "ITEM",
            integrationLogList = integrationLogList,
        )
    }

    private fun onFooterLinkClick(url: String?) {
        // The footer URL, which may be null, is passed unchanged to the in-app browser screen.
        navigator.getIntent(
            requireContext(),
            IntentProvider.UniqueName.IN_APP_BROWSER,
        ).apply {
            putExtra(
                "url",
                url,
            )
        }.run(::startActivity)
    }

    private fun onCookiePolicyClick() {
        // The cookie policy screen is opened with AGREEMENT_TYPE set to "ONLY_TERMS".
        navigator.getIntent(
            requireContext(),
            IntentProvider.UniqueName.COOKIE_POLICY,
        ).apply {
            putExtra(
                "AGREEMENT_TYPE",
                "ONLY_TERMS",
            )
        }.run(::startActivity)
    }

    private fun hideLoadingOnError(t: Throwable?) {
        // The throwable is ignored, so the dialog is dismissed on every completion, error or not.
        loadingDialogManager.dismiss()
    }
}
