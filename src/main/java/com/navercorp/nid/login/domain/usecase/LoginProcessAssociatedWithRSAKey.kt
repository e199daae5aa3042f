/*
 * Checks a received RSA key and writes it through RSAKeyManager with the app context rather than
 * through the repository. A null key or any part that is empty or 4 characters or shorter makes it
 * return without writing.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.crypto.RSAKeyManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidRSAKey

internal class LoginProcessAssociatedWithRSAKey(
    private val repository: LoginRepository,
) {
    fun saveRsaKey(rsaKey: NidRSAKey?) {
        NidLog.d(TAG, "invoke()")

        if (rsaKey == null) {
            return
        }

        val encId = rsaKey.key
        val rsaExp = rsaKey.exponent
        val rsaMod = rsaKey.modulus

        // Each of key, exponent and modulus must be longer than 4 characters; for example, an
        // exponent of "12345" passes and "1234" fails.
        if (encId.isNullOrEmpty() || (encId.length <= 4)) {
            return
        }

        if (rsaExp.isNullOrEmpty() || (rsaExp.length <= 4)) {
            return
        }

        if (rsaMod.isNullOrEmpty() || (rsaMod.length <= 4)) {
            return
        }

        // A new RSAKeyManager is created for each save.
        RSAKeyManager(NidAppContext.ctx)
            .setRSAKey(
                encId,
                rsaExp,
                rsaMod,
            )
    }

    companion object {
        private const val TAG = "LoginProcessAssociatedWithRSAKey"
    }
}
