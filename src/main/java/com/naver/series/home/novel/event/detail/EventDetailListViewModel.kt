/*
 * Holds the event id list, the currently shown event id and the coach-mark visibility as LiveData
 * for an event detail screen. Coach-mark visibility is derived from the id list through a
 * MediatorLiveData source.
 */
package com.naver.series.home.novel.event.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.naver.series.common.preferences.CurrentVerPreferences
import com.naver.series.recommend.model.EventId
import javax.inject.Inject

class EventDetailListViewModel @Inject constructor(
    internal val appVerSharedPreferences: CurrentVerPreferences
): ViewModel() {
    private val mutableEventIdList = MutableLiveData<List<EventId>>()
    val eventIdList: LiveData<List<EventId>> = mutableEventIdList

    private val mutableCurrentEventId = MutableLiveData<EventId>()
    val currentEventId: LiveData<EventId> = mutableCurrentEventId

    private val mutableCoachMarkVisibility = MediatorLiveData<Boolean>()
    val coachMarkVisibility: LiveData<Boolean> = mutableCoachMarkVisibility

    init {
        // This source only runs while the mediator has an active observer. With more than one id,
        // the coach mark shows only if it has not been shown before. The flag is then set at once,
        // so later lists keep it hidden, and a list of zero or one id leaves visibility untouched.
        mutableCoachMarkVisibility.addSource(mutableEventIdList) {
            if (it.size > 1) {
                mutableCoachMarkVisibility.value = !appVerSharedPreferences.shownEventPagingCoachMark
                appVerSharedPreferences.shownEventPagingCoachMark = true
            }
        }
    }

    fun setCurrentEventNo(eventId: EventId) {
        mutableCurrentEventId.value = eventId
    }

    fun setEventIdList(eventIdList: List<EventId>) {
        mutableEventIdList.value = eventIdList
    }

    fun hideCoachMark() {
        mutableCoachMarkVisibility.value = false
    }
}
