/*
 * Exposes BenefitList values as a Flow that callers collect over time, rather than as a single
 * one-off read.
 */
package com.naver.series.domain.repository.benefitlist

import com.naver.series.domain.model.benefit.BenefitList
import kotlinx.coroutines.flow.Flow

interface BenefitListRepository {
    fun observeBenefitList(): Flow<BenefitList>
}
