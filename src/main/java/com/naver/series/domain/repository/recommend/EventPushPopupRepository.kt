/*
 * Declares a stored popup date-time held as a Long, observable as a Flow, and settable and
 * clearable synchronously.
 */
package com.naver.series.domain.repository.recommend

import kotlinx.coroutines.flow.Flow

interface EventPushPopupRepository {

    fun observePopupState(): Flow<Long>

    fun setPopupDateTime(dateTime: Long)
    fun clearPopupDateTime()

}
