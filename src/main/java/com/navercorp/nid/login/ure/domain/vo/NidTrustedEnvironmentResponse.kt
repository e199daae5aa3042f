/*
 * Response model with nullable txId and message. toJsonObject omits any null field, because
 * JSONObject.put with a null value removes the key.
 */
package com.navercorp.nid.login.ure.domain.vo

import androidx.annotation.Keep
import org.json.JSONObject

@Keep
data class NidTrustedEnvironmentResponse(
    val txId: String? = null,
    val message: String? = null
) {
    fun toJsonObject(): JSONObject = JSONObject()
        .put("txId", txId)
        .put("message", message)
}
