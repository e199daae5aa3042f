/*
 * Returns the stored RSA key only if its timestamp window and field lengths pass; otherwise it
 * clears the stored key and returns a fresh NidRSAKey.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.utils.NidTimestamp

/**
 * RSA 키 값 조회
 *
 */internal class LoadNidRSAKey(
    private val repository: LoginRepository,
) {
    operator fun invoke(): NidRSAKey {
        val rsaKey = repository.rsaKey
        val keyTimestamp = repository.loginTimestamp
        val currentTimestamp = NidTimestamp.current()
        // Both bounds are strict: with keyTimestamp 1000, the key stays valid only while the
        // current timestamp is above -2600 and below 605800.
        val isValidTimestamp = keyTimestamp - 3600 < currentTimestamp &&
                currentTimestamp < keyTimestamp + 604800L

        // The lengths required are more than 1 character for key, more than 4 for exponent and
        // more than 10 for modulus.
        val existKeyData = rsaKey.key != null &&
                (rsaKey.key.length > 1) &&
                (rsaKey.exponent != null && rsaKey.exponent.isNotEmpty() && (rsaKey.exponent.length > 4)) &&
                (rsaKey.modulus != null && rsaKey.modulus.isNotEmpty() && (rsaKey.modulus.length > 10))
        if (isValidTimestamp && existKeyData) {
            return rsaKey
        }

        // Clearing here means the next call also fails until a new key is saved.
        repository.clearRsaKey()

        return NidRSAKey()
    }
}
