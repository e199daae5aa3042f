/*
 * Value object for the factors being verified. toString renders them as the JSON text that is
 * signed and encrypted, so renaming a key changes the payload.
 */
package com.navercorp.nid.login.ure.domain.vo

import org.json.JSONObject

class NidFactorList(
    private val phoneNumber: String,
    private val deviceId: String,
    private val restoreViaBST: Boolean
) {
    override fun toString() = JSONObject()
        .put("deviceId", deviceId)
        .put("phoneNumber", phoneNumber)
        .put("restoreViaBST", restoreViaBST)
        .toString()

    override fun equals(other: Any?): Boolean =
        other === this ||
                other is NidFactorList &&
                this.phoneNumber == other.phoneNumber &&
                this.deviceId == other.deviceId &&
                this.restoreViaBST == other.restoreViaBST

    /**
     * Combines the same three fields that equals compares, so equal objects always hash alike.
     */
    override fun hashCode(): Int =
        (phoneNumber.hashCode() * 31 + deviceId.hashCode()) * 31 + restoreViaBST.hashCode()

}
