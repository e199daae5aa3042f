/*
 * Declares five suspend calls whose inputs are an id list string, maps with nullable values, or a
 * prebuilt OkHttp RequestBody.
 */
package com.navercorp.nid.login.domain.datasource

import com.navercorp.nid.login.domain.vo.NidConfidentIdList
import com.navercorp.nid.login.domain.vo.NidDeleteToken
import com.navercorp.nid.login.domain.vo.NidIdStatusData
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidLogoutResult
import okhttp3.RequestBody

/**
 * Network side of login. Every call returns the answer already mapped to its domain value.
 */
interface LoginRemoteDataSource {
    suspend fun checkConfidentId(idList: String): NidConfidentIdList

    suspend fun getLogoutResult(params: Map<String, String?>): NidLogoutResult

    /**
     * Unlike the other calls, this takes the user's typed id and a separate nullable id alongside
     * its parameter map.
     */
    suspend fun getLoginResultAndToken(
        userInputId: String,
        id: String?,
        params: Map<String, String?>,
    ): NidLoginResult

    suspend fun getIdStatusList(requestBody: RequestBody): NidIdStatusData

    suspend fun deleteToken(params: Map<String, String?>): NidDeleteToken
}
