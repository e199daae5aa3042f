/*
 * Fetches the cookie model from the charge repository, passing Dispatchers.IO to the UseCase base.
 */
package com.naver.series.cookie.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.cookie.charge.CookieChargeRepository
import com.naver.series.my.model.CookieModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class GetCookieModelUseCase @Inject constructor(private val repository: CookieChargeRepository) :
    UseCase<Int?, CookieModel>(Dispatchers.IO) {
    /**
     * A null parameter is forwarded as it is, and this class gives it no meaning.
     */
    override suspend fun execute(parameters: Int?): CookieModel {
        return repository.getCookieModel(parameters)
    }
}
