/*
 * Holds home-screen state shared between the views that use this ViewModel: the chosen ranking
 * tab, the daily-free sub-genre number and a story sub-tab selection. The first two are StateFlows
 * that start at null. clear() resets both of them to null but leaves the story sub-tab LiveData as
 * it is.
 */
package com.naver.series.home.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.naver.series.common.livedata.Event
import com.naver.series.common.livedata.setEvent
import com.naver.series.home.common.lnb.uistate.RankingTabState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ContentsHomeStateViewModel : ViewModel() {

    /**
     * Exposed only as a read-only Flow. A StateFlow skips a value equal to the current one, so
     * setting the same state twice reaches collectors once.
     */
    private val _rankingTabState = MutableStateFlow<RankingTabState?>(null)
    val rankingTabState: Flow<RankingTabState?>
        get() = _rankingTabState

    fun setRankingTabState(rankingTabState: RankingTabState) {
        _rankingTabState.value = rankingTabState
    }

    fun clearRankingTabState() {
        _rankingTabState.value = null
    }

    private val _dailyFreeSubGenreNo = MutableStateFlow<Int?>(value = null)
    val dailyFreeTabGenreNo: Flow<Int?>
        get() = _dailyFreeSubGenreNo

    fun setDailyFreeSubGenreNo(subGenreNo: Int) {
        _dailyFreeSubGenreNo.value = subGenreNo
    }

    fun clearDailyFreeSubGenreNo() {
        _dailyFreeSubGenreNo.value = null
    }

    /**
     * This one uses LiveData wrapped in Event values, unlike the two StateFlow fields above.
     */
    private val _storySubTabSelection = MutableLiveData<Event<String>>()
    val storySubTabSelection: LiveData<Event<String>>
        get() = _storySubTabSelection

    fun setStorySubTabSelection(subTabId: String?) {
        // A null id is ignored, so the previous selection stays in place rather than being
        // cleared.
        if (subTabId == null) return
        _storySubTabSelection.setEvent(subTabId)
    }

    fun clear() {
        clearRankingTabState()
        clearDailyFreeSubGenreNo()
    }
}
