/*
 * Bundles the inputs for an age-restriction check: the content's restriction, two agreement flags,
 * an optional birthday and the current time.
 */
package com.naver.series.domain.model.contents

data class AgeRestrictionCheckInfo(
    val contentsAgeRestriction: AgeRestrictionType,
    val agreeAdultAppointed: Boolean,
    val agreeSelfAppointed: Boolean,
    val birthDay: String?,
    val currentTimeMills: Long
)
