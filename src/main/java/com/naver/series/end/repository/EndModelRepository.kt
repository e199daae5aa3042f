/*
 * Loads end-page contents from the API, caching non-bundle contents in a local DAO keyed by user,
 * and falls back to that cache when the call fails for a reason other than a SeriesApiException.
 * The other three methods only pick the local or the remote repository based on an offlineMode
 * flag the caller supplies. One instance is shared per retained activity scope.
 */
package com.naver.series.end.repository

import com.naver.series.core.database.end.EndContentsDao
import com.naver.series.core.database.locker.RecentReadDao
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.end.model.CrmAbscondParticipationResponse
import com.naver.series.end.model.DailyLuckyResponse
import com.naver.series.end.model.EndContentsResponse
import com.naver.series.end.model.EndPromotionResponse
import com.naver.series.end.model.LastRead
import com.naver.series.extension.TAG
import com.naver.series.repository.remote.LegacySeriesApiService
import dagger.hilt.android.scopes.ActivityRetainedScoped
import java.io.IOException
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber

@ActivityRetainedScoped
class EndModelRepository @Inject constructor(
    private val remoteRepo: RemoteEndModelRepository,
    private val localRepo: LocalEndModelRepository,
    private val seriesApi: LegacySeriesApiService,
    private val endContentsDao: EndContentsDao,
    private val recentReadDataAccess: RecentReadDao
) {

    /**
     * Returns the API result when available; otherwise rebuilds a default response from the cached
     * entity for loginUserId and contentsNo.
     */
    suspend fun getContentsModel(contentsNo: Int, loginUserId: String): EndContentsResponse {
        val result = try {
            val apiResponse = seriesApi.getContentsEndData(contentsNo)
            apiResponse.getApiResultOrThrow().also { cache ->
                if (!cache.contents.isBundleContents) {
                    // A failed cache insert is only logged; the fetched response is still
                    // returned.
                    try {
                        endContentsDao.insert(cache.contents.toEndContentsEntity(userId = loginUserId))
                    } catch (t: Throwable) {
                        Timber.tag(TAG).w(t)
                    }
                }
            }
        } catch (e: SeriesApiException) {
            // A SeriesApiException is logged and rethrown without trying the local cache.
            Timber.tag(TAG).e(e)
            throw e
        } catch (e: Exception) {
            Timber.tag(TAG).e(e)
            // Any other exception falls back to the cached entity; when nothing is cached for this
            // user and contents, the original exception is rethrown.
            endContentsDao.get(loginUserId, contentsNo)?.toEndContentsModel()?.let { contentsModel ->
                EndContentsResponse.createDefault(contentsModel).let { response ->
                    val lastRead = recentReadDataAccess.get(loginUserId, contentsNo)?.let {
                        // Locally only the volume number of the last read is known, so the first
                        // field is null.
                        LastRead(null, it.volumeNo)
                    }
                    lastRead?.let {
                        // Attaches the recent-read record to the default response when one exists;
                        // otherwise the default is returned unchanged.
                        response.copy(lastRead = it) // 로컬데이터에 마지막읽은 정보 넣기
                    } ?: response
                }
            } ?: throw e
        }
        return result
    }


    @Throws(IOException::class)
    fun getDailyLucky(
        contentsNo: Int,
        contentsFreeTicketSequence: Long,
        offlineMode: Boolean
    ): Response<DailyLuckyResponse> {
        // The offlineMode flag alone selects the repository; no network check is made here.
        return if (offlineMode)
            localRepo.getDailyLucky(contentsNo, contentsFreeTicketSequence)
        else
            remoteRepo.getDailyLucky(contentsNo, contentsFreeTicketSequence)
    }

    fun getPromotionModel(
        contentsNo: Int,
        offlineMode: Boolean
    ): Response<EndPromotionResponse> {
        return if (offlineMode)
            localRepo.getPromotionModel(contentsNo)
        else
            remoteRepo.getPromotionModel(contentsNo)
    }

    @Throws(IOException::class)
    fun participateCrmAbscondPromotion(
        contentsNo: Int,
        ticketSequence: Long,
        offlineMode: Boolean
    ): Response<CrmAbscondParticipationResponse> {
        return if (offlineMode)
            localRepo.participateCrmAbscondPromotion(contentsNo, ticketSequence)
        else
            remoteRepo.participateCrmAbscondPromotion(contentsNo, ticketSequence)
    }
}
