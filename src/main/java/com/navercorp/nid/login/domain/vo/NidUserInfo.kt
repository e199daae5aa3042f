/*
 * Holds a signed-in user's profile and account flags. Only effectiveId and naverFullId can be
 * reassigned after construction.
 */
package com.navercorp.nid.login.domain.vo

data class NidUserInfo(
    val id: String?,
    val idNo: String?,
    val idType: String?,
    val isJunior: Boolean,
    val privateSign: String?,
    val birthday: String?,
    val isAdult: Boolean,
    val confidentialId: String?,
    val isRealName: Boolean,
    val isGroup: String?,
    val isSameLoginEnv: Boolean,
    var effectiveId: String,
    var naverFullId: String,
    val isNbpTerms: Boolean = false,
    val me2DayId: String? = null,
)
