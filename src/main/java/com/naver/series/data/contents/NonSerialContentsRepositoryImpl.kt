/*
 * Builds the non-serial home list for one service type. It fetches contents, maps each one through
 * ContentsHomeItemMapper, and then appends a footer. When nothing comes back, it returns a single
 * Empty item instead.
 */
package com.naver.series.data.contents

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contents.ContentsHomeItemMapper
import com.naver.series.data.repository.contents.NonSerialContentsRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.ContentsHomeItem

import javax.inject.Inject

/**
 * 비연재 홈 Data Repository 구현체
 */
class NonSerialContentsRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val contentsHomeItemMapper: ContentsHomeItemMapper,
) : NonSerialContentsRepository {

    /**
     * 비연재 홈 콘톈츠 호출에서
     * 콘텐츠 > 공통(하단) 리스트로 만든다
     * 콘텐츠 없으면 Empty Layout 으로 대체한다
     *
     * @param serviceType: ServiceType
     */
    override suspend fun getContents(
        serviceType: ServiceType,
    ): List<ContentsHomeItem> {
        // toItemList returns null for an empty result, and the elvis operator swaps that null for
        // Empty, so Empty and Footer never appear together.
        val items = getNonSerialContentsResult(serviceType).toItemList()
        return items ?: listOf(ContentsHomeItem.Empty)
    }

    private suspend fun getNonSerialContentsResult(serviceType: ServiceType): List<ContentsHomeItem> {
        return seriesApiService.getNonSerialContents(serviceType.name)
            .getApiResultOrThrow()
            .map { item -> contentsHomeItemMapper.map(item) }
    }

    /**
     * For example, 2 mapped items become 3 items ending in Footer, while 0 items become null.
     */
    private fun List<ContentsHomeItem>.toItemList(): List<ContentsHomeItem>? {
        return if (this.isEmpty()) null else this + ContentsHomeItem.Footer
    }
}
