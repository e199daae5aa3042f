/*
 * Runs MyCookieRepository.getCookieCount on Dispatchers.IO, so its blocking network call does not
 * run on the caller's thread.
 */
package com.naver.series.my

import com.naver.series.common.usecase.UseCase
import com.naver.series.my.model.CookieModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class MyCookieUseCase @Inject constructor(val repository: MyCookieRepository) : UseCase<Unit, CookieModel>(Dispatchers.IO) {
    override suspend fun execute(parameters: Unit): CookieModel = repository.getCookieCount()
}
