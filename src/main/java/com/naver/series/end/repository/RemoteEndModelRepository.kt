/*
 * Serves the end-screen model calls by sending requests through the legacy series API and
 * returning the raw Retrofit response. Callers must check success and the body themselves. Each
 * method builds a call and runs it with execute(), which blocks the calling thread, so these
 * methods must not be called on the main thread.
 */
package com.naver.series.end.repository

import com.naver.series.auth.SLoginManager
import com.naver.series.end.model.CrmAbscondParticipationResponse
import com.naver.series.end.model.DailyLuckyResponse
import com.naver.series.end.model.EndPromotionResponse
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject
import retrofit2.Response

class RemoteEndModelRepository @Inject constructor(
    var loginManager: SLoginManager,
    var service: LegacySeriesApiService
) : EndModelGettable {

    override fun getDailyLucky(
        contentsNo: Int,
        contentsFreeTicketSequence: Long
    ): Response<DailyLuckyResponse> {
        // With execute(), HTTP error statuses come back as unsuccessful responses, while network
        // failures are thrown as IOException.
        return service.getDailyLucky(contentsNo, contentsFreeTicketSequence).execute()
    }

    override fun getPromotionModel(contentsNo: Int): Response<EndPromotionResponse> {
        return service.getEndPromotions(contentsNo).execute()
    }

    override fun participateCrmAbscondPromotion(
        contentsNo: Int,
        ticketSequence: Long
    ): Response<CrmAbscondParticipationResponse> {
        return service.participateCrmAbscondPromotion(contentsNo, ticketSequence).execute()
    }

}
