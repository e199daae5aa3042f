/*
 * Keeps an event detail screen's ordered list of event ids and the selected id, and derives
 * whether a paging coach mark should show. The visibility value is fed from the id list through a
 * mediator that reads and then sets a stored flag, so it turns true only once.
 */
package com.naver.series.home.novel.event.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.naver.series.common.preferences.CurrentVerPreferences
import com.naver.series.recommend.model.EventId
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EventDetailListViewModel @Inject constructor(
    private val currentVerPreferences: CurrentVerPreferences
) : ViewModel() {
    private val mutableEventIdList = MutableLiveData<List<EventId>>()
    val eventIdList: LiveData<List<EventId>> = mutableEventIdList

    private val mutableCurrentEventId = MutableLiveData<EventId>()
    val currentEventId: LiveData<EventId> = mutableCurrentEventId

    private val mutableCoachMarkVisibility = MediatorLiveData<Boolean>()

    init {
        val mediator = mutableCoachMarkVisibility
        // Show the paging coach mark only once, when there is more than one event to page through
        mediator.addSource(eventIdList) {
            // Lists of zero or one id leave the mediator untouched, so observers get no value
            // rather than false.
            if (it.size > 1) {
                // The flag is read before it is set, so the first multi-item list emits true and
                // every later one emits false.
                mediator.value = !currentVerPreferences.shownEventPagingCoachMark
                currentVerPreferences.shownEventPagingCoachMark = true
            }
        }
    }

    val coachMarkVisibility: LiveData<Boolean> = mutableCoachMarkVisibility

    /**
     * Overrides a true value directly, and a later list cannot bring it back because the flag is
     * already set.
     */
    fun hideCoachMark() {
        mutableCoachMarkVisibility.value = false
    }

    fun setCurrentEventNo(eventId: EventId) {
        mutableCurrentEventId.value = eventId
    }

    fun setEventIdList(eventIdList: List<EventId>) {
        mutableEventIdList.value = eventIdList
    }
}
