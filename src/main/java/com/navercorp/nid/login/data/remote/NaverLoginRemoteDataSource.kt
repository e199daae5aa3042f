package com.navercorp.nid.login.data.remote

import com.navercorp.nid.base.network.response.handleApi
import com.navercorp.nid.login.base.network.LoginApi
import com.navercorp.nid.login.data.repository.mapper.NaverLoginMapper
import com.navercorp.nid.login.domain.datasource.LoginRemoteDataSource
import okhttp3.RequestBody

/**
 * Each call runs through handleApi and then the matching NaverLoginMapper function, which turns
 * the API response into the LoginRemoteDataSource result type.
 */
class NaverLoginRemoteDataSource(
    private val api: LoginApi,
) : LoginRemoteDataSource {
    override suspend fun checkConfidentId(id: String) =
        NaverLoginMapper.toConfidentIdList(handleApi { api.getSecretIdList(id = id) })

    override suspend fun getIdStatusList(body: RequestBody) =
        NaverLoginMapper.toIdStatusData(handleApi { api.getStatusList(body = body) })

    /**
     * The userInputId is never sent to the API; it only goes to the mapper alongside the response.
     * Params values may be null here.
     */
    suspend fun getLoginResult(
        userInputId: String,
        id: String,
        params: Map<String, String?>,
    ) = NaverLoginMapper.toLoginResultWithId(userInputId, handleApi { api.getLoginResult(id = id, params = params) })

    /**
     * Same request as the other overload, mapped without an input id.
     */
    suspend fun getLoginResult(
        id: String,
        params: Map<String, String?>,
    ) = NaverLoginMapper.toLoginResult(handleApi { api.getLoginResult(id = id, params = params) })

    /**
     * These params are passed to the API as headers, not as a parameter map.
     */
    override suspend fun getLoginResultAndToken(
        userInputId: String,
        id: String,
        params: Map<String, String>,
    ) = NaverLoginMapper.toLoginResultWithId(userInputId, handleApi { api.getLoginResultAndToken(id = id, headers = params) })

    override suspend fun deleteToken(params: Map<String, String>) =
        NaverLoginMapper.toDeleteToken(handleApi { api.deleteToken(headers = params) })

    override suspend fun getLogoutResult(params: Map<String, String>) =
        NaverLoginMapper.toLogoutResult(handleApi { api.getLogoutResult(headers = params) })
}
