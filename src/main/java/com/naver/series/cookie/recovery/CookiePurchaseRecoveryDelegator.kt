/*
 * Contract for a suspending purchase recovery that returns Braze events or null.
 */
package com.naver.series.cookie.recovery

import com.naver.series.domain.model.braze.BrazeEvent

interface CookiePurchaseRecoveryDelegator {
    suspend fun recover(): List<BrazeEvent>?
}
