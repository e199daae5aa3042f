/*
 * Shows the end-of-viewer screen as one RecyclerView whose ConcatAdapter holds one child adapter
 * per section of the loaded UI state, followed by a footer adapter. initObservers collects flows
 * from the activity-scoped EndViewViewModel while the view is at least started. Each distinct
 * loaded state goes through updateAdapters, which reuses child adapters whose types still match
 * their indexes and otherwise rebuilds the whole list. Adapter callbacks come back into the
 * fragment, which logs a click or impression through ClientLogger and then starts a screen via
 * Navigator or calls into the view model. The star score path shows a suspendable dialog, stores
 * the score through the view model and may then offer the induce-rating popup.
 */
package com.naver.series.feature.viewer.common.end

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.advertisement.gfp.GFPAdvertisementView
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.concern.ConcernSuggestionViewModel
import com.naver.series.common.ui.extension.startUriActivity
import com.naver.series.common.ui.inducerating.InduceRatingPopup
import com.naver.series.common.ui.viewer.ViewerResult
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.SuspendableConfirmDialog
import com.naver.series.core.ui.recyclerview.decoration.ItemMarginDecoration
import com.naver.series.data.comment.my.CommentPageId
import com.naver.series.domain.model.comment.CommentTicket
import com.naver.series.domain.model.common.RunningStatus
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.concern.ConcernedState
import com.naver.series.domain.model.concern.ConcernedStatus
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.log.integration.IntegrationLogElementName
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.DialogResult
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.removeAllAdapters
import com.naver.series.extension.android.ui.setViewContent
import com.naver.series.extension.android.ui.showMessageTextAlert
import com.naver.series.extension.android.ui.showToast
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.databinding.FragmentEndViewBinding
import com.naver.series.feature.viewer.common.databinding.LayoutViewerStarRatingBinding
import com.naver.series.feature.viewer.common.end.adapter.EndViewAirsItemToContentsAdapter
import com.naver.series.feature.viewer.common.end.adapter.EndViewAirsUserToContentsAdapter
import com.naver.series.feature.viewer.common.end.adapter.EndViewAuthorToContentsListAdapter
import com.naver.series.feature.viewer.common.end.adapter.EndViewFooterAdapter
import com.naver.series.feature.viewer.common.end.adapter.EndViewGfpAdsViewAdapter
import com.naver.series.feature.viewer.common.end.adapter.EndViewMetaAdapter
import com.naver.series.feature.viewer.common.end.adapter.EndViewRelatedContentsListAdapter
import com.naver.series.feature.viewer.common.end.adapter.EndViewRemindAdapter
import com.naver.series.feature.viewer.common.end.model.EndViewAuthorToContentsListVHParams
import com.naver.series.feature.viewer.common.end.model.EndViewRelatedContentsListVHParams
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.feature.viewer.common.end.model.EndViewUiState
import com.naver.series.feature.viewer.common.view.EndViewRecyclerView
import com.naver.series.navigator.IntentProvider.UniqueName
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.naver.series.domain.model.analytics.IntegrationLog

/**
 * Both view models are obtained with activityViewModels, so their state outlives this fragment's
 * view and is shared with anything else in the same activity that asks for the same types.
 */
@Deprecated("Fragment는 적절하지 않으므로 RecyclerView로 변경")
@AndroidEntryPoint
class EndViewFragment : Hilt_EndViewFragment() {
    /**
     * Builds the intent for every screen this fragment opens. Hilt injects it when the fragment
     * attaches, so it is usable from onCreateView on.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Every call to it in this fragment passes "VIEWER_END" as the first argument, then a section
     * name, an element name and either integration logs or null.
     */
    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Supplies the UI state, network, refresh and concern flows, and receives user actions such as
     * star scores, concern changes, next-volume requests and background clicks.
     */
    private val viewModel: EndViewViewModel by activityViewModels()

    /**
     * Read only for the concerned state; onConcernedStateChanged forwards a CONCERNED status to
     * viewModel.
     */
    private val concernSuggestionViewModel: ConcernSuggestionViewModel by activityViewModels()

    /**
     * Assigned in onCreateView. The view-lifecycle-bound collectors and callbacks that touch it
     * run only while the view exists.
     */
    private var binding: FragmentEndViewBinding by autoCleared()

