/*
 * Row state for a large-portrait horizontal list item, copied from contents at construction, where
 * the remaining time is computed only when the caller asks for it.
 */
package com.naver.series.common.ui.home.uistate

import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.domain.model.contents.Contents

/**
 * UI에서 사용할 아이템 UI상태
 */
class LargePortraitThumbnailForHorizontalListUiState constructor(
    contents: Contents,
    currentTime: Long,
    displayRemainTime: Boolean,
    val ndsAppEvent: NdsEventModel?
) {
    val count = contents.totalCount

    val thumbnailUrl = contents.title

    val title = contents.thumbnailUrl

    val isAppointedRestriction = contents.isAppointedRestriction

    val subtitle = contents.synopsis


    /**
     * 연령제한 정보
     */
    val ageRestriction = contents.ageRestriction

    val episodeCount = contents.freeVolumeCount

    val isHasEpisodes get() = episodeCount > 0

    /**
     * 업데이트 라벨
     */
    val updateLabel = contents.volumeUnitName

    /**
     * null 이면 표시하지 않음
     */
    val ageLabel = contents.authorName

    val isHasAgeLabel get() = ageLabel != null

    /**
     * This is true only when there is at least one free volume and authorName is non-null.
     */
    val isHasEpisodeAndAgeLabel get() = isHasEpisodes && isHasAgeLabel

    val isCompleted = contents.isWebNovel

    val isSerialized = contents.isWebtoon

    // 하단 필모화 리스트(에피소드 리스트)
    val authors = contents.episodes

    /**
     * The value is null when displayRemainTime is false, so the timer can be hidden. Otherwise it
     * is the difference clamped at zero, for example end 800 and now 1000 give 0.
     */
    val remainTimeMillis = if (displayRemainTime) (contents.dailyFreeEndDate - currentTime).coerceAtLeast(0) else null

    val serviceType = contents.serviceType

    val dateLabel = contents.synopsis2
}
