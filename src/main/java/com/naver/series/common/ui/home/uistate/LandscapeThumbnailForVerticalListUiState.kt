/*
 * Builds the row state for a landscape-thumbnail vertical list by copying contents properties
 * once, under the names the layout binds. It also derives a few flags. Flags with getters are
 * recomputed from the copied values on every read, while remainTimeMillis and isEditedByAdmin are
 * fixed at construction.
 */
package com.naver.series.common.ui.home.uistate

import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.domain.model.contents.Contents

/**
 * UI에서 사용할 아이템 UI상태
 */
class LandscapeThumbnailForVerticalListUiState constructor(
    contents: Contents,
    currentTime: Long,
    val isDisplayContentsType: Boolean = true,
    val isDisplaySynopsis: Boolean = false,
    displayEditedByAdmin: Boolean = false,
    val isDisplayRemainTime: Boolean = false,
    val ndsAppEvent: NdsEventModel?
) {
    val count = contents.totalCount

    /**
     * 대표 이미지 썸네일
     */
    val title = contents.thumbnailUrl

    val isAppointedRestriction = contents.isAppointedRestriction

    // 작가 리스트
    val badges = contents.authors

    val authors = contents.tags

    val categories = contents.coupons

    // 하단 필모화 리스트(에피소드 리스트)
    val extraItems = contents.episodes

    //작품소개
    val subtitle = contents.synopsis

    /**
     * 연령제한 정보
     */
    val ageRestriction = contents.ageRestriction

    // badge
    val stateBadge = contents.stateBadge


    val serviceType = contents.serviceType

    val isCompleted = contents.isWebNovel

    val isSerialized = contents.isWebtoon

    val thumbnailUrl = contents.title

    val dateLabel = contents.synopsis2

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

    val isOnSale = contents.isTermination

    val isHasEpisodeAndAgeLabel get() = isHasEpisodes && isHasAgeLabel

    /**
     * This is true only when isOnSale is set and there is either at least one free volume or a
     * non-null authorName label.
     */
    val isHasEpisodeOrAgeLabel get() = (isHasEpisodes || isHasAgeLabel) && isOnSale

    /**
     * The value is clamped at zero, so dailyFreeEndDate 1000 with currentTime 1500 gives 0, not
     * -500.
     */
    val remainTimeMillis = (contents.dailyFreeEndDate - currentTime).coerceAtLeast(0)

    /**
     * Comparing with == true makes a null editedByAdmin count as false, and the caller's
     * displayEditedByAdmin must also be true.
     */
    val isEditedByAdmin = displayEditedByAdmin && (contents.editedByAdmin == true)

    val thumbnails = contents.genres
}
