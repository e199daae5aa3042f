/*
 * Loads the cookie shop package from the charge repository, passing Dispatchers.IO to the UseCase
 * base. The Unit input is unused, and the result is returned unchanged.
 */
package com.naver.series.cookie.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.cookie.charge.CookieChargeRepository
import com.naver.series.cookie.model.CookieShopPackage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class GetCookieShopPackageUseCase @Inject constructor(private val repository: CookieChargeRepository) :
    UseCase<Unit, CookieShopPackage>(Dispatchers.IO) {
    override suspend fun execute(parameters: Unit): CookieShopPackage {
        return repository.getCookieShopPackage()
    }
}
