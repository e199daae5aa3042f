package com.navercorp.nid.login.network.repository

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.callback.NidCheckConfidentIdCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  Non-Blocking method to check the confident id list.
 *  @param callback Callback for the request
 *  @param clientId Client Id of the app
 *  @param accessToken AccessToken to request
 *  @param refreshToken RefreshToken to request
 */
internal suspend fun checkConfidentIdNonBlocking(
    callback: NidCheckConfidentIdCallback?,
    api: NidApi,
    clientId: String,
    accessToken: String,
    refreshToken: String,
) {
    // Notify that a request is started
    withContext(Dispatchers.Main) { notifyCheckConfidentIdRequestStart(callback) }

    // Exceptions from the request are not caught here. They reach the caller, and the callback
    // then gets no result.
    val response = withContext(Dispatchers.IO) {
        requestCheckConfidentId(
            api = api,
            clientId = clientId,
            accessToken = accessToken,
            refreshToken = refreshToken,
        )
    }
    NidLog.d("NidRepository", "checkConfidentId() | nonBlockingMethod | result : ${response.body()}")

    // The result is delivered on the main thread, the same thread that received the start
    // notification.
    withContext(Dispatchers.Main) {
        deliverCheckConfidentIdResult(
            response = response,
            callback = callback,
        )
    }
}
