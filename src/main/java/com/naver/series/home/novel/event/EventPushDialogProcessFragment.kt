/*
 * Shows the event-push dialogs that the activity-scoped view model asks for, one after another.
 * Each emission from the view model's flow carries an ordered list of dialog types and an optional
 * agree date. The loop awaits each dialog's suspend call before it starts the next. Collection is
 * tied to the fragment's lifecycle, so the flow is only read while the fragment is started.
 */
package com.naver.series.home.novel.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.R
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.home.novel.event.model.EventPushDialogType
import com.naver.series.recommend.OsNotificationDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class EventPushDialogProcessFragment : Hilt_EventPushDialogProcessFragment() {

    /**
     * Scoped to the host activity, so a call to enableEventPush on the activity's instance of this
     * view model drives this fragment, even when the fragment was added under a parent fragment.
     */
    private val viewModel: EventPushDialogProcessViewModel by activityViewModels()

    private fun observeEventPushData() {
        // onEach suspends while the dialogs show, so the next emission is not handled until the
        // current list is done. flowWithLifecycle stops collecting below STARTED, and the flow has
        // no replay, so anything emitted meanwhile is not shown.
        viewModel.eventPushDialogData.onEach {
            showDialogSequentially(it.dialogListToShow, it.eventPushAgreeDate)
        }.flowWithLifecycle(lifecycle).launchIn(lifecycleScope)
    }

    /**
     * A null date falls back to the current server time, so the message always shows a date. The
     * pattern comes from a string resource and is formatted in the Korean locale.
     */
    private fun formatPushAgreeDate(pushAgreeDate: Long?): String {
        val format = context?.getString(R.string.format_push_agree_date)
        return SimpleDateFormat(format, Locale.KOREA).format(pushAgreeDate ?: ServerTimeManager.serverTime)
    }

    /**
     * The dialogs follow list order. For example, [EVENT_PUSH_AGREE_COMPLETE_DIALOG,
     * DEVICE_OS_PUSH_DIALOG] shows the agreement message first and opens the OS dialog only after
     * that call returns.
     */
    private suspend fun showDialogSequentially(dialogListToShow: List<EventPushDialogType>, pushAgreeDate: Long?) {
        for (dialog in dialogListToShow) {
            when (dialog) {
                EventPushDialogType.DEVICE_OS_PUSH_DIALOG -> {
                    Timber.d("show os push dialog")
                    // 디바이스 OS의 푸시 알림 설정 팝업
                    OsNotificationDialogFragment().suspendShow(childFragmentManager, null)
                }

                EventPushDialogType.EVENT_PUSH_AGREE_COMPLETE_DIALOG -> {
                    Timber.d("show push dialog")
                    // The agree date is put into the allow message. Only this case uses
                    // pushAgreeDate.
                    AlertDialogHelper.suspendShowConfirmDialog(
                        requireContext(),
                        requireContext().getString(R.string.push_popup_msg_allow, formatPushAgreeDate(pushAgreeDate))
                    )
                }

                EventPushDialogType.EVENT_PUSH_ALREADY_AGREED_DIALOG -> {
                    AlertDialogHelper.suspendShowConfirmDialog(
                        requireContext(),
                        R.string.push_popup_msg_agree_already
                    )
                }
            }
        }
    }

    /**
     * Observation starts here against the fragment lifecycle, not the view lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        observeEventPushData()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
