/*
 * Wraps a single flag, isPasskeyNudgeTarget, as a value object.
 */
package com.navercorp.nid.login.passkey.domain.vo

data class PasskeyEligibility(
    val isPasskeyNudgeTarget: Boolean,
)
