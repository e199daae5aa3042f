/*
 * Holds the age-restriction part of a contents response and says which kind of restriction it
 * carries. Moshi can build it through its adapter, and kotlinx.serialization can build it as well.
 */
package com.naver.series.data.model.network.shared.contents

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class AgeRestrictionResponse(
    val restrictionType: String?,
    val restrictionAge: Int?
) {
    /**
     * With ignoreCase true, a null restrictionType compared with a non-null constant gives false,
     * so a missing type matches neither check.
     */
    fun isAppointedRestriction() = restrictionType.equals(APPOINTED_RESTRICTION, true)
    fun isSelfRestriction() = restrictionType.equals(SELF_RESTRICTION, true)

    companion object {
        private const val APPOINTED_RESTRICTION = "APPOINTED_RESTRICTION"
        private const val SELF_RESTRICTION = "SELF_RESTRICTION"
    }
}
