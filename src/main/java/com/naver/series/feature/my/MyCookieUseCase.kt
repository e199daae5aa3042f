/*
 * Loads the cookie count through the injected repository and returns its response unchanged.
 */
package com.naver.series.feature.my

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.cookie.MyCookieRepositoryImpl
import com.naver.series.data.model.network.my.CookieCountResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class MyCookieUseCase @Inject constructor(private val repository: MyCookieRepositoryImpl) : CoroutineUseCase<Unit, CookieCountResponse>() {

    /**
     * withContext runs the repository call on the IO pool, and exceptions from it reach the
     * caller.
     */
    override suspend fun execute(parameters: Unit): CookieCountResponse = withContext(Dispatchers.IO) {
        repository.getCookieCount()
    }
}
