package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi

// Request used by the non-blocking otnNumber path.
internal suspend fun NidRepository.Companion.fetchOtnNumberResponse(
    nidApi: NidApi,
    oauthConsumerKey: String?,
    oauthToken: String?,
    coupaKey: String
) = nidApi.validOtnNumber(oauthConsumerKey, oauthToken, coupaKey)
