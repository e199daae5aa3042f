/*
 * Converts NidApiResult responses from the login API into domain value objects. Each function
 * branches on the three result kinds. A Success has its data cast to the expected DTO, and the
 * nested parts are converted by extension functions. A Failure becomes a result with null parts or
 * an empty list. An Exception rethrows the carried exception, except in toIdStatusData, which also
 * returns an empty list. The mapper holds no state, so its functions can be called in any order.
 */
package com.navercorp.nid.login.data.repository.mapper

import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.login.data.remote.dto.ConfidentIdList
import com.navercorp.nid.login.data.remote.dto.DeleteToken
import com.navercorp.nid.login.data.remote.dto.IdStatus
import com.navercorp.nid.login.data.remote.dto.LoginResult
import com.navercorp.nid.login.data.remote.dto.LogoutResult
import com.navercorp.nid.login.domain.vo.NidConfidentIdList
import com.navercorp.nid.login.domain.vo.NidDeleteToken
import com.navercorp.nid.login.domain.vo.NidIdStatus
import com.navercorp.nid.login.domain.vo.NidIdStatusData
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidLogoutResult

object NaverLoginMapper {
    fun toDeleteToken(apiResult: NidApiResult): NidDeleteToken {
        return when (apiResult) {
            is NidApiResult.Success -> {
                // The cast requires the Success data for this call to be a DeleteToken; any other
                // type throws ClassCastException here.
                val deleteToken = apiResult.data as DeleteToken
                NidDeleteToken(
                    loginInfo = deleteToken.loginInfo.toNidLoginInfo(),
                    userInfo = deleteToken.userInfo.toNidUserInfo()
                )
            }
            is NidApiResult.Failure -> {
                // Failure yields both fields null rather than throwing, so a caller tells a failed
                // call from a success by checking for nulls.
                NidDeleteToken(loginInfo = null, userInfo = null)
            }
            is NidApiResult.Exception -> {
                // The exception is rethrown unchanged, leaving its handling to whoever called the
                // mapper.
                throw apiResult.e
            }
        }
    }

    fun toConfidentIdList(apiResult: NidApiResult): NidConfidentIdList {
        return when (apiResult) {
            is NidApiResult.Success -> {
                val confidentIdList = apiResult.data as ConfidentIdList
                NidConfidentIdList(returnMessage = confidentIdList.returnMessage, idList = confidentIdList.idList)
            }
            is NidApiResult.Failure -> {
                // An empty list rather than null lets callers iterate without a null check, while
                // the null returnMessage marks the failure.
                NidConfidentIdList(returnMessage = null, idList = listOf())
            }
            is NidApiResult.Exception -> {
                throw apiResult.e
            }
        }
    }

    fun toIdStatusData(apiResult: NidApiResult): NidIdStatusData {
        return when (apiResult) {
            is NidApiResult.Success -> {
                val nidIdStatusList = mutableListOf<NidIdStatus>()
                // Generic types are erased at runtime, so only the outer List is checked here; a
                // wrong element type surfaces later, when an element is used as IdStatus.
                val idStatusList = apiResult.data as List<IdStatus>
                idStatusList.forEach {
                    // Missing fields get defaults: a null id becomes an empty string and null
                    // flags become false. For example, an entry with only an id reads as not
                    // confident and not available.
                    nidIdStatusList.add(NidIdStatus(it.id ?: "", it.isConfidentId ?: false, it.isAvailable ?: false))
                }
                NidIdStatusData(nidIdStatusList)
            }
            is NidApiResult.Failure -> {
                NidIdStatusData(listOf())
            }
            is NidApiResult.Exception -> {
                // Unlike the other functions, an Exception is not rethrown; it yields the same
                // empty list as a Failure, so the two cannot be told apart from the result.
                NidIdStatusData(listOf())
            }
        }
    }

    fun toLoginResult(apiResult: NidApiResult): NidLoginResult {
        return when (apiResult) {
            is NidApiResult.Success -> {
                val loginResult = apiResult.data as LoginResult
                NidLoginResult(
                    loginInfo = loginResult.loginInfo.toNidLoginInfo(),
                    userInfo = loginResult.userInfo.toNidUserInfo(),
                    oauth = loginResult.oAuth?.toNidOAuth(),
                    rsaKey = loginResult.rsaKey?.toNidRSAKey()
                )
            }
            is NidApiResult.Failure -> {
                NidLoginResult(loginInfo = null, userInfo = null, oauth = null, rsaKey = null)
            }
            is NidApiResult.Exception -> {
                throw apiResult.e
            }
        }
    }

    /**
     * Matches toLoginResult in every branch except that userInfo is built with
     * toNidUserInfoForUser, which is given the id the user typed.
     */
    fun toLoginResultWithId(
        userInputId: String,
        apiResult: NidApiResult
    ): NidLoginResult {
        return when (apiResult) {
            is NidApiResult.Success -> {
                val loginResult = apiResult.data as LoginResult
                NidLoginResult(
                    loginInfo = loginResult.loginInfo.toNidLoginInfo(),
                    userInfo = loginResult.userInfo.toNidUserInfoForUser(userInputId),
                    oauth = loginResult.oAuth?.toNidOAuth(),
                    rsaKey = loginResult.rsaKey?.toNidRSAKey()
                )
            }
            is NidApiResult.Failure -> {
                NidLoginResult(loginInfo = null, userInfo = null, oauth = null, rsaKey = null)
            }
            is NidApiResult.Exception -> {
                throw apiResult.e
            }
        }
    }

    fun toLogoutResult(apiResult: NidApiResult): NidLogoutResult {
        return when (apiResult) {
            is NidApiResult.Success -> {
                // Follows the same pattern as toDeleteToken: two converted fields on Success, a
                // null pair on Failure and a rethrow on Exception.
                val logoutResult = apiResult.data as LogoutResult
                NidLogoutResult(
                    loginInfo = logoutResult.loginInfo.toNidLoginInfo(),
                    userInfo = logoutResult.userInfo.toNidUserInfo()
                )
            }
            is NidApiResult.Failure -> {
                NidLogoutResult(loginInfo = null, userInfo = null)
            }
            is NidApiResult.Exception -> {
                throw apiResult.e
            }
        }
    }
}
