/*
 * Loads the cookie shop sale package from CookieChargeRepository and returns it unchanged, with no
 * mapping in between.
 */
package com.naver.series.domain.cookie

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.cookie.CookieShopPackage
import com.naver.series.domain.repository.cookie.CookieChargeRepository
import javax.inject.Inject

/**
 * 쿠키샵 판매리스트를 가져오는 유즈케이스입니다.
 */
class GetCookieShopPackageUseCase @Inject constructor(private val repository: CookieChargeRepository) :
    CoroutineUseCase<Unit, CookieShopPackage>() {

    /**
     * The Unit parameter carries no data, and the result is never null because the return type is
     * non-nullable.
     */
    override suspend fun execute(parameters: Unit): CookieShopPackage {
        return repository.getCookieShopPackage()
    }
}
