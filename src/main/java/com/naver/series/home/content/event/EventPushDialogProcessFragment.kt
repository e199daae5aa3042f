/*
 * Hosts a fragment that watches the activity-scoped EventPushDialogProcessViewModel and shows the
 * push-consent dialogs it asks for. Each emission carries a list of dialog types and an optional
 * agree date, and the list is walked in order. The two extension functions add the fragment to an
 * activity's or a fragment's manager under TAG, but only when no fragment with that tag is already
 * there.
 */
package com.naver.series.home.content.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.R
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.extension.TAG
import com.naver.series.home.content.event.model.EventPushDialogType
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
     * Scoped to the host activity, so this fragment and the activity's other fragments that use
     * activityViewModels share one ViewModel instance.
     */
    private val viewModel by activityViewModels<EventPushDialogProcessViewModel>()


    /**
     * Formats the agree time with the format_push_agree_date pattern in the Korean locale; a null
     * receiver falls back to the current server time from ServerTimeManager.
     */
    private fun Long?.getEventPushAgreeDate(): String {
        val simpleDateFormat =
            SimpleDateFormat(context?.getString(R.string.format_push_agree_date), Locale.KOREA)
        return simpleDateFormat.format(this ?: ServerTimeManager.getCurrentTimeMillis())
    }

    private fun collectEventPushDialogData() {
        // The flow is collected only while the fragment's lifecycle is at least STARTED; it is
        // cancelled below that and collected again when STARTED is reached.
        viewModel.eventPushDialogData.onEach {
            showDialogsSequentially(it.dialogListToShow, it.eventPushAgreeDate)
        }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    private suspend fun showDialogsSequentially(
        dialogListToShow: List<EventPushDialogType>,
        eventPushAgreeDate: Long?
    ) {
        // Dialogs come one after another in list order, because each suspending show call is
        // awaited before the next item starts.
        dialogListToShow.forEach {
            when (it) {
                EventPushDialogType.EVENT_PUSH_AGREE_COMPLETE_DIALOG -> {
                    Timber.d("show push dialog")
                    AlertDialogHelper.suspendShowConfirmDialog(
                        requireContext(),
                        requireContext().getString(
                            R.string.push_popup_msg_allow,
                            eventPushAgreeDate.getEventPushAgreeDate()
                        )
                    )
                }

                EventPushDialogType.EVENT_PUSH_ALREADY_AGREED_DIALOG -> {
                    AlertDialogHelper.suspendShowConfirmDialog(
                        requireContext(),
                        R.string.push_popup_msg_agree_already
                    )
                }

                EventPushDialogType.DEVICE_OS_PUSH_DIALOG -> {
                    Timber.d("show os push dialog")
                    OsNotificationDialogFragment().suspendShow(childFragmentManager, null)
                }
                else -> {
                    // do nothing
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Collection starts here, before the view is returned, and is tied to the fragment's
        // lifecycle rather than its view lifecycle.
        collectEventPushDialogData()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

fun AppCompatActivity.addEventPushDialogProcessFragment() {
    // The tag check keeps repeated calls from adding a second instance to the activity.
    if (supportFragmentManager.findFragmentByTag(TAG) == null) {
        supportFragmentManager.beginTransaction()
            .add(EventPushDialogProcessFragment(), TAG)
            .commit()
    }
}

fun Fragment.addEventPushDialogProcessFragment() {
    if (childFragmentManager.findFragmentByTag(TAG) == null) {
        childFragmentManager.beginTransaction()
            .add(EventPushDialogProcessFragment(), TAG)
            .commit()
    }
}
