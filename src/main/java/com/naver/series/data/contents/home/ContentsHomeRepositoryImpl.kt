/*
 * Fetches promotion, volume and service-index data for a work from the series API, and submits two
 * kinds of promotion participation. Each method makes one network call, unwraps the response with
 * bodyOrThrow, and then either maps the body with an injected mapper or returns one field from it.
 * The methods share no state beyond the injected service and mappers.
 * participateCrmAbscondPromotion makes no call in offline mode. participatePassPayback turns two
 * API error codes into domain exceptions.
 */
package com.naver.series.data.contents.home

import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.model.EmptyResponse
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contentshome.ContentsHomePromotionMapper
import com.naver.series.data.mapper.contentshome.CrmAbscondParticipationMapper
import com.naver.series.data.model.network.contents.GetContentsPromotionResponse
import com.naver.series.data.model.network.contents.GetContentsVolumesPromotionResponse
import com.naver.series.data.model.network.contents.GetContentsVolumesServiceIndexResponse
import com.naver.series.data.model.network.contents.PostPromotionsCrmAbscondResponse
import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import com.naver.series.domain.model.crm.AlreadyParticipateCrmException
import com.naver.series.domain.model.contentshome.CrmAbscondParticipation
import com.naver.series.domain.model.crm.TerminatedCrmException
import com.naver.series.domain.repository.contentshome.ContentsHomeRepository

import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ContentsHomeRepositoryImpl @Inject constructor(
    private val crmAbscondParticipationMapper: CrmAbscondParticipationMapper,
    private val contentsHomePromotionMapper: ContentsHomePromotionMapper,
    private val seriesApiService: SeriesApiService,
) : ContentsHomeRepository {

    override suspend fun getPromotionModel(contentsNo: Int): ContentsHomePromotion? {
        val response = seriesApiService.getContentsPromotions(contentsNo)
        // Errors from bodyOrThrow reach the caller unchanged here; only participatePassPayback
        // translates them.
        val body = response.bodyOrThrow<GetContentsPromotionResponse>()
        return contentsHomePromotionMapper.map(body)
    }

    override suspend fun getMaxReadVolumeOrderNo(contentsNo: Int): Int? {
        val response = seriesApiService.getVolumePromotions(contentsNo)
        val body = response.bodyOrThrow<GetContentsVolumesPromotionResponse>()
        // The field is returned as is, so a null from the server stays null.
        return body.maxReadVolumeOrderNo
    }

    override suspend fun getServiceIndex(contentsNo: Int, volumeNo: Int): String? {
        val response = seriesApiService.getContentsNoVolumeNoServiceIndex(contentsNo, volumeNo)
        val body = response.bodyOrThrow<GetContentsVolumesServiceIndexResponse>()
        // The safe call keeps a missing index as null instead of turning it into the text "null".
        return body.serviceIndex?.toString()
    }

    override suspend fun participateCrmAbscondPromotion(contentsNo: Int, ticketSequence: Long, offlineMode: Boolean): CrmAbscondParticipation? {
        // In offline mode no request is sent and null comes back, so callers get the same result
        // as when the mapper returns null.
        if (offlineMode) return null
        val response = seriesApiService.postCrmTimeReAlarm(contentsNo, ticketSequence)
        val body = response.bodyOrThrow<PostPromotionsCrmAbscondResponse>()
        return crmAbscondParticipationMapper.map(body)
    }

    override suspend fun participatePassPayback(contentsNo: Int, passPaybackType: String) {
        try {
            val response = seriesApiService.postPaybackParticipation(contentsNo, passPaybackType)
            // The body is never read; the call matters only for whether it succeeds or throws, and
            // the function returns Unit.
            val body = response.bodyOrThrow<EmptyResponse>()
        } catch (e: SeriesApiException) {
            // Map known API error codes to domain exceptions
            when (e.apiError.code) {
                // The original exception becomes the cause, and the server's message is carried
                // over, so both survive the translation.
                220001 -> throw TerminatedCrmException(e, e.apiError.message)
                220002 -> throw AlreadyParticipateCrmException(e, e.apiError.message)
                else -> {
                    // Any other code is rethrown unchanged; exceptions that are not
                    // SeriesApiException are not caught here at all.
                    throw e
                }
            }
        }
    }

    companion object
}
