/*
 * Serializable holder of a nullable restriction type string and nullable integer age.
 */
package com.naver.series.data.model.network.response

import kotlinx.serialization.Serializable

@Serializable
data class AgeRestrictionTypeV2Response(
    val restrictionType: String?,
    val restrictionAge: Int?,
)
