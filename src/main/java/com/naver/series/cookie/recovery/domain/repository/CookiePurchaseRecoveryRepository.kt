/*
 * Suspending contract whose one call returns a nullable list of BrazeEvent.
 */
package com.naver.series.cookie.recovery.domain.repository

import com.naver.series.domain.model.braze.BrazeEvent

interface CookiePurchaseRecoveryRepository {
    suspend fun recoverFailedPurchases(): List<BrazeEvent>?
}
