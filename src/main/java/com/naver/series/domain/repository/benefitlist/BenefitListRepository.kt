package com.naver.series.domain.repository.benefitlist

import kotlinx.coroutines.flow.Flow

interface BenefitListRepository {
    /**
     * Element type is unspecified (Flow<*>), so collectors receive Any? values and must cast them.
     */
    fun observeBenefitList(): Flow<*>
}
