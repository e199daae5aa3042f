/*
 * Shows one event's detail page: a RecyclerView of event sections with a footer adapter added on
 * first load, a Compose participation button, and an error banner. EventDetailViewModel, scoped to
 * this fragment, exposes the page state and the outcomes of ticket, cookie and participation calls
 * as flows. Each flow is collected on the view lifecycle scope and routed to applyLoadedUiState or
 * showError. The activity-scoped EventDetailListViewModel holds the event id list, whose size
 * decides whether the closed-event text points to other events and whether an error closes the
 * activity. Adapter callbacks route banner clicks to internal schemes, ticket buttons to
 * participation and a rating prompt, and content taps to contents home.
 */
package com.naver.series.home.content.event.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import com.bumptech.glide.Glide
import com.naver.series.R
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.analytics.integration.onPageView
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.dialog.OSNotificationSettings
import com.naver.series.common.ui.extension.openUri
import com.naver.series.common.ui.extension.sendBrazeCustomEvents
import com.naver.series.common.ui.footer.FooterParams
import com.naver.series.common.ui.footer.FooterViewModel
import com.naver.series.common.ui.inducerating.InduceRatingPopup
import com.naver.series.common.ui.push.EventPushDialogProcessViewModel
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.core.architecture.usecase.succeeded
import com.naver.series.core.exception.CookieTermsAgreeRequiredException
import com.naver.series.domain.exception.event.RandomEventParticipationException
import com.naver.series.core.exception.ServiceOperationError
import com.naver.series.core.exception.TicketEventParticipationException
import com.naver.series.databinding.EventDetailPageBinding
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.event.EventDetailContents
import com.naver.series.extension.fromHtml
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.showBlockingMessage
import com.naver.series.extension.android.ui.showBlockingTextMessage
import com.naver.series.extension.android.ui.showMessageTextAlert
import com.naver.series.extension.android.ui.showToastText
import com.naver.series.home.content.event.detail.adapter.EventDetailFooterAdapter
import com.naver.series.home.content.event.detail.adapter.EventDetailPageSectionAdapter
import com.naver.series.home.content.event.detail.scheme.InternalUriScheme
import com.naver.series.home.content.event.detail.uistate.EventDetailUiState
import com.naver.series.home.content.event.detail.uistate.EventSectionUiState
import com.naver.series.home.content.event.detail.viewmodel.EventDetailListViewModel
import com.naver.series.home.content.event.detail.viewmodel.EventDetailViewModel
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.web.InAppBrowserActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 이벤트 상세 뷰.
 */
@AndroidEntryPoint
class EventDetailPageFragment : Hilt_EventDetailPageFragment(R.layout.event_detail_page) {
    /**
     * Scoped to this fragment, while the list and push view models below are shared with every
     * fragment of the same activity.
     */
    internal val eventDetailViewModel: EventDetailViewModel by viewModels()
    private val eventDetailListViewModel: EventDetailListViewModel by activityViewModels()
    private val eventPushDialogProcessViewModel: EventPushDialogProcessViewModel by activityViewModels()
    private val footerViewModel: FooterViewModel by viewModels()
    private var binding: EventDetailPageBinding by autoCleared()
    /**
     * Created in initEventDetailRecyclerView; applyLoadedUiState reads it, so the adapter must
     * exist before any state is collected.
     */
    private lateinit var sectionAdapter: EventDetailPageSectionAdapter

    @Inject
    lateinit var clientLogger: ClientLogger

