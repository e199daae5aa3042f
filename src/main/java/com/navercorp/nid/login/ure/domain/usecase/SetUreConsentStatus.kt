/*
 * Stores a consent choice for an id and idNo pair, logging each argument at debug level first.
 */
package com.navercorp.nid.login.ure.domain.usecase

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.ure.domain.repository.NidUreRepository

class SetUreConsentStatus(private val repository: NidUreRepository) {

    operator fun invoke(id: String, idNo: String, value: Boolean) {
        NidLog.d(TAG, "called invoke(id, idNo, value)")
        NidLog.d(TAG, "invoke(id, idNo, value) | id : $id")
        NidLog.d(TAG, "invoke(id, idNo, value) | idNo : $idNo")
        NidLog.d(TAG, "invoke(id, idNo, value) | value : $value")

        // The Boolean becomes the literal string "true" or "false" because the repository stores
        // consent as a string.
        repository.setConsent(id, idNo, if (value) "true" else "false")
    }

    companion object {
        private const val TAG = "SetUreConsentStatus"
    }
}
