/*
 * Holds the per-user settings of a free-box tab as one of two serializable variants: a contents
 * listing's genre, sort and terminated-only choices, or an hourly free ticket's state with its
 * remaining time.
 */
package com.naver.series.feature.freebox.uistate

import com.naver.series.domain.model.common.RemoteSortType
import com.naver.series.domain.model.contents.genre.Genre
import com.naver.series.domain.model.freebox.hourlyfree.HourlyFreeState
import com.naver.series.feature.freebox.hourlyfree.model.HourlyFreeRemainTime
import java.io.Serializable

/**
 * UI가 갖는 자유이용권 탭의 사용자별 설정값
 */
sealed interface FreeBoxTabUserState : Serializable {

    /**
     * Every field is nullable, so a tab can carry only some of its settings.
     */
    data class Contents(
        val currentGenre: Genre?,
        val currentSortType: RemoteSortType?,
        val showTerminatedOnly: Boolean?,
    ) : FreeBoxTabUserState

    data class HourlyFreeTicket(
        val hourlyFreeState: HourlyFreeState?,
        val remainTime: HourlyFreeRemainTime,
    ) : FreeBoxTabUserState
}
