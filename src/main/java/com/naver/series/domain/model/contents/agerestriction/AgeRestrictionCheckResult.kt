/*
 * Outcome of an age check: its type and the restricted age.
 */
package com.naver.series.domain.model.contents.agerestriction

data class AgeRestrictionCheckResult(
        val type: AgeRestrictionCheckType,
        val restrictedAge: Int
)
