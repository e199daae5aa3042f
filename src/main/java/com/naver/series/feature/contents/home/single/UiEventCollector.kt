/*
 * Turns home UI events from the view model into snackbars, since emit hands each event to one
 * handler that picks the message by event type. The network-error and pass-payback branches clear
 * the home event through the view model after the snackbar call. The daily-free branch and all
 * other types leave the event in place.
 */
package com.naver.series.feature.contents.home.single

import android.content.Context
import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHostStateWrapper
import com.naver.series.core.architecture.event.UiEvent
import com.naver.series.domain.model.crm.AlreadyParticipateCrmException
import com.naver.series.domain.model.crm.TerminatedCrmException
import com.naver.series.feature.contents.home.ContentsHomeViewModel
import com.naver.series.feature.contents.home.R
import com.naver.series.feature.contents.home.uistate.ContentsHomeEventType
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * UI 이벤트 수집기
 */
internal class UiEventCollector(
    private val context: Context,
    private val snackbarWrapper: SeriesSnackbarHostStateWrapper,
    private val viewModel: ContentsHomeViewModel
) : FlowCollector<UiEvent<ContentsHomeEventType>?> {

    override suspend fun emit(value: UiEvent<ContentsHomeEventType>?) {
        handleUiEvent(value)
    }

    private suspend fun handleUiEvent(event: UiEvent<ContentsHomeEventType>?) {
        // A null event or a null item matches no typed branch and falls through to else.
        when (val eventType = event?.item) {
            is ContentsHomeEventType.ShowDailyFreeStoppedSnackbar -> {
                // With no message, no snackbar is shown, and this branch never clears the home
                // event.
                eventType.message?.let { message ->
                    snackbarWrapper.showSnackbar(message)
                }
            }

            ContentsHomeEventType.ShowNetworkErrorSnackbar -> {
                snackbarWrapper.showSnackbar(context.getString(R.string.network_error_message))
                viewModel.clearHomeEvent()
            }

            is ContentsHomeEventType.ShowPassPaybackSnackbar -> {
                // No exception means success, and each of the two known exceptions supplies its
                // own user message. Any other exception is logged and gets the generic error text.
                val message = when (val exception = eventType.exception) {
                    null -> context.getString(R.string.pass_payback_toast_succeed)
                    is AlreadyParticipateCrmException -> exception.userMessage
                    is TerminatedCrmException -> exception.userMessage
                    else -> {
                        Timber.e(exception)
                        context.getString(R.string.pass_payback_toast_undefined_error)
                    }
                }
                snackbarWrapper.showSnackbar(message!!)
                // The event is cleared only after showSnackbar returns.
                viewModel.clearHomeEvent()
            }

            // The dialog events are shown by ContentsHomeDialogScreen.
            else -> Unit
        }
    }
}
