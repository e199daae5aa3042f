/*
 * Fetches the expired cookie list through CookieRepository.getCookieExpireChargeList using a
 * position and an optional pass type, and may return null.
 */
package com.naver.series.domain.cookie

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.cookie.CookieChargeList
import com.naver.series.domain.repository.cookie.CookieRepository
import javax.inject.Inject

/**
 * 만료 쿠키 리스트 조회 Usecase
 */
class GetCookieExpireChargeListUseCase @Inject constructor(
    private val cookieRepository: CookieRepository
) : CoroutineUseCase<GetCookieExpireChargeListUseCase.Parameters, CookieChargeList?>() {

    /**
     * passType is optional, and a null is forwarded to the repository without being given a
     * default here.
     */
    data class Parameters(
        val position: Int,
        val passType: String?
    )

    override suspend fun execute(parameters: Parameters): CookieChargeList? {
        return cookieRepository.getCookieExpireChargeList(parameters.position, passType = parameters.passType)
    }
}
