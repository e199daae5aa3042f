/*
 * Holds an RSA key description from a login reply, with each part optional, and turns it into a
 * NidRSAKey.
 */
package com.navercorp.nid.login.data.remote.dto

import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RSAKey(
        @param:Json(name = "nvalue")
        val nvalue: String?,
        @param:Json(name = "evalue")
        val evalue: String?,
        @param:Json(name = "keyname")
        val keyName: String?,
) {
    /**
     * Each null part is replaced by its own fixed default, independently of the others. A reply
     * carrying only keyname therefore still yields a key built from the default nvalue and evalue
     * under that name.
     */
    fun toNidRSAKey(): NidRSAKey {
        val newNValue: String = if (nvalue == null) {
            "BC8472497A3BC0D444B5D94AAB2F5B24DC438046FB25887A8ECED791BC61D550376A91AFAB74DF32946869BC667EB951188AB6AB9F243856C7359D50D57B66D1D9A201AC30854709C884D84A6D39AC709EF5D9848620B3B601000A4578C5490664D714AD4A723A1F4AD6A4DCB57AA8D34AB8F1B62DE78E0F5B2CF58ED496C395"
        } else nvalue
        val newEValue = evalue ?: "10001"
        val newKeyName = keyName ?: "100007220"
        return NidRSAKey(newNValue, newEValue, newKeyName)
    }
}
