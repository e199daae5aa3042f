/*
 * Inputs for an age check: the restriction, both agreement flags and a timestamp.
 */
package com.naver.series.domain.model.contents.agerestriction

data class AgeRestrictionCheckInfo(
        val contentsAgeRestriction: AgeRestriction,
        val agreeAdultAppointed: Boolean,
        val agreeSelfAppointed: Boolean,
        val currentTimeMills: Long
)
