/*
 * Contract for three end-page calls that each return a raw retrofit Response. getDailyLucky and
 * participateCrmAbscondPromotion declare IOException through @Throws.
 */
package com.naver.series.end.repository

import com.naver.series.end.model.CrmAbscondParticipationResponse
import com.naver.series.end.model.DailyLuckyResponse
import com.naver.series.end.model.EndPromotionResponse
import java.io.IOException
import retrofit2.Response

interface EndModelGettable {

    @Throws(IOException::class)
    fun getDailyLucky(
        contentsNo: Int,
        contentsFreeTicketSequence: Long
    ): Response<DailyLuckyResponse>

    /**
     * Unlike the other two methods, this one declares no IOException.
     */
    fun getPromotionModel(contentsNo: Int): Response<EndPromotionResponse>

    @Throws(IOException::class)
    fun participateCrmAbscondPromotion(contentsNo: Int, ticketSequence: Long): Response<CrmAbscondParticipationResponse>
}