    /**
     * Created with the fragment, not its view, so child adapters survive a view recreation and
     * updateAdapters can match them again. Its order is section order, with the footer at index
     * sectionUiStateList.size.
     */
    private val concatAdapter = ConcatAdapter()

    /**
     * Registered while the fragment is being constructed, because activity result launchers must
     * be registered before the fragment is created; openComment launches the comment screen
     * through it.
     */
    private val commentActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewLifecycleOwner.lifecycleScope.launch {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentEndViewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The fragment-owned concatAdapter would otherwise keep the destroyed RecyclerView.
        binding.endView.adapter = null
        super.onDestroyView()
    }

    /**
     * The adapter and decorations are set before initObservers, so the first collected state lands
     * in an already configured list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.endView.apply {
            adapter = concatAdapter
            // Positions are counted over the whole ConcatAdapter, not per section. Every item
            // except position 0 gets end_view_item_margin on top.
            addItemDecoration(
                ItemMarginDecoration(
                    requireContext(),
                    topDimenId = R.dimen.end_view_item_margin,
                    filter = this@EndViewFragment::isNotFirstItem
                )
            )
            // Only position 0 gets end_view_top_margin, so the first item never carries both top
            // margins.
            addItemDecoration(
                ItemMarginDecoration(
                    requireContext(),
                    topDimenId = R.dimen.end_view_top_margin,
                    filter = this@EndViewFragment::isFirstItem
                )
            )
            // isLastItem compares against concatAdapter.itemCount, which includes the footer. With
            // 4 items in total, position 3 gets this bottom margin, and position 3 also keeps the
            // item margin from the first decoration.
            addItemDecoration(
                ItemMarginDecoration(
                    requireContext(),
                    bottomDimenId = com.naver.series.feature.viewer.common.R.dimen.end_view_bottom_margin,
                    filter = this@EndViewFragment::isLastItem
                )
            )
            // Taps on the list background go to viewModel.postBackgroundClick, together with the
            // section the view reports.
            onBackgroundClickListener = EndViewRecyclerView.OnBackgroundClickListener(this@EndViewFragment::onBackgroundClick)
            // With no item animator, the in-place setItem updates from updateAdapters redraw
            // without change animations.
            itemAnimator = null
        }

        initObservers()
    }

    /**
     * Builds a transparent dialog with a rating bar. Two local touch points are shared by the
     * listeners and handed to putStarScore when the score is confirmed. The caller awaits the
     * result through showAndAwait.
     */
    private fun createStarRatingDialog(
        context: Context,
        putStarScore: (Int, Pair<Float, Float>?, Pair<Float, Float>?) -> Unit
    ): SuspendableConfirmDialog {
        // Last ACTION_DOWN position on the rating bar, in that view's coordinates; it stays null
        // if the bar was never pressed.
        var pressedTouchPoint: Pair<Float, Float>? = null
        // Set from ACTION_DOWN on the confirm button, which arrives before that button's click; it
        // stays null if the click came without a touch.
        var releasedTouchPoint: Pair<Float, Float>? = null

        return SuspendableConfirmDialog(
            context,
            R.style.Theme_Series_Dialog_Transparent
        ).apply dialog@{
            val newBinding = LayoutViewerStarRatingBinding.inflate(layoutInflater)
            setViewContent(newBinding.root)

            // Copies the current window attributes and changes only the width, so the theme's
            // other window settings are kept. If window is null, the dialog keeps its default
            // width.
            window?.apply {
                val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(attributes)

                layoutParams.apply {
                    width = this@dialog.context.resources.getDimensionPixelSize(R.dimen.popup_dialog_width)
                }
                attributes = layoutParams
            }
            newBinding.apply {
                // Starts the score label from the bar's current progress, before any touch.
                starScore.text = ratingBar.progress.toString()
                // Returning false leaves the touch for the RatingBar to handle. This listener only
                // records the press point and refreshes the label while dragging.
                ratingBar.setOnTouchListener { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            pressedTouchPoint = event.x to event.y
                        }
                        MotionEvent.ACTION_MOVE -> {
                            starScore.text = ratingBar.progress.toString()
                        }
                        else -> {}
                    }
                    false
                }
                ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                    // 0으로 변경을 막는다
                    if (rating == 0f) {
                        ratingBar.progress = 1
                    } else {
                        starScore.text = ratingBar.progress.toString()
                    }
                }
                starScoreCancel.setOnClickListener {
                    NdsEventLogger.eventOnCurrentScreen(
                        "rateCancel"
                    )
                    cancel()
                }
                // Returning false lets the button still dispatch its click after the press point
                // is recorded.
                starScoreConfirm.setOnTouchListener { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            releasedTouchPoint = event.x to event.y
                        }
                        else -> {}
                    }
                    false
                }
                // A progress of 0 is ignored, and the dialog stays open. Otherwise the score is
                // stored through putStarScore, and then the dialog closes.
                starScoreConfirm.setOnClickListener {
                    if (ratingBar.progress == 0) {
                        return@setOnClickListener
                    }
                    NdsEventLogger.eventOnCurrentScreen(
                        "rateOk"
                    )
                    // The score is passed on before closing in both branches. With maxStarScore 8,
                    // a score of 7 goes through dismiss() and a score of 8 through confirm();
                    // openStarScore goes past the dialog only when the result is DialogResult.OK.
                    ratingBar.progress.let { starScore ->
                        putStarScore(starScore, pressedTouchPoint, releasedTouchPoint)
                        if (starScore < maxStarScore) {
                            dismiss()
                        } else {
                            confirm()
                        }
                    }
                }
            }
        }
    }

    /**
     * isTermsAgreed is read once, when updateAdapters creates the adapter. A reused adapter keeps
     * the value it was built with.
     */
    private fun createAuthorContentsParams(): EndViewAuthorToContentsListVHParams {
        return EndViewAuthorToContentsListVHParams(
            agreeAdultAppointed = viewModel.isTermsAgreed(),
            onClickItem = {
                onAuthorContentsClick(it)
            },
            onImpressionItem = {
                onAuthorContentsImpression(it)
            }
        )
    }

    /**
     * Logs the click with the item's own integration logs, then opens the contents home screen.
     */
    private fun onAuthorContentsClick(item: Contents) {
        clientLogger.onClick(
            "VIEWER_END",
            "AUTHOR",
            "ITEM",
            item.integrationLogList
        )

        startActivity(
            navigator.getIntent(requireContext(), UniqueName.CONTENTS_HOME)
                .putExtra("contentsNo", item.totalCount)
        )
    }

    /**
     * Sends an impression log for the author section with the list supplied by the adapter.
     */
    private fun onAuthorContentsImpression(list: List<IntegrationLog>) {
        clientLogger.onImpression(
            "VIEWER_END",
            "AUTHOR",
            "ITEM",
            list
        )
    }

    /**
     * Service type and last-volume flag are taken from the meta section at adapter creation and
     * are not refreshed for a reused adapter.
     */
    private fun createRelatedContentsParams(
        meta: EndViewSectionUiState.MetaSection
    ): EndViewRelatedContentsListVHParams {
        return EndViewRelatedContentsListVHParams(
            agreeAdultAppointed = viewModel.isTermsAgreed(),
            viewerServiceType = meta.serviceType,
            isLastVolume = meta.isLastVolume,
            onClickItem = {
                onRelatedContentsClick(it)
            }
        )
    }

    /**
     * Starts the contents home screen first and logs the click afterwards.
     */
    private fun onRelatedContentsClick(item: Contents) {
        startActivity(
            navigator.getIntent(requireContext(), UniqueName.CONTENTS_HOME)
                .putExtra("contentsNo", item.totalCount)
        )
        clientLogger.onClick(
            "VIEWER_END",
            "RELATED",
            "ITEM",
            item.integrationLogList
        )
    }

    /**
     * Each collector goes through flowWithLifecycle on the view lifecycle and is launched in the
     * view's scope. Collection pauses while the view is stopped and ends when the view is
     * destroyed. onViewCreated calls this once for each view.
     */
    private fun initObservers() {
        viewModel.verticalModeState.flowWithLifecycle(
            viewLifecycleOwner.lifecycle
        ).onEach {
            binding.endView.verticalMode = it
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // distinctUntilChanged sits after flowWithLifecycle, so its memory spans stop and start.
        // Emissions true, true show one toast; true, false, true show three.
        viewModel.concernUpdatedFlow.flowWithLifecycle(
            viewLifecycleOwner.lifecycle
        ).distinctUntilChanged().onEach {
            showToast(
                if (it) com.naver.series.feature.viewer.common.R.string.viewer_end_concern_on_toast
                else com.naver.series.feature.viewer.common.R.string.viewer_end_concern_off_toast
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Only loaded states reach updateAdapters, so other states leave the current adapters on
        // screen. Equal loaded states in a row cause no rebuild.
        viewModel.endViewUiState.filterIsInstance<EndViewUiState.LoadedUiState>()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle).distinctUntilChanged().onEach { state ->
                updateAdapters(state)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // On each refresh, looks up the cached ad view under the service type's name, the same key
        // updateAdapters gives the ad adapter, and retries native ad rendering. A null service
        // type or an absent cache entry does nothing.
        viewModel.viewerRefreshFlow.flowWithLifecycle(
            viewLifecycleOwner.lifecycle
        ).onEach {
            val serviceType = viewModel.serviceTypeState.value
            if (serviceType != null) {
                GFPAdvertisementView.viewCache[serviceType.name]?.apply {
                    retryNativeAdRenderingIfFailed()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Every FAILED emission shows an alert. A SeriesApiException shows its API error message;
        // any other error shows the generic network error string.
        viewModel.networkStateFlow.flowWithLifecycle(
            viewLifecycleOwner.lifecycle
        ).onEach { networkState ->
            if (networkState.status == RunningStatus.FAILED) {
                val message = when (val error = networkState.error) {
                    is SeriesApiException -> {
                        error.apiError.message
                    }
                    else -> {
                        getString(com.naver.series.feature.viewer.common.R.string.network_error_message)
                    }
                }
                AlertDialog.Builder(requireActivity())
                    .showMessageTextAlert(message)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // LiveData observation is tied to the view's lifecycle, so it stops with the view.
        concernSuggestionViewModel.getConcernedStateLiveData().observe(viewLifecycleOwner) { concerned ->
            onConcernedStateChanged(
                concerned
            )
        }
    }

    /**
     * Only CONCERNED is acted on. Any other status leaves the view model's concern suggestion
     * state unchanged.
     */
    private fun onConcernedStateChanged(concerned: ConcernedState) {
        if (concerned.status == ConcernedStatus.CONCERNED) {
            viewModel.applyConcernSuggestionState(true)
        }
    }

    /**
     * Logs the author-info click, then opens the contents introduction screen at tab index 1 for
     * the given contents.
     */
    private fun openContentsIntroduction(
        contentsNo: Int,
        list: List<IntegrationLog>
    ) {
        clientLogger.onClick(
            "VIEWER_END",
            "AUTHOR_INFO",
            "MORE",
            list
        )
        val intent =
            navigator.getIntent(requireContext(), UniqueName.CONTENTS_INTRODUCTION).apply {
                putExtra("contentsNo", contentsNo)
                putExtra("tabIndex", 1)
            }
        intent.startActivity(requireContext())
    }

    /**
     * Logs first, then asks the view model to store the concern setting. The confirming toast
     * comes later from concernUpdatedFlow.
     */
    private fun toggleFavorite(
        contentsNo: Int,
        checked: Boolean,
        list: List<IntegrationLog>
    ) {
        clientLogger.onClick(
            "VIEWER_END",
            "FAVORITE",
            "ITEM",
            list
        )
        viewModel.updateConcernSetting(contentsNo, checked)
    }

    /**
     * Logs, then lets the view model move to the given volume.
     */
    private fun openNextVolume(
        serviceType: ServiceType,
        volume: MetaVolume,
        list: List<IntegrationLog>
    ) {
        clientLogger.onClick(
            "VIEWER_END",
            "EPISODE_NEXT",
            "ITEM",
            list
        )
        // For NOVEL, a fixed location extra is written to the host activity's own intent rather
        // than to a new one, so later reads of that intent see it.
        if (serviceType == ServiceType.NOVEL) {
            requireActivity().intent.putExtra("location", "NBOOKMARK://0/0/")
        }
        viewModel.goToNextVolume(volume)
    }

    /**
     * A type of "BUNDLE" is logged as BUNDLE, and any other value, including an empty one, as
     * EVENT. The URI is then opened through startUriActivity.
     */
    private fun openDeepLink(
        deepLink: String,
        type: String,
        list: List<IntegrationLog>
    ) {
        clientLogger.onClick(
            "VIEWER_END",
            if (type == "BUNDLE") "BUNDLE" else "EVENT",
            "ITEM",
            list
        )
        startUriActivity(deepLink)
    }

    /**
     * Logs the title click with no integration logs, then returns to contents home.
     */
    private fun openContentsHome(contentsNo: Int, isLastVolume: Boolean) {
        clientLogger.onClick(
            "VIEWER_END",
            "TITLE",
            "ITEM",
            null
        )
        navigator.getIntent(requireContext(), UniqueName.CONTENTS_HOME).apply {
            putExtra("contentsNo", contentsNo)
            // CLEAR_TOP with SINGLE_TOP reuses an existing contents home activity in the task and
            // removes the activities above it, instead of stacking a new one.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The viewer result extras carry isLastVolume to the contents home screen.
            putExtras(ViewerResult.createIntent(isLastVolume))
        }.startActivity(requireContext())
        // Closes the host activity after starting the new screen; if the fragment is no longer
        // attached, activity is null and nothing is finished.
        activity?.finish()
    }

    private fun logEpisodeNextImpression(list: List<IntegrationLog>) {
        clientLogger.onImpression(
            "VIEWER_END",
            "EPISODE_NEXT",
            "ITEM",
            list
        )
    }

    /**
     * Uses the same BUNDLE or EVENT choice as openDeepLink, so the impression and click logs of
     * one item share a section name.
     */
    private fun logDeepLinkImpression(type: String, list: List<IntegrationLog>) {
        clientLogger.onImpression(
            "VIEWER_END",
            if (type == "BUNDLE") "BUNDLE" else "EVENT",
            "ITEM",
            list
        )
    }

    private fun isNotFirstItem(view: RecyclerView, position: Int): Boolean {
        return position != 0
    }

    private fun isFirstItem(view: RecyclerView, position: Int): Boolean {
        return position == 0
    }

    /**
     * Compares against the total item count of all child adapters, footer included.
     */
    private fun isLastItem(view: RecyclerView, position: Int): Boolean {
        return position == concatAdapter.itemCount - 1
    }

    private fun onBackgroundClick(it: EndViewRecyclerView.BackgroundClickSection) {
        viewModel.postBackgroundClick(it)
    }

    /**
     * Opens the comment screen through commentActivityLauncher with a page id and ticket built
     * from the service type, contents and volume.
     */
    private fun openComment(
        contentsNo: Int?,
        volumeNo: Int?,
        serviceType: ServiceType?,
        displayVolumeName: String?,
        subtitle: String?,
        list: List<IntegrationLog>,
        elementName: IntegrationLogElementName
    ) {
        // Meta가 없으면 contentsNo/volumeNo를 알 수없음
        if (contentsNo == null || serviceType == null) return

        // Logging happens only after the null check above, so a missing contents number or service
        // type sends no click log.
        clientLogger.onClick(
            "VIEWER_END",
            "COMMENT",
            elementName.name,
            list
        )
        // A detached fragment has no context. The click is already logged at this point, but no
        // screen opens.
        val context = context ?: return

        commentActivityLauncher.launch(
            navigator.getIntent(context, UniqueName.COMMENT).apply {
                // volumeNo may be null here; it is passed to CommentPageId.createPageId as it is.
                putExtra("pageId", CommentPageId.createPageId(serviceType, contentsNo, volumeNo))
                // The ticket id depends only on the service type.
                putExtra("serviceTicketId", CommentTicket.toTicketId(serviceType))
            }
        )
    }

    /**
     * Runs in the fragment's lifecycleScope rather than the view's, so awaiting the dialog and
     * popup survives a view recreation but not the fragment's destruction.
     */
    internal fun openStarScore(
        contentsNo: Int,
        volumeNo: Int,
        list: List<IntegrationLog>
    ) {
        lifecycleScope.launch {
            clientLogger.onClick(
                "VIEWER_END",
                "STAR_SCORE",
                "ITEM",
                list
            )

            // A touch point that was never recorded is sent as (-1f, -1f), so putStarScore always
            // receives both pairs.
            val dialogResult =
                createStarRatingDialog(requireActivity()) { starIndex, start, end ->
                    viewModel.putStarScore(
                        contentsNo,
                        volumeNo,
                        starIndex,
                        start ?: (-1f to -1f),
                        end ?: (-1f to -1f)
                    )
                }.showAndAwait()

            if (dialogResult != DialogResult.OK) return@launch

            // Read before the suspending first() below, so the values are those current when the
            // dialog closed.
            val induceRatingProperties = viewModel.inducedRatingProperties
            // first() suspends until the service type flow emits once.
            val serviceType = viewModel.serviceTypeFlow.first()
            // Only NOVEL and COMIC reach the popup. NOVEL yields the screen name
            // "viewer_novel_lastpage"; any other type ends here.
            val suffix = when (serviceType) {
                ServiceType.NOVEL -> "novel"
                ServiceType.COMIC -> "comic"
                else -> { return@launch }
            }

            val induceResult = InduceRatingPopup.showIfCan(
                activity = requireActivity(),
                screenName = "viewer_${suffix}_lastpage",
                category = "rate",
                isFullVersion = induceRatingProperties.isFullVersion,
                lastRatingInducedTime = induceRatingProperties.lastRatingInducedTime
            )

            // Both Cancel and Ok record a new last induce time. CannotShow leaves the stored time
            // unchanged, so a later score can try again.
            when (induceResult) {
                InduceRatingPopup.Result.Cancel,
                InduceRatingPopup.Result.Ok -> {
                    viewModel.updateLastInduceRatingTime()
                }
                InduceRatingPopup.Result.CannotShow -> {
                    // do nothing
                }
            }
        }
    }

    private fun reloadData() {
        viewModel.viewerRefresh()
    }

    /**
     * Two passes: the first decides whether the existing child adapters can be kept, and the
     * second fills every index, reusing or creating adapters, before the footer is placed after
     * the last section.
     */
    private fun updateAdapters(
        uiState: EndViewUiState.LoadedUiState
    ) {
        // Sets the off-screen view cache to the number of sections.
        binding.endView.setItemViewCacheSize(uiState.sectionUiStateList.size)

        // 한번에 모두 업데이트 필요한 경우 초기화
        uiState.sectionUiStateList.mapIndexed { index, sectionUiState ->
            concatAdapter.adapters.getOrNull(index)?.let {
                when (sectionUiState) {
                    is EndViewSectionUiState.MetaSection -> it is EndViewMetaAdapter
                    is EndViewSectionUiState.RemindSection -> it is EndViewRemindAdapter
                    is EndViewSectionUiState.AdSection -> it is EndViewGfpAdsViewAdapter
                    is EndViewSectionUiState.AuthorsOtherContentsSection -> it is EndViewAuthorToContentsListAdapter
                    is EndViewSectionUiState.RelatedContentsSection -> it is EndViewRelatedContentsListAdapter
                    is EndViewSectionUiState.AirsItemToContentsSection -> it is EndViewAirsItemToContentsAdapter
                    is EndViewSectionUiState.AirsUserToContentsSection -> it is EndViewAirsUserToContentsAdapter
                }
            } ?: false
        }.all {
            // all() on an empty section list is true, so then only the size check below decides.
            // For example, [Meta, Ad, Footer] against sections [Meta] passes every type check, but
            // 3 > 1 + 1, so everything is removed.
            it
        }.also {
            // Adapters are reused only when every section index already holds an adapter of the
            // matching type. One missing or mismatched index, or adapters left past the footer's
            // index, removes all adapters, including the footer, and the loop below then rebuilds
            // them in order from index 0.
            if (!it || concatAdapter.adapters.size > uiState.sectionUiStateList.size + 1) {
                concatAdapter.removeAllAdapters()
            }
        }

        // After a full removal, inserting at each index in ascending order places every new
        // adapter at the end. Without removal, each as? cast finds the kept adapter at its index.
        uiState.sectionUiStateList.forEachIndexed { index, sectionUiState ->
            when (sectionUiState) {
                is EndViewSectionUiState.MetaSection -> {
                    (concatAdapter.adapters.getOrNull(index) as? EndViewMetaAdapter
                        ?: EndViewMetaAdapter(
                            lifecycleScope = viewLifecycleOwner.lifecycleScope,
                            onClickStarScore = { contentsNo, volumeNo, integrationLogList ->
                                contentsNo?.let {
                                    // The score dialog opens only when the meta section supplies a
                                    // contents number. The other nullable callbacks below skip
                                    // their action on null in the same way.
                                    openStarScore(
                                        it,
                                        volumeNo,
                                        integrationLogList
                                    )
                                }
                            },
                            onClickComment = { contentsNo, volumeNo, serviceType, displayVolumeName, subtitle, integrationLogList, elementName ->
                                openComment(
                                    contentsNo,
                                    volumeNo,
                                    serviceType,
                                    displayVolumeName,
                                    subtitle,
                                    integrationLogList,
                                    elementName
                                )
                            },
                            onClickNextVolume = { volume, logList ->
                                openNextVolume(sectionUiState.serviceType, volume, logList)
                            },
                            onClickConcern = { contentsNo, checked, integrationLogList ->
                                contentsNo?.let { toggleFavorite(it, checked, integrationLogList) }
                            },
                            onClickRelatedInfo = { url, source, logList ->
                                url?.let { openDeepLink(it, source, logList) }
                            },
                            onClickTitle = { contentsNo, isLastVolume ->
                                contentsNo?.let { openContentsHome(it, isLastVolume) }
                            },
                            onClickAuthor = { contentsNo, integrationLogList ->
                                contentsNo?.let { openContentsIntroduction(it, integrationLogList) }
                            },
                            onClickReloadNetwork = {
                                reloadData()
                            },
                            onImpressionNextVolume = { logList ->
                                logEpisodeNextImpression(
                                    logList
                                )
                            },
                            onImpressionRelatedInfo = { type, logList ->
                                logDeepLinkImpression(type, logList)
                            },
                            volumeUnitName = uiState.volumeUnitName
                        ).also {
                            concatAdapter.addAdapter(index, it)
                        }).apply {
                            // New and reused adapters both get the current section through
                            // setItem, so the meta content always follows the latest state.
                            setItem(sectionUiState)
                    }
                }
                is EndViewSectionUiState.AdSection -> {
                    (concatAdapter.adapters.getOrNull(index) as? EndViewGfpAdsViewAdapter
                        ?: EndViewGfpAdsViewAdapter(
                            key = uiState.serviceType.name,
                            adsParameter = sectionUiState.data.entries.associate { (key, value) -> key.toString() to value.toString() },
                            platformType = sectionUiState.platformType,
                            versionName = sectionUiState.versionName,
                            videoAutoPlayBehavior = uiState.videoAutoPlayBehavior,
                            getAdvertiseInAppWebViewActivityIntent = { url -> createAdWebViewIntent(url) }
                        ).also {
                            concatAdapter.addAdapter(index, it)
                        }).apply {
                        setAdsParameter(sectionUiState.data.entries.associate { (key, value) -> key.toString() to value.toString() })
                        setVideoAutoPlayBehavior(uiState.videoAutoPlayBehavior)
                    }
                }
                is EndViewSectionUiState.AuthorsOtherContentsSection -> {
                    (concatAdapter.adapters.getOrNull(index) as? EndViewAuthorToContentsListAdapter
                        ?: EndViewAuthorToContentsListAdapter(
                            createAuthorContentsParams()
                        ).also {
                            concatAdapter.addAdapter(index, it)
                        }).setItem(sectionUiState)
                }
                is EndViewSectionUiState.RelatedContentsSection -> {
                    // The adapter takes its parameters from the first MetaSection in the list.
                    // When the list holds no MetaSection, no adapter is added for this section.
                    uiState.sectionUiStateList.filterIsInstance<EndViewSectionUiState.MetaSection>()
                        .getOrNull(0)?.let {
                        (concatAdapter.adapters.getOrNull(index) as? EndViewRelatedContentsListAdapter
                            ?: EndViewRelatedContentsListAdapter(
                                createRelatedContentsParams(it)
                            ).also {
                                concatAdapter.addAdapter(index, it)
                            }).setItem(sectionUiState)
                    }
                }
                is EndViewSectionUiState.AirsItemToContentsSection -> {
                    (concatAdapter.adapters.getOrNull(index) as? EndViewAirsItemToContentsAdapter
                        ?: EndViewAirsItemToContentsAdapter(
                            agreeAdultAppointed = viewModel.isTermsAgreed(),
                            onClickItem = { contentsNo, integrationLogList ->
                                openItemToItemContents(contentsNo, integrationLogList.orEmpty())
                            },
                            onImpressionItem = { integrationLogList ->
                                logItemToItemImpression(integrationLogList.orEmpty())
                            },
                            onClickMore = {
                                logItemToItemMore()
                            }
                        ).also {
                            concatAdapter.addAdapter(index, it)
                        }).setItem(sectionUiState)
                }
                is EndViewSectionUiState.AirsUserToContentsSection -> {
                    (concatAdapter.adapters.getOrNull(index) as? EndViewAirsUserToContentsAdapter
                        ?: EndViewAirsUserToContentsAdapter(
                            agreeAdultAppointed = viewModel.isTermsAgreed(),
                            onClickItem = { contentsNo ->
                                openRelatedContents(contentsNo)
                            }
                        ).also {
                            concatAdapter.addAdapter(index, it)
                        }).setItem(sectionUiState)
                }
                is EndViewSectionUiState.RemindSection -> {
                    (concatAdapter.adapters.getOrNull(index) as? EndViewRemindAdapter
                        ?: EndViewRemindAdapter(
                            agreeAdultAppointed = viewModel.isTermsAgreed(),
                            clientLogger = clientLogger,
                            navigator = navigator
                        ).also {
                            concatAdapter.addAdapter(index, it)
                        }).setItem(sectionUiState)
                }
            }
        }

        // 모든 section을 추가한 후에 footer 추가
        val footerIndex = uiState.sectionUiStateList.size
        (concatAdapter.adapters.getOrNull(footerIndex) as? EndViewFooterAdapter
            ?: EndViewFooterAdapter {
                openFooterMoreContents(uiState)
            }.also {
                concatAdapter.addAdapter(footerIndex, it)
            })
    }

    /**
     * Passed to the ad adapter, which opens ad links in the in-app web view screen through this
     * intent.
     */
    private fun createAdWebViewIntent(url: String): Intent {
        return navigator.getIntent(requireContext(), UniqueName.ADVERTISE_IN_APP_WEB_VIEW)
            .apply {
                putExtra("url", url)
            }
    }

    /**
     * Logs the item-to-item click with its logs, then opens contents home for the chosen contents
     * number.
     */
    private fun openItemToItemContents(
        contentsNo: Int,
        list: List<IntegrationLog>
    ) {
        clientLogger.onClick(
            "VIEWER_END",
            "ITEM_TO_ITEM",
            "ITEM",
            list
        )

        val intent =
            navigator.getIntent(requireContext(), UniqueName.CONTENTS_HOME)
                .putExtra("contentsNo", contentsNo)
        intent.startActivity(requireContext())
    }

    private fun logItemToItemImpression(list: List<IntegrationLog>) {
        clientLogger.onImpression(
            "VIEWER_END",
            "ITEM_TO_ITEM",
            "ITEM",
            list
        )
    }

    /**
     * Only logs the "more" click, with no integration logs; it starts no screen.
     */
    private fun logItemToItemMore() {
        clientLogger.onClick(
            "VIEWER_END",
            "ITEM_TO_ITEM",
            "MORE",
            null
        )
    }

    /**
     * Opens contents home for the item without sending a click log.
     */
    private fun openRelatedContents(contentsNo: Int) {
        val intent =
            navigator.getIntent(requireContext(), UniqueName.CONTENTS_HOME)
                .putExtra("contentsNo", contentsNo)
        intent.startActivity(requireContext())
    }

    /**
     * Like openContentsHome but without a click log. The last-volume flag comes from the state's
     * meta section and is false when there is none.
     */
    private fun openFooterMoreContents(state: EndViewUiState.LoadedUiState) {
        navigator.getIntent(requireContext(), UniqueName.CONTENTS_HOME).apply {
            putExtra("contentsNo", state.contentsNo)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtras(
                ViewerResult.createIntent(
                    state.metaSection?.isLastVolume ?: false
                )
            )
        }.startActivity(requireContext())
        activity?.finish()
    }

    companion object {
        /**
         * createStarRatingDialog compares the confirmed score against this value to choose between
         * dismiss() and confirm().
         */
        private const val maxStarScore = 8
    }
}
