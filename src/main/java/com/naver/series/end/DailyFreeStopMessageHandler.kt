/*
 * Reacts to a message by toasting it, confirming the event dialog on the end view model,
 * refreshing promotion and setting RESULT_OK on the host activity.
 */
package com.naver.series.end

import android.app.Activity
import com.naver.series.extension.toast

internal class DailyFreeStopMessageHandler(private val fragment: NormalContentsEndFragment) :
    Function1<String?, Unit> {

    override fun invoke(message: String?) {
        // A null message skips every step, so no toast, refresh or result change happens.
        message ?: return

        fragment.context?.toast(message)
        fragment.endViewModel.onEventDialogConfirmed()
        fragment.endViewModel.refreshPromotion()
        fragment.activity?.setResult(Activity.RESULT_OK)
    }
}
