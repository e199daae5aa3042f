/*
 * Bundles a birthday, an age threshold and the current epoch-millisecond time for the age
 * checkers.
 */
package com.naver.series.domain.contents.agerestriction

data class AgeCheckParameter(
    val birthDay: String?,
    val restrictionAge: Int,
    val currentTimeMills: Long,
)
