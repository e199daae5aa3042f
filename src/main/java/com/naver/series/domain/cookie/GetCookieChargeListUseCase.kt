/*
 * Returns the repository's purchasable cookie list for the given Int, or null when
 * getCookieChargeList yields null.
 */
package com.naver.series.domain.cookie

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.cookie.CookieChargeList
import com.naver.series.domain.repository.cookie.CookieRepository
import javax.inject.Inject

/**
 * 구매 가능 쿠키 리스트 조회 Usecase
 */
class GetCookieChargeListUseCase @Inject constructor(
    private val repository: CookieRepository
) : CoroutineUseCase<Int, CookieChargeList?>() {

    /**
     * The Int is handed to getCookieChargeList as is, with no range check here.
     */
    override suspend fun execute(parameters: Int): CookieChargeList? {
        return repository.getCookieChargeList(parameters)
    }
}
