/*
 * Serves the benefit list as a cold Flow that fetches it, unwraps the body and maps it through
 * BenefitListMapper.
 */
package com.naver.series.data.benefit

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.benefit.BenefitListMapper
import com.naver.series.domain.model.benefit.BenefitList
import com.naver.series.domain.repository.benefitlist.BenefitListRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * 혜택 리스트 레포지토리 구현체
 *
 * [observeBenefitList]를 호출하면 내부에서 API를 호출하고 매퍼를 통해 변환된 데이터를 내뱉습니다.
 */
@Singleton
class BenefitListRepositoryImpl @Inject constructor(
    private val apiService: SeriesApiService,
    private val mapper: BenefitListMapper,
) : BenefitListRepository {

    /**
     * Nothing runs until the flow is collected. Each collection sends a new request and emits
     * exactly one BenefitList, and any exception from the call or the mapper reaches the
     * collector.
     */
    override fun observeBenefitList(): Flow<BenefitList> = flow {
        val response = apiService.getBenefitPanelsMore()
        val body = response.bodyOrThrow()
        val model = mapper.map(body)
        emit(model)
    }
}
