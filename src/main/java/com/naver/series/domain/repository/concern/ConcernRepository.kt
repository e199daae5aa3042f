/*
 * Switches concern on for one contents number or off for a list, and has a call for suggestion
 * popup exposure; every call suspends and returns a String.
 */
package com.naver.series.domain.repository.concern

interface ConcernRepository {
    suspend fun setConcernOff(contentsNoList: List<Int>): String

    suspend fun concernSuggestionPopupExposed(contentsNo: Int): String

    suspend fun setConcernOn(contentsNo: Int): String
}
