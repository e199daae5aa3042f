/*
 * JSON response of the ure check. success must be present, while txId may be absent or null.
 */
package com.navercorp.nid.login.ure.data.remote.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class VerificationRequestResult(
    @Json(name = "success")
    val success: Boolean,
    @Json(name = "txId")
    val txId: String?
)
