/*
 * Declares a Flow of PaymentPrerequisites and a suspending purchase of a free volume that returns
 * RightsInfo for the given contents and volume numbers.
 */
package com.naver.series.domain.repository.purchase

import com.naver.series.domain.model.contentshome.RightsInfo
import com.naver.series.domain.model.purchase.PaymentPrerequisites
import kotlinx.coroutines.flow.Flow

interface PurchaseRepository {
    fun observePurchases(): Flow<PaymentPrerequisites>

    suspend fun purchaseFreeContents(contentsNo: Int, volumeNo: Int): RightsInfo
}
