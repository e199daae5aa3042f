package com.navercorp.nid.login.domain.datasource

import okhttp3.RequestBody

/**
 * Network side of login. Every call returns an untyped result, so callers must inspect or cast it
 * themselves.
 */
internal interface LoginRemoteDataSource {
    suspend fun fetchIdStatusList(idList: String): Any?

    suspend fun requestLogout(parameters: Map<String, String?>): Any?

    suspend fun requestLoginWithId(
        userInputId: String,
        entryPoint: String,
        parameters: Map<String, String?>,
    ): Any?

    suspend fun sendRequest(requestBody: RequestBody): Any?

    suspend fun requestTokenRefresh(parameters: Map<String, String?>): Any?
}
