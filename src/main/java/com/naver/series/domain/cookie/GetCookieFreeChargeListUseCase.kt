/*
 * Returns the free cookie list from CookieRepository.getCookieFreeChargeList for the given Int, or
 * null when the repository returns null.
 */
package com.naver.series.domain.cookie

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.cookie.CookieChargeList
import com.naver.series.domain.repository.cookie.CookieRepository
import javax.inject.Inject

/**
 * 무료 쿠키 리스트 조회 Usecase
 */
class GetCookieFreeChargeListUseCase @Inject constructor(
    private val repository: CookieRepository
) : CoroutineUseCase<Int, CookieChargeList?>() {

    override suspend fun execute(parameters: Int): CookieChargeList? {
        // The parameter is passed through with no validation.
        return repository.getCookieFreeChargeList(parameters)
    }
}
