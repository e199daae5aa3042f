/*
 * Fetches one page of mini-novel contents as a cold Flow. Each collection calls the API with the
 * given offset, sort option and excluded content numbers. The unwrapped result is then mapped
 * straight into a ContentsCollection.
 */
package com.naver.series.data.freeserial.repository

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.collection.MiniNovelCollectionMapper
import com.naver.series.data.repository.collection.MiniNovelCollectionRepository
import com.naver.series.domain.model.freeserial.ContentsCollection
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MiniNovelCollectionRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val miniNovelContentsMapper: MiniNovelCollectionMapper
) : MiniNovelCollectionRepository {

    override fun getCollection(
        sortingOption: String,
        offset: Int,
        excludeContentsNoList: List<Int>,
    ): Flow<ContentsCollection> =
        flow {
            emit(
                miniNovelContentsMapper.map(
                    seriesApiService.getMiniNovelCollection(
                        offset = offset,
                        sortOption = sortingOption,
                        exceptContentsNos = excludeContentsNoList.joinToString(","),
                    ).getApiResultOrThrow()
                )
            )
        }
}
