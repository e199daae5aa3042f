/*
 * Runs the follow-up work after a login attempt, branching on the result and on flags carried by
 * the login type. On success with a simple-login type it stores the effective and confidential
 * ids, rebuilds a "y"/"n" map over the device's account list for SNS_LOGIN, and clears the
 * simple-login entry for GET_TOKEN or TOKEN. On failure it removes the account only for an
 * OAUTH_FAULT code. It then sends a broadcast when the type's isSaveResult flag is set, and
 * finally backs up login state.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidUserInfo
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

class ProcessAfterLoginByLoginType(private val repository: LoginRepository) {

    suspend fun processAfterLogin(id: String, loginType: LoginType, loginInfo: NidLoginInfo, userInfo: NidUserInfo, broadcastSender: NidBroadcastSender) {
        // Falls back to the passed id when effectiveId is empty, e.g. effectiveId "" and id "abc"
        // give "abc".
        val confidentId = if (userInfo.effectiveId.isEmpty()) id else userInfo.effectiveId

        if (loginInfo.isLoginSuccess()) {
            if (loginType.isSimpleLogin) {
                // The pair is saved only when a confidential id is present.
                userInfo.confidentialId?.let {
                    repository.saveEffectiveAndConfidentId(userInfo.effectiveId, it)
                }

                val list = NidAccountManager.getAccountList()
                if (LoginType.SNS_LOGIN == loginType) {
                    // list!! throws NullPointerException if getAccountList returns null.
                    if (!list!!.isEmpty()) {
                        val separatedIdList = list.joinToString(",")
                        val confidentIdList = repository.fetchIdStatusList(separatedIdList)
                        // Every account starts as "n"; returned ids that are in the list flip to
                        // "y", others are ignored, e.g. list [a,b] and returned [b,c] give {a=n,
                        // b=y}.
                        val confidentMap = list.associateWithTo(mutableMapOf()) { "n" }
                        for (id in confidentIdList.idList) {
                            val temp = confidentMap[id]
                            if (temp != null) {
                                confidentMap[id] = "y"
                            }
                        }
                        repository.saveConfidentIdMap(confidentMap)
                    }
                }

                if (LoginType.GET_TOKEN == loginType || LoginType.TOKEN == loginType) {
                    repository.clearSimpleLoginId(confidentId)
                }
            }
        } else if (loginInfo.isLoginFailure()) {
            if (loginType.isMakeTokenInvalidWhenAuthFail) {
                // Both the type flag and this exact code are needed before the account is removed.
                if (LoginResult.LoginResultType.OAUTH_FAULT == loginInfo.code) {
                    repository.removeLoginAccount(confidentId)
                }
            }

        }

        // Sent on success and failure alike.
        if (loginType.isSaveResult) {
            broadcastSender.sendLoginEvent()
        }

        // Runs after the repository work above, and never for BS_TOKEN_LOGIN.
        if (loginInfo.isLoginSuccess() && loginType != LoginType.BS_TOKEN_LOGIN) {
            NidLoginManager.backup()
        }
    }
}
