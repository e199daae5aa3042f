/*
 * Gathers suspend calls for a contents home, each keyed by contents number: promotion, max read
 * volume order, service index for a volume, and two promotion participation calls.
 */
package com.naver.series.domain.repository.contentshome

import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import com.naver.series.domain.model.contentshome.CrmAbscondParticipation

interface ContentsHomeRepository {
    /**
     * Promotion, max read order, service index and CRM participation may each return null, so
     * callers must handle missing values; participatePassPayback returns nothing.
     */
    suspend fun getPromotionModel(contentsNo: Int): ContentsHomePromotion?

    suspend fun getMaxReadVolumeOrderNo(contentsNo: Int): Int?

    suspend fun getServiceIndex(contentsNo: Int, volumeNo: Int): String?

    suspend fun participateCrmAbscondPromotion(contentsNo: Int, ticketSequence: Long, offlineMode: Boolean): CrmAbscondParticipation?

    suspend fun participatePassPayback(contentsNo: Int, passPaybackType: String)
}
