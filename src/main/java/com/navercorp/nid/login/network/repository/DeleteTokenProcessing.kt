package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.model.DeleteTokenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the delete-token request and stores its outcome in result, then runs logout processing.
 */
internal suspend fun NidRepository.Companion.deleteTokenProcessing(
    api: NidApi,
    clientId: String,
    accessToken: String,
    refreshToken: String,
    result: LoginResult,
    context: Context,
    url: String,
) {
    runCatching { withContext(Dispatchers.IO) { requestDeleteToken(
        api = api,
        clientId = clientId,
        accessToken = accessToken,
        refreshToken = refreshToken,
    ) } }
        .onSuccess { response ->
            if (responseType == Type.XML) {
                // XML mode keeps the raw text. The error body is used when the success body is
                // null.
                val responseData = ResponseData().apply {
                    setContent(
                        if (response.body() != null) {
                            response.body()?.string()
                        } else {
                            response.errorBody()?.string()
                        },
                        response.headers().toMultimap()
                    )
                }
                result.responseData = responseData
            } else {
                // JSON mode parses whichever body is present into DeleteTokenDto.
                val deleteTokenDto =
                    if (response.body() != null) {
                        Gson().fromJson(
                            response.body()?.string(),
                            DeleteTokenDto::class.java
                        )
                    } else {
                        Gson().fromJson(
                            response.errorBody()?.string(),
                            DeleteTokenDto::class.java
                        )
                    }

                result.setLoginResultData(deleteTokenDto.loginInfo)
                result.setLoginResultData(deleteTokenDto.additionalUserInfo)
            }
        }
        .onFailure { e ->  applyExceptionToLoginResult(result, e) }

    // This runs after either the success or the failure handler, so logout processing follows even
    // a failed request.
    result.processAfterLogout(
        context,
        false,
        false,
        url,
        null,
    )
}
