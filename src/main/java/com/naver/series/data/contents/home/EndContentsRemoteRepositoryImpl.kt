/*
 * Loads a title's contents-home data from the series API and maps the response, the user id and
 * the current adult-certification preference into a ContentsHome. The same request and mapping are
 * offered two ways: as a cold flow that emits once per collection, and as a plain suspend call.
 */
package com.naver.series.data.contents.home

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.mapper.contentshome.ContentsHomeMapper
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.repository.contentshome.EndContentsRemoteRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
internal class EndContentsRemoteRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val contentsHomeMapper: ContentsHomeMapper,
    private val sharedPreference: DefaultSharedPreference
) : EndContentsRemoteRepository {

    override fun observeEndContentsRemote(contentsNo: Int, userId: String): Flow<ContentsHome> {
        return flow {
            // Any exception from the request or from bodyOrThrow ends the flow with that exception
            // before anything is emitted.
            val remoteContentsHome = seriesApiService.getContentsHome(contentsNo).bodyOrThrow()
            // The adult flag is read after the response arrives, so it reflects the preference at that
            // moment.
            emit(
                contentsHomeMapper.map(
                    ContentsHomeMapper.Source.API(
                        adultCertified = sharedPreference.isAgreeAdultAppointed,
                        response = remoteContentsHome,
                        userId = userId
                    )
                )
            )
        }
    }

    /**
     * Unlike the flow variant, the request runs as soon as this is called, and errors propagate
     * directly to the caller. userId is used only by the mapper and is not sent in the request.
     */
    override suspend fun fetchEndContentsRemote(contentsNo: Int, userId: String): ContentsHome {
        val remoteContentsHome = seriesApiService.getContentsHome(contentsNo).bodyOrThrow()
        return contentsHomeMapper.map(
            ContentsHomeMapper.Source.API(
                adultCertified = sharedPreference.isAgreeAdultAppointed,
                response = remoteContentsHome,
                userId = userId
            )
        )
    }
}
