package com.naver.series.domain.cookie

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.cookie.CookieChargeRepository
import javax.inject.Inject

/**
 * 단행본/시리즈 상세의 경우 쿠키 개수를 가져오는 유즈케이스입니다.
 */
class GetCookieCountUseCase @Inject constructor(private val repository: CookieChargeRepository) : CoroutineUseCase<Int?, Int>() {

    /**
     * The contents number (null for none) is forwarded to getCookieCount and its count is returned unchanged.
     */
    override suspend fun execute(parameters: Int?): Int {
        return repository.getCookieCount(parameters)
    }
}
