/*
 * Reacts to one charge status. While the charge is in progress, it waits out the auto-pass delay
 * and cancels the given scope if that wait returns false. On an SPL error, it suspends until the
 * error handling finishes. Every other status, including null, does nothing.
 */
package com.naver.series.cookie.charge

import com.naver.series.domain.model.cookie.CookieChargeValidation.StateType as ChargeStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import com.naver.series.logging.Logger

internal suspend fun CookieChargeBaseActivity.chargeAutoPassJob(scope: CoroutineScope, it: ChargeStatus?) {
    when (it) {
        ChargeStatus.IN_PROGRESS -> {
            // Delegating to the property reference means the delay is read from the view model
            // when it is used, not copied earlier.
            val delay by cookieChargeViewModel::autoPassDelay
            if (!this.awaitAutoPassDelay(delay)) {
                Logger.d("user cancelled to charge cookie due to delay in auto pass")
                // Cancelling the caller's scope stops the work running in it, so the charge goes
                // no further.
                scope.cancel()
            }
        }

        ChargeStatus.SPL_ERROR -> {
            Logger.d("user cancelled to charge cookie due to delay in auto pass")
            this.awaitAutoPassError()
        }

        else -> {}
    }
}
