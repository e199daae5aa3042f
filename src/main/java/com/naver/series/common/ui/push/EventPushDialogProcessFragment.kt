/*
 * Shows, one after another, the event push dialogs that the activity-scoped view model emits.
 * showEventPushDialog adds this fragment under a fixed tag unless one is already there. The
 * fragment starts collecting in onCreateView, and each emitted item runs through its dialog list,
 * suspending until each dialog is answered or closed. The date in the agree-complete message comes
 * from the emitted item, or from the service clock when it is null.
 */
package com.naver.series.common.ui.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.ui.R
import com.naver.series.common.ui.dialog.OsNotificationDialogFragment
import com.naver.series.common.ui.push.EventPushDialogType.DEVICE_OS_PUSH_DIALOG
import com.naver.series.common.ui.push.EventPushDialogType.EVENT_PUSH_AGREE_COMPLETE_DIALOG
import com.naver.series.common.ui.push.EventPushDialogType.EVENT_PUSH_ALREADY_AGREED_DIALOG
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.extension.android.ui.awaitConfirm
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
internal class EventPushDialogProcessFragment : Hilt_EventPushDialogProcessFragment() {

    @Inject
    lateinit var serviceClock: ServiceClock

    /**
     * Scoped to the activity, so an enableEventPush call on the activity's view model reaches this
     * fragment.
     */
    private val viewModel: EventPushDialogProcessViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because events has no replay, anything emitted before this collection reaches STARTED is
        // lost.
        collectData()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun collectData() {
        viewModel.events
            .onEach {
                // This suspends the collecting coroutine, so a later event is handled only after
                // this whole dialog list finishes.
                showDialogSequentially(it.dialogListToShow, it.eventPushAgreeDate)
            }.flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    /**
     * A null agree date falls back to the service clock's current time, and the result is
     * formatted with the app's pattern in the Korean locale.
     */
    private fun formatPushAgreeDate(pushAgreeDate: Long?): String =
        SimpleDateFormat(
            context?.getString(R.string.format_push_agree_date),
            Locale.KOREA
        ).format(pushAgreeDate ?: serviceClock.getCurrentTimeMillis())

    // Shows each dialog in turn, waiting for the previous one to be dismissed.
    private suspend fun showDialogSequentially(dialogListToShow: List<EventPushDialogType>, pushAgreeDate: Long?) {
        // The list order is the display order; in the case where both flags are off, the agreement
        // message comes before the OS prompt.
        dialogListToShow.forEach { eventPushDialogType ->
            when (eventPushDialogType) {
                EVENT_PUSH_AGREE_COMPLETE_DIALOG -> {
                    Timber.d("show push dialog")
                    // awaitConfirm suspends until the user answers, which holds back the next
                    // dialog.
                    requireContext().awaitConfirm(requireContext().getString(R.string.push_popup_msg_allow, formatPushAgreeDate(pushAgreeDate)))
                }
                EVENT_PUSH_ALREADY_AGREED_DIALOG -> requireContext().awaitConfirm(requireContext().getString(R.string.push_popup_msg_agree_already))
                DEVICE_OS_PUSH_DIALOG -> {
                    Timber.d("show os push dialog")
                    // Added to the child fragment manager with no tag; showAndAwait suspends until
                    // it closes.
                    OsNotificationDialogFragment()
                        .showAndAwait(childFragmentManager, null)
                }
            }
        }
    }

    companion object
}

fun AppCompatActivity.showEventPushDialog() {
    // Reusing an existing fragment keeps a single collector, so one emission does not show its
    // dialogs twice.
    if (supportFragmentManager.findFragmentByTag("EventPushDialogProcess") == null) {
        supportFragmentManager.beginTransaction()
            .add(EventPushDialogProcessFragment(), "EventPushDialogProcess")
            .commit()
    }
}
