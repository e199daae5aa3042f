/*
 * Provides a static URL string and a StolenSuspicionUrl, both through plain non-suspend calls.
 */
package com.naver.series.domain.repository.common

import com.naver.series.domain.model.common.StolenSuspicionUrl

interface StaticUrlRepository {
    fun getStaticUrl(): String
    fun getStolenSuspicionUrl(): StolenSuspicionUrl
}
