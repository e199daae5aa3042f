/*
 * Saves, clears and observes the event push popup's do-not-show date-time, all through the same
 * shared preference object.
 */
package com.naver.series.data.recommend.repository

import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.domain.repository.recommend.EventPushPopupRepository
import javax.inject.Inject

class EventPushPopupRepositoryImpl @Inject constructor(
    private val sharedPreferences: DefaultSharedPreference,
) : EventPushPopupRepository {

    override fun setPopupDateTime(dateTime: Long) {
        sharedPreferences.doNotShowEventPushPopupDate = dateTime
    }

    override fun clearPopupDateTime() {
        sharedPreferences.clearDoNotShowEventPushPopupDate()
    }

    override fun observePopupState() = sharedPreferences.doNotShowEventPushPopupDateFlow
}