    @Inject
    lateinit var navigator: Navigator

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * activity result API requires. On return from contents home the participation status is
     * refreshed whatever the result code.
     */
    internal val contentsHomeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            eventDetailViewModel.updateEventParticipationStatus()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EventDetailPageBinding.bind(view)
        // The adapter is set up before subscribing, because a loaded state arriving at once would
        // otherwise reach an uninitialized sectionAdapter.
        initEventDetailRecyclerView()
        subscribeViewModels()
        with(binding.composeView) {
            // The composition follows the view's lifecycle, so it is disposed when the view is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle))
            setContent {
                SeriesTheme {
                    // The Compose button gets this fragment and its root view, so it shares the
                    // same view models as the list.
                    EventDetailPageFragmentOnViewCreatedParticipation(
                        this@EventDetailPageFragment,
                        view
                    ).renderParticipationButton()
                }
            }
        }
        // Called last, after the state flow is already being collected.
        logPageViewOnResume()
    }

    private fun subscribeViewModels() {
        // flowWithLifecycle collects only while the view is at least STARTED, cancelling and
        // restarting the collection as the view stops and restarts. Loading draws nothing, so the
        // previous content stays visible.
        eventDetailViewModel.eventDetailUiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiState ->
                when (uiState) {
                    is EventDetailUiState.Loading -> Unit
                    is EventDetailUiState.LoadedEventDetailUiState -> {
                        applyLoadedUiState(uiState)
                    }
                    is EventDetailUiState.LoadFailure -> {
                        showError(uiState.error)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewLifecycleOwner.lifecycleScope.launch {
            // Uses the fragment's lifecycle rather than the view's, but it runs in the view scope,
            // so it stops when the view is destroyed. The current time is refreshed each time the
            // fragment returns to RESUMED.
            this@EventDetailPageFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                eventDetailViewModel.updateCurrentTime()
            }
        }

        // A successful ticket participation shows a toast with the server message. An error goes
        // to showError with the default, so it may close the activity.
        eventDetailViewModel.ticketEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { dataResult ->
                when {
                    dataResult.succeeded() -> {
                        showToastText(dataResult.requireData().message)
                    }
                    dataResult is DataResult.Error -> {
                        showError(dataResult.exception)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Participation errors pass false, so they never finish the activity, whatever the number
        // of events.
        eventDetailViewModel.participateErrorFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { error ->
                showError(error, false)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // A successful cookie event shows its message in an alert. It then sends Braze custom
        // events only when the result carries a non-null list.
        eventDetailViewModel.cookieEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { dataResult ->
                when {
                    dataResult.succeeded() -> {
                        AlertDialog.Builder(requireContext())
                            .showMessageTextAlert(dataResult.requireData().message)
                        dataResult.requireData().brazeEventList?.let { brazeEvents ->
                            requireContext().sendBrazeCustomEvents(brazeEvents)
                        }
                    }
                    dataResult is DataResult.Error -> {
                        showError(dataResult.exception)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initEventDetailRecyclerView() {
        with(binding.rvEventDetail) {
            sectionAdapter = EventDetailPageSectionAdapter(
                onClickBanner = ::handleBannerClick,
                onClickTicketButton = ::handleTicketEvent,
                onImpressionContents = ::logImpression,
                onClickContents = ::openContentsHome,
                glideRequestManager = Glide.with(requireContext()),
                lifecycleScope = viewLifecycleOwner.lifecycleScope
            )
            // Wrapped in a ConcatAdapter so the footer adapter can be inserted after the sections
            // once data is loaded.
            adapter = ConcatAdapter(sectionAdapter)
            // With no item animator, list submissions apply without change animations.
            itemAnimator = null
        }
    }

    private fun applyLoadedUiState(uiState: EventDetailUiState.LoadedEventDetailUiState) {
        sectionAdapter.setEditMode(uiState.isAdultCert)
        sectionAdapter.submitList(uiState.sectionList)
        (binding.rvEventDetail.adapter as ConcatAdapter).run {
            // The footer is inserted at index 1 only when that slot is not already a footer, so
            // repeated loaded states never add a second one.
            if (adapters.getOrNull(1) is EventDetailFooterAdapter == false) {
                addAdapter(
                    1,
                    EventDetailFooterAdapter(
                        FooterParams(
                            footerUrls = footerViewModel.footerUrls,
                            getCompanyName = footerViewModel::getCompanyName,
                            getBusinessInfo = footerViewModel::getBusinessInfo,
                            isFooterExpanded = footerViewModel::isExpanded,
                            updateFooterExpansionState = footerViewModel::updateExpansionState,
                            onClickWebLink = { openFooterUrl(it) },
                            onClickCookiePolicy = { openCookiePolicy() }
                        )
                    )
                )
            }
        }
        var errorMessage: String? = null
        // The server error message wins over the closed state. If neither applies the container is
        // hidden and the text is left untouched.
        if (!uiState.eventErrorMessage.isNullOrEmpty()) { // 이벤트 상태 에러 메시지 표시
            binding.errorMessageContainer.visibility = View.VISIBLE
            errorMessage = getString(R.string.text_bold_wrapper, uiState.eventErrorMessage)
        } else if (!uiState.eventOpened) { // 종료된 이벤트
            binding.errorMessageContainer.visibility = View.VISIBLE
            errorMessage = getString(R.string.event_detail_closed)
        } else {
            binding.errorMessageContainer.visibility = View.GONE
        }

        if (errorMessage != null) {
            // With a null list the size counts as 0. With, for example, 3 events the closed text
            // gets the invitation to visit others appended; with 1 it is shown as is.
            if ((eventDetailListViewModel.eventIdList.value?.size ?: 0) > 1) {
                // Event 가 1개가 아니라면
                errorMessage += getString(R.string.event_detail_closed_visit_others)
                binding.errorMessage.text = errorMessage.fromHtml()
            } else {
                binding.errorMessage.text = errorMessage.fromHtml()
            }
        }
    }

    private fun openFooterUrl(url: String) {
        val intent = InAppBrowserActivity.createIntent(requireContext(), url)
        startActivity(intent)
    }

    private fun openCookiePolicy() {
        // Starts the policy screen with AGREEMENT_TYPE set to ONLY_TERMS, unlike the showError
        // path, which starts the same activity with no extras.
        startActivity(
            Intent(requireContext(), CookiePolicyAgreeActivity::class.java)
                .putExtra("AGREEMENT_TYPE", "ONLY_TERMS")
        )
    }

    /**
     * 이벤트 상세에서 알람 허용 설정값 동기화.
     */
    private fun syncNotificationSetting() {
        // The system's push permission is read at click time and copied into the shared push view
        // model.
        val isNotificationAllow = OSNotificationSettings.isEnablePushFromSystem(requireContext())
        eventPushDialogProcessViewModel.enableEventPush(isNotificationAllow)
    }

    private fun handleBannerClick(section: EventSectionUiState.BannerSectionUiState) {
        runCatching {
            // A null appScheme or a parse failure yields null, so the click does nothing.
            section.appScheme?.let { Uri.parse(it) }
        }.getOrNull()?.let { eventSchemeUri ->
            when (InternalUriScheme.findByUri(eventSchemeUri)) {
                InternalUriScheme.COOKIE_EVENT -> {
                    handleEventSchemeUri(eventSchemeUri)
                }
                InternalUriScheme.ALARM_ENABLE -> {
                    syncNotificationSetting()
                }
                else -> {
                    requireActivity().openUri(eventSchemeUri)
                }
            }
        }
    }

    private fun handleEventSchemeUri(schemeUri: Uri) {
        val queryParameter = schemeUri.getQueryParameter("eventNo")
        // A missing eventNo yields null silently. A non-numeric value, for example "abc", throws,
        // is logged, and nothing is joined.
        runCatching { queryParameter?.toLong() }
            .onFailure { Timber.e("invalid parameter. eventNo=$queryParameter") }
            .getOrNull()
            ?.let { eventNo -> eventDetailViewModel.participateCookieEvent(eventNo) }
    }

    private fun openContentsHome(contentsNo: Int, integrationLogList: List<IntegrationLog>?) {
        // The click is logged before navigation, with the same area and element names that
        // logImpression uses.
        clientLogger.onClick(
            areaName = "CONTENTS_LIST",
            elementName = "ITEM",
            integrationLogList = integrationLogList
        )
        contentsHomeLauncher.launch(
            navigator.getIntent(requireContext(), IntentProvider.UniqueName.CONTENTS_HOME)
                .putExtra("contentsNo", contentsNo)
        )
    }

    private fun handleTicketEvent(content: EventDetailContents) {
        // A content with no ticket does nothing. Otherwise participation is requested first and
        // the rating prompt runs afterwards in its own coroutine.
        content.ticket?.also { ticket ->
            eventDetailViewModel.participateTicketEvent(ticket)
            viewLifecycleOwner.lifecycleScope.launch {
                val properties = eventDetailViewModel.induceRatingProperties
                // Only novel and comic contents can show the rating prompt; any other service type
                // leaves the coroutine before the popup.
                val area = when (content.serviceType) {
                    ServiceType.NOVEL -> "novel_event_end"
                    ServiceType.COMIC -> "comic_event_end"
                    else -> return@launch
                }
                val result = InduceRatingPopup.showIfCan(
                    requireActivity(),
                    area,
                    "event",
                    properties.isFullVersion,
                    properties.lastRatingInducedTime
                )
                // Both Cancel and Ok mean the popup was shown, so the induce time is stored;
                // CannotShow leaves it unchanged.
                when (result) {
                    InduceRatingPopup.Result.Cancel,
                    InduceRatingPopup.Result.Ok -> eventDetailViewModel.updateLastInduceRatingTime()
                    InduceRatingPopup.Result.CannotShow -> Unit
                }
            }
        }
    }

    private fun logImpression(integrationLogList: List<IntegrationLog>?) {
        clientLogger.onImpression(
            areaName = "CONTENTS_LIST",
            elementName = "ITEM",
            integrationLogList = integrationLogList
        )
    }

    /**
     * 이벤트 오류와 관련한 예외 처리.
     *
     * @param shouldFinish 이벤트가 1개 이하일 때 오류 확인 후 액티비티를 종료할지 여부.
     */
    private fun showError(error: Throwable, shouldFinish: Boolean = true) {
        Timber.e(error)
        activity?.run {
            // run is inline, so this return leaves showError itself: nothing is shown once the
            // activity is finishing or destroyed.
            if (isFinishing || isDestroyed) {
                Timber.w("Activity is not in a valid state.")
                return
            }
        }
        // Finishing needs both the caller's flag and at most one event. For example, with 2 events
        // an error never closes the activity, even with the default true.
        val shouldFinish = ((eventDetailListViewModel.eventIdList.value?.size ?: 0) <= 1) && shouldFinish
        activity?.also { activity ->
            when (error) {
                is CookieTermsAgreeRequiredException -> {
                    // A terms-agreement error opens the cookie policy screen and never finishes
                    // the activity.
                    Intent(activity, CookiePolicyAgreeActivity::class.java).startActivity(activity)
                }
                is ServiceOperationError -> {
                    // A ServiceOperationError without a message shows no dialog and never
                    // finishes.
                    error.errorMessage?.let { errorMessage ->
                        AlertDialog.Builder(requireContext()).showBlockingTextMessage(errorMessage) {
                            finishOnUnhandledError(error, shouldFinish, activity)
                        }
                    }
                }
                else -> {
                    // Any other error shows the generic network alert, and its callback finishes
                    // the activity only when shouldFinish holds.
                    AlertDialog.Builder(requireContext()).showBlockingMessage(R.string.network_error_alert) {
                        finishIfRequested(shouldFinish, activity)
                    }
                }
            }
        }
    }

    /**
     * 참여 관련 에러를 제외한 에러에 한해서 액티비티 종료.
     */
    private fun finishOnUnhandledError(
        error: ServiceOperationError,
        shouldFinish: Boolean,
        activity: FragmentActivity
    ) {
        // Random and ticket participation failures keep the activity open even when shouldFinish
        // is true; every other service error may close it.
        val result = when (error) {
            is RandomEventParticipationException -> false
            is TicketEventParticipationException -> false
            else -> true
        }
        if (result && shouldFinish) {
            activity.finish()
        }
    }

    private fun finishIfRequested(
        shouldFinish: Boolean,
        activity: FragmentActivity
    ) {
        if (shouldFinish) {
            activity.finish()
        }
    }

    /**
     * 뷰가 RESUMED 상태가 될 때마다 페이지뷰를 기록한다.
     */
    private fun logPageViewOnResume() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // On each resume this waits for the first loaded state, suspending while still
                // loading, so exactly one page view is logged per resume, with that state's logs.
                val uiState = eventDetailViewModel.eventDetailUiStateFlow
                    .filterIsInstance<EventDetailUiState.LoadedEventDetailUiState>()
                    .first()
                clientLogger.onPageView(
                    "EVENT_DETAIL",
                    integrationLogList = uiState.integrationLogList,
                )
            }
        }
    }

    companion object
}
