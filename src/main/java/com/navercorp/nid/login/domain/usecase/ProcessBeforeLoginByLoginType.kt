/*
 * Prepares for a login attempt by broadcasting the id when isSaveResult is set, then, for
 * simple-login types, removing the stored account under the id with its email suffix stripped.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

class ProcessBeforeLoginByLoginType(private val repository: LoginRepository) {

    fun processBeforeLogin(id: String, loginType: LoginType, broadcastSender: NidBroadcastSender) {
        if (loginType.isSaveResult) {
            broadcastSender.sendLoginEventForId(id)
        }

        if (loginType.isSimpleLogin) {
            // The !! throws NullPointerException if getRidOfNaverEmail returns null.
            repository.removeAccount(NaverAccount.getRidOfNaverEmail(id)!!)
        }
    }

}
