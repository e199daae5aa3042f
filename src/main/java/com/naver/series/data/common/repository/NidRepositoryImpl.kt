/*
 * Fetches an auth key for a target URL from the Nid API service and turns any non-success result
 * into an exception, so callers either get a key or a thrown error.
 */
package com.naver.series.data.common.repository

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.NidApiService
import com.naver.series.data.model.network.auth.PostAppauthAuthKeyResponse
import com.naver.series.domain.repository.common.NidRepository
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class NidRepositoryImpl @Inject constructor(
    private val nidApiService: NidApiService
) : NidRepository {

    override suspend fun getAuthKey(targetUrl: String): String {
        val response = nidApiService.postAuthKey(targetUrl).bodyOrThrow<PostAppauthAuthKeyResponse>()
        // Any result other than exactly "success" fails the call with an IllegalStateException
        // that names the received result.
        if (response.result != "success") {
            throw IllegalStateException("result is ${response.result}")
        }

        return response.authkey
    }

    companion object
}
