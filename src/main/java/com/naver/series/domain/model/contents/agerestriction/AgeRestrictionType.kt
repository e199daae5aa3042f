/*
 * Models an age restriction as one of three variants, each carrying the restriction age exposed
 * through the shared restrictionAge property.
 */
package com.naver.series.domain.model.contents.agerestriction

import androidx.annotation.Keep

@Keep
sealed class AgeRestrictionType(val restrictionAge: Int) {
    data class NoneRestriction(private val internalRestrictionAge: Int) : AgeRestrictionType(internalRestrictionAge)
    data class AppointedRestriction(private val internalRestrictionAge: Int) : AgeRestrictionType(internalRestrictionAge)
    data class SelfRestriction(private val internalRestrictionAge: Int) : AgeRestrictionType(internalRestrictionAge)
}
