/*
 * Classifies a star-score check as either a suspect, carrying its recorded footprints, or a normal
 * user.
 */
package com.naver.series.domain.model.rating

sealed class StarScoreAbusingCheck {
    data class AbusingSuspect(val footprintList: List<StarScoreFootprint>) : StarScoreAbusingCheck()
    object NormalUser : StarScoreAbusingCheck()
}
