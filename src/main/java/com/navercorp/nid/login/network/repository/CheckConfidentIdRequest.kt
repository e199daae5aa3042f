package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.model.CheckConfidentIdDto
import retrofit2.Response

/**
 * @suppress
 */
internal suspend fun requestCheckConfidentId(
    api: NidApi,
    clientId: String,
    accessToken: String,
    refreshToken: String,
): Response<CheckConfidentIdDto> =
    api.fetchSecretIdList(
        clientId = clientId,
        accessToken = accessToken,
        refreshToken = refreshToken,
    )
