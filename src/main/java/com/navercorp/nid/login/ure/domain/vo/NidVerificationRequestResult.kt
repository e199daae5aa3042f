/*
 * Outcome of the trusted-environment request: a nullable transaction id and message, with value
 * equality over both fields.
 */
package com.navercorp.nid.login.ure.domain.vo

class NidVerificationRequestResult(
    val txId: String?,
    val message: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NidVerificationRequestResult) return false

        if (txId != other.txId) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so when both fields are null the hash is 0.
        var result = txId?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NidVerificationRequestResult(txId=$txId, message=$message)"
    }
}
