/*
 * Fetches the free cookie charge list for an Int parameter from CookieRepository, passing
 * Dispatchers.IO to the UseCase base.
 */
package com.naver.series.my.cookie.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.my.cookie.CookieList
import com.naver.series.my.cookie.CookieRepository
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

/** 무료쿠키 충전 목록을 얻어옴. */
class GetCookieFreeChargeListUseCase @Inject constructor(private val repository: CookieRepository)
    : UseCase<Int, CookieList?>(Dispatchers.IO) {
    /**
     * The parameter is forwarded unchanged, and a null list from the repository is returned as is.
     */
    override suspend fun execute(parameters: Int): CookieList? {
        return repository.getCookieFreeChargeList(parameters)
    }
}
