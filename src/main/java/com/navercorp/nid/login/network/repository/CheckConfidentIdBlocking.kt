package com.navercorp.nid.login.network.repository

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.network.api.NidApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  Blocking method to check the confident id list.
 *  @param clientId Client Id of the app
 *  @param accessToken AccessToken to request
 *  @param refreshToken RefreshToken to request
 */
internal suspend fun checkConfidentIdBlocking(
    api: NidApi,
    clientId: String,
    accessToken: String,
    refreshToken: String,
) {
    // Any exception from the call is logged and swallowed. The result then becomes null, and the
    // log line below prints null as the body.
    val result = try {
        withContext(Dispatchers.IO) {
            api.fetchSecretIdList(
                clientId = clientId,
                accessToken = accessToken,
                refreshToken = refreshToken,
            )
        }
    } catch (e: Exception) {
        NidLog.w("NidRepository", e)
        null
    }

    NidLog.d("NidRepository", "checkConfidentId() | blockingMethod | result : ${result?.body()}")
}
