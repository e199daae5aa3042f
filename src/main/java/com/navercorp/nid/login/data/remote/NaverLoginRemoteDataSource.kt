/*
 * Implements the remote login data source on top of LoginApi: every method runs one API call
 * inside handleApi and hands what handleApi returns to the matching NaverLoginMapper conversion.
 * Callers therefore get mapped results rather than raw responses, and no state is kept besides the
 * injected api.
 */
package com.navercorp.nid.login.data.remote

import com.navercorp.nid.base.network.response.handleApi
import com.navercorp.nid.login.base.network.LoginApi
import com.navercorp.nid.login.data.repository.mapper.NaverLoginMapper
import com.navercorp.nid.login.domain.datasource.LoginRemoteDataSource
import okhttp3.RequestBody

class NaverLoginRemoteDataSource(
    private val api: LoginApi,
) : LoginRemoteDataSource {
    override suspend fun checkConfidentId(idList: String) =
        NaverLoginMapper.toConfidentIdList(handleApi { api.getSecretIdList(idList = idList) })

    override suspend fun getIdStatusList(requestBody: RequestBody) =
        NaverLoginMapper.toIdStatusData(handleApi { api.getStatusList(requestBody = requestBody) })

    /**
     * This overload keeps the id the user typed: userInputId goes only to the mapper, while id is
     * sent as the entry point.
     */
    suspend fun getLoginResult(
        userInputId: String,
        id: String,
        params: Map<String, String?>,
    ) = NaverLoginMapper.toLoginResultWithId(userInputId, handleApi { api.getLoginResult(entryPoint = id, parameters = params) })

    /**
     * Sends the same request as the overload above, but with no user-typed id the response is
     * mapped by toLoginResult instead of toLoginResultWithId.
     */
    suspend fun getLoginResult(
        id: String,
        params: Map<String, String?>,
    ) = NaverLoginMapper.toLoginResult(handleApi { api.getLoginResult(entryPoint = id, parameters = params) })

    /**
     * id is sent as the X-LOGIN-ENTRYPOINT header.
     */
    override suspend fun getLoginResultAndToken(
        userInputId: String,
        id: String?,
        params: Map<String, String?>,
    ) = NaverLoginMapper.toLoginResultWithId(userInputId, handleApi { api.getLoginResultAndToken(entryPoint = id, parameters = params) })

    override suspend fun deleteToken(params: Map<String, String?>) =
        NaverLoginMapper.toDeleteToken(handleApi { api.deleteToken(parameters = params) })

    override suspend fun getLogoutResult(params: Map<String, String?>) =
        NaverLoginMapper.toLogoutResult(handleApi { api.getLogoutResult(parameters = params) })
}
