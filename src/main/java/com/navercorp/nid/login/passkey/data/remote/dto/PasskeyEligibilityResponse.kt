/*
 * Carries a single nullable flag read from the isPasskeyNudgeTarget JSON key.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasskeyEligibilityResponse(
    @param:Json(name = "isPasskeyNudgeTarget") val isPasskeyNudgeTarget: Boolean?,
)
