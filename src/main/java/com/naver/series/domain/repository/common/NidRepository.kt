/*
 * Returns an auth key string for a given target URL through one suspend call.
 */
package com.naver.series.domain.repository.common

interface NidRepository {
    suspend fun getAuthKey(targetUrl: String): String
}
