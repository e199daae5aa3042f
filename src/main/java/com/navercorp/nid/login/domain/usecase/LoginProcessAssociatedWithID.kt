/*
 * Stores the user's effective id and confidential id as a pair, but only when the confidential id
 * is present.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidUserInfo

/**
 * 네이버 ID 관련한 로그인 작업 처리
 *
 */internal class LoginProcessAssociatedWithID(
    private val repository: LoginRepository,
) {
    fun associateLoginId(userInfo: NidUserInfo) {
        NidLog.d(TAG, "invoke()")

        val confidentialId = userInfo.confidentialId

        // A null confidentialId leaves the repository untouched. An empty effectiveId is still
        // saved alongside a present one.
        if (confidentialId != null) {
            repository.saveEffectiveAndConfidentId(
                effectiveId = userInfo.effectiveId,
                confidentId = confidentialId,
            )
        }
    }

    companion object {
        private const val TAG = "LoginProcessAssociatedWithID"
    }
}
