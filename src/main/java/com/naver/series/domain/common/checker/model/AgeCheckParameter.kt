/*
 * Inputs for an age check: a nullable yyyy-MM-dd birthday, the minimum age, and an
 * epoch-millisecond reference time.
 */
package com.naver.series.domain.common.checker.model

data class AgeCheckParameter(
  val birthDay: String?,
  val restrictionAge: Int,
  val currentTimeMills: Long
)
