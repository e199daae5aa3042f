/*
 * Shows the detail page of one event as a list of sections followed by a footer, with a banner
 * when the event is closed or carries an error message. The event id from the arguments goes to
 * the fragment-scoped view model once the view is resumed; its flows then drive binding,
 * participation results and error dialogs. An activity-scoped list view model holds the ids of all
 * events in the same activity and the current one. Its size decides the "visit others" text,
 * whether errors close the activity, and how impressions are logged. Banner and ticket clicks call
 * participation methods on the view model and send analytics events.
 */
package com.naver.series.home.novel.event.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import com.naver.series.R
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.analytics.AdjustEventModelHelper
import com.naver.series.architecture.DataResult
import com.naver.series.architecture.succeeded
import com.naver.series.architecture.succeededData
import com.naver.series.common.ui.dialog.OSNotificationSettings
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.data.model.cookie.CookieTermsAgreeRequiredException
import com.naver.series.databinding.EventDetailPageBinding
import com.naver.series.domain.exception.ServiceOperationError
import com.naver.series.domain.exception.event.RandomEventParticipationException
import com.naver.series.domain.exception.event.TicketEventParticipationException
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.event.EventDetailContents
import com.naver.series.extension.TAG
import com.naver.series.extension.autoCleared
import com.naver.series.extension.fromHtml
import com.naver.series.extension.sendBrazeCustomEvent
import com.naver.series.extension.startActivity
import com.naver.series.extension.startUriActivity
import com.naver.series.extension.toast
import com.naver.series.footer.FooterViewModel
import com.naver.series.home.novel.event.EventPushDialogProcessViewModel
import com.naver.series.home.novel.event.detail.adapter.EventDetailFooterAdapter
import com.naver.series.home.novel.event.detail.adapter.EventDetailPageSectionAdapter
import com.naver.series.home.novel.event.detail.scheme.InternalUriScheme
import com.naver.series.home.novel.event.detail.uistate.EventDetailUiState
import com.naver.series.home.novel.event.detail.uistate.EventSectionUiState
import com.naver.series.home.novel.event.detail.viewmodel.EventDetailListViewModel
import com.naver.series.home.novel.event.detail.viewmodel.EventDetailViewModel
import com.naver.series.inducerating.InduceRatingPopup
import com.naver.series.recommend.model.EventId
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class EventDetailPageFragment : Hilt_EventDetailPageFragment(R.layout.event_detail_page) {

    /**
     * Cleared together with the view, so it may only be read between onViewCreated and
     * onDestroyView.
     */
    private var binding by autoCleared<EventDetailPageBinding>()

    /**
     * Read lazily from the "eventId" argument; if it is missing this stays null and the view model
     * is never given an id by this fragment.
     */
    private val eventId: EventId? by lazy {
        arguments?.getParcelable("eventId")
    }

    private val eventDetailViewModel: EventDetailViewModel by viewModels()
    /**
     * Shared by every event page in the activity; the size of its eventIdList separates
     * single-event from multi-event behaviour below.
     */
    private val eventDetailListViewModel: EventDetailListViewModel by activityViewModels()
    private val eventPushDialogProcessViewModel: EventPushDialogProcessViewModel by activityViewModels()
    private val footerViewModel: FooterViewModel by viewModels()
    /**
     * Assigned in initEventDetailRecyclerView, which must run before any state reaches
     * bindUiState.
     */
    private lateinit var sectionAdapter: EventDetailPageSectionAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EventDetailPageBinding.bind(view)
        // Order matters: the binding must exist before the adapters are attached, and the section
        // adapter must be set before subscriptions can deliver a loaded state.
        initEventDetailRecyclerView()
        subscribeViewModels()

        // Waits until the view is resumed, then hands the id over once per view creation.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            eventId?.let { it ->
                eventDetailViewModel.setEventId(it)
            }
        }
    }

    private fun bindUiState(uiState: EventDetailUiState.LoadedEventDetailUiState) {
        sectionAdapter.run {
            submitList(uiState.sectionList)
        }

        var errorMessage: String? = null
        val concatAdapter = binding.rvEventDetail.adapter as ConcatAdapter
        // The footer is inserted at index 1, after the section adapter, only the first time; later
        // state emissions see it there and skip adding another.
        if (concatAdapter.adapters.getOrNull(1) !is EventDetailFooterAdapter) {
            concatAdapter.addAdapter(
                1,
                EventDetailFooterAdapter(
                    footerUrls = footerViewModel.footerUrls,
                    getCompanyName = footerViewModel::getCompanyName,
                    getBusinessInfo = footerViewModel::getBusinessInfo,
                    isFooterExpanded = footerViewModel::isExpanded,
                    updateFooterExpansionState = footerViewModel::updateExpansionState,
                ),
            )
        }

        // An explicit error message wins and is wrapped in the bold string; otherwise a closed
        // event shows the closed text; an open event without a message hides the container.
        if (!uiState.eventErrorMessage.isNullOrEmpty()) {
            binding.errorMessageContainer.visibility = View.VISIBLE
            errorMessage = getString(R.string.text_bold_wrapper, uiState.eventErrorMessage)
        } else if (uiState.eventOpened.not()) {
            binding.errorMessageContainer.visibility = View.VISIBLE
            errorMessage = getString(R.string.event_detail_closed)
        } else {
            binding.errorMessageContainer.visibility = View.GONE
        }

        // The elvis binds tighter than the comparison, so a null list counts as 0; for example, 3
        // event ids append the "visit others" text, while 1 or none appends nothing.
        if (errorMessage != null) {
            errorMessage += if (eventDetailListViewModel.eventIdList.value?.size ?: 0 > 1) {
                getString(R.string.event_detail_closed_visit_others)
            } else {
                ""
            }
            // When no message was built, the old text is left in place and only the hidden
            // container keeps it from showing.
            binding.errorMessage.text = errorMessage.fromHtml()
        }
    }

    private fun initEventDetailRecyclerView() {
        binding.rvEventDetail.adapter = ConcatAdapter(
            EventDetailPageSectionAdapter(
                onClickBanner = { bannerSectionUiState ->
                    onClickBanner(bannerSectionUiState)
                },
                onClickTicketButton = { contents ->
                    onClickContentsTicket(contents)
                },
            ).also {
                sectionAdapter = it
            },
        )
        // Turns off item animations for the whole list, including the footer.
        binding.rvEventDetail.itemAnimator = null
    }

    private fun onClickBanner(bannerSection: EventSectionUiState.BannerSectionUiState) {
        // A scheme that fails to parse is ignored without feedback.
        val uri = runCatching { bannerSection.appScheme.toUri() }.getOrNull() ?: return

        // Cookie-event schemes trigger participation, alarm-enable schemes sync push state, and
        // any other uri is opened as an activity.
        when (InternalUriScheme.matches(uri)) {
            InternalUriScheme.COOKIE_EVENT -> {
                handleEventNoUri(uri)
            }
            InternalUriScheme.ALARM_ENABLE -> {
                syncEventPushState()
            }
            else -> {
                requireActivity().startUriActivity(uri)
            }
        }
    }

    private fun syncEventPushState() {
        // Passes whether notifications are currently enabled in the system settings, read at click
        // time.
        eventPushDialogProcessViewModel.enableEventPush(
            OSNotificationSettings.isEnablePushFromSystem(requireContext()),
        )
    }

    private fun handleEventNoUri(schemeUri: Uri) {
        // A missing eventNo gives null without a log; a non-numeric value such as "eventNo=abc"
        // throws in toLong, is logged, and also gives null, so nothing is sent.
        val eventNo = schemeUri.getQueryParameter("eventNo").let { param ->
            runCatching { param?.toLong() }
                .onFailure { Timber.e("invalid parameter. eventNo=$param") }
                .getOrNull()
        }

        eventNo?.let {
            eventDetailViewModel.participateCookieEvent(it)
            AdjustEventHelper.sendEvent(
                AdjustEventModelHelper.createEventDetailClickEvent(
                    eventNo = it,
                    contents = null,
                ),
            )
        }
    }

    /**
     * Contents without a ticket are ignored entirely, including the analytics event.
     */
    private fun onClickContentsTicket(contents: EventDetailContents) {
        val ticket = contents.ticket ?: return
        eventDetailViewModel.participateTicketEvent(ticket)
        AdjustEventHelper.sendEvent(
            AdjustEventModelHelper.createEventDetailClickEvent(
                eventNo = contents.eventNo,
                contents = contents,
            ),
        )
        // The rating popup is attempted right after participation is requested, without waiting
        // for its result; service types other than NOVEL and COMIC skip it.
        viewLifecycleOwner.lifecycleScope.launch {

            val typeEventEnd = when (contents.serviceType) {
                ServiceType.NOVEL -> "novel_event_end"
                ServiceType.COMIC -> "comic_event_end"
                else -> {
                    return@launch
                }
            }

            InduceRatingPopup.showIfCan(
                requireContext(),
                typeEvent = typeEventEnd,
                "event",
            )
        }
    }

    private fun subscribeViewModels() {
        // flowWithLifecycle collects only while the view is at least STARTED, and restarts
        // collection on the next start.
        eventDetailViewModel.eventDetail
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiState ->
                when (uiState) {
                    is EventDetailUiState.Loading -> Unit
                    is EventDetailUiState.LoadedEventDetailUiState -> {
                        bindUiState(uiState)
                    }
                    is EventDetailUiState.LoadFailure -> {
                        handleError(uiState.error)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the fragment's own lifecycle, not the view's
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Runs again on every return to RESUMED, so the view model's notion of now is
                // refreshed whenever the page comes back into view.
                eventDetailViewModel.updateCurrentTime()
            }
        }

        // Success shows the returned message as a toast, an error goes to handleError, and any
        // other result is ignored.
        eventDetailViewModel.ticketEventResult
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { result ->
                if (result.succeeded) {
                    toast(result.succeededData.message)
                } else if (result is DataResult.Error) {
                    handleError(result.exception)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        eventDetailViewModel.cookieEventResult
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { result ->
                if (result.succeeded) {
                    // The success message is shown as HTML in a confirm dialog, and any attached
                    // custom event list is then sent.
                    AlertDialogHelper.showConfirmDialog(
                        requireActivity(),
                        title = null,
                        html = result.succeededData.message,
                    )

                    result.succeededData.brazeEventList?.let {
                        requireContext().sendBrazeCustomEvent(it)
                    }
                } else if (result is DataResult.Error) {
                    handleError(result.exception)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val adjust = eventDetailListViewModel
        // Every page in the activity observes the same current id, so only the page whose own id
        // matches logs an impression; the second argument is true when more than one event exists.
        adjust.currentEventId.observe(viewLifecycleOwner) {
            if (it == eventId) {
                val eventNo = eventId?.eventNo
                if (eventNo != null) {
                    val otherEventCount = adjust.eventIdList.value?.size ?: 0
                    AdjustEventHelper.impressionBenefitChatEvent(
                        eventNo = eventNo,
                        otherEventCount > 1,
                    )
                } else {
                    Timber.w("invalid eventId(${eventId.toString()})")
                }
            }
        }
    }

    /**
     * Logs every error first, then shows UI only if the fragment is still attached to an activity.
     */
    private fun handleError(exception: Throwable) {
        Timber.tag(TAG).e(exception)
        val activity = activity ?: let {
            Timber.tag(TAG).w("activity is null.")
            return
        }

        // Computed before the dialog opens, so the dismiss callback uses the event count from the
        // moment of the error; a null list counts as single.
        val isSingleEvent = eventDetailListViewModel.eventIdList.value?.size ?: 0 <= 1

        // Missing cookie terms consent opens the agreement screen instead of showing a dialog.
        if (exception is CookieTermsAgreeRequiredException) {
            Intent(requireActivity(), CookiePolicyAgreeActivity::class.java).startActivity(requireActivity())
        } else if (exception is ServiceOperationError) {
            // A service error without a message shows nothing.
            val errorMessage = exception.errorMessage ?: return
            AlertDialogHelper.showBlockingDialog(requireActivity(), errorMessage) {
                // Participation failures never close the screen; other service errors close it on
                // dismiss only when this is the sole event.
                if (exception !is RandomEventParticipationException && exception !is TicketEventParticipationException) {
                    if (isSingleEvent) {
                        requireActivity().finish()
                    }
                }
            }
        } else {
            // Any other exception shows the generic network error, closing the activity on dismiss
            // only for a single event.
            AlertDialogHelper.showBlockingDialog(requireActivity(), R.string.network_error_alert) {
                if (isSingleEvent) {
                    requireActivity().finish()
                }
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
