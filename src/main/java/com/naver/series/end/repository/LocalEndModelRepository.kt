/*
 * Answers the end-screen model calls with fixed, locally built success responses and never touches
 * the network. The arguments are ignored, so every call returns the same result whatever contents
 * number or ticket sequence is given.
 */
package com.naver.series.end.repository

import com.naver.series.auth.SLoginManager
import com.naver.series.end.model.CrmAbscondParticipationResponse
import com.naver.series.end.model.DailyLuckyResponse
import com.naver.series.end.model.EndPromotionResponse
import javax.inject.Inject
import retrofit2.Response

class LocalEndModelRepository @Inject constructor(
    var loginManager: SLoginManager
) : EndModelGettable {

    override fun getDailyLucky(
        contentsNo: Int,
        contentsFreeTicketSequence: Long
    ): Response<DailyLuckyResponse> {
        // The lucky response is always built from 0.
        return Response.success(DailyLuckyResponse(0))
    }

    override fun getPromotionModel(contentsNo: Int): Response<EndPromotionResponse> {
        // All eight nullable fields are null and both flags are false.
        return Response.success(
            EndPromotionResponse(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false
            )
        )
    }

    override fun participateCrmAbscondPromotion(
        contentsNo: Int,
        ticketSequence: Long
    ): Response<CrmAbscondParticipationResponse> {
        // This is a success with a null body, so callers that read body() get null rather than a
        // parsed response.
        return Response.success(null)
    }
}
