package com.naver.series.common.ui.home.parameter

import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.domain.model.contents.AbstractContents
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.ranking.RankedContents

/**
 * UI에서 사용할 아이템 param
 */
sealed class SmallPortraitThumbnailForVerticalListParams(
    contents: AbstractContents,
    val isDisplayTimeDealRemainDate: Boolean,
    val isDisplayTermination: Boolean,

    val ndsAppEvent: NdsEventModel?
) {
    /**
     * Each value below is read from contents once, when the item is built.
     */
    val count = contents.totalCount

    val serviceType = contents.serviceType

    /**
     * 대표 이미지 썸네일
     */
    val thumbnailUrl = contents.thumbnailUrl

    val title = contents.title

    val isAppointedRestriction = contents.isAppointedRestriction

    val subtitle = contents.synopsis



    // badge
    val stateBadge = contents.stateBadge

    // author(writer) 리스트
    val authors = contents.authors

    val categories = contents.coupons

    // 하단 필모화 리스트(에피소드 리스트)
    val thumbnails = contents.episodes?.filterNotNull()

    // 하단 필모화 리스트(장르 리스트)
    val genres = contents.genres

    /**
     * null 이면 표시하지 않음
     */
    val ageLabel = contents.authorName


    /**
     * The termination flag comes from contents.isTermination, not from the caller; currentTime is
     * used only for remainTimeMillis.
     */
    class ContentsItem constructor(
        contents: Contents,
        isDisplayTimeDealRemainDate: Boolean = false,
        ndsAppEvent: NdsEventModel?,
        currentTime: Long
    ) : SmallPortraitThumbnailForVerticalListParams(
            contents,
        isDisplayTimeDealRemainDate,
        contents.isTermination,
        ndsAppEvent
    ) {
        val isPaid = contents.isPaid

        val isFinished = contents.isWebNovel

        val isSerialized = contents.isWebtoon

        val isHasAgeLabel get() = ageLabel != null

        val episodeCount: Int = contents.freeVolumeCount

        val isHasEpisodes get() = episodeCount > 0

        /**
         * 업데이트 라벨
         */
        val updateLabel = contents.volumeUnitName

        val isHasEpisodeAndAgeLabel get() = isHasEpisodes && isHasAgeLabel
        val isShowRemainDate get() = (isHasEpisodes || isHasAgeLabel) && isDisplayTermination

        // 타임딜 종료 시각이 있을 때만 남은 시간 계산
        val remainTimeMillis: Long?  = contents.timeDealEndDate.takeIf {
            // A timeDealEndDate of zero or less gives null. Otherwise the result is not clamped,
            // so it turns negative after the end, e.g. end 5_000 and now 7_000 give -2_000.
            it > 0
        }?.minus(currentTime)
    }

    /**
     * Unlike ContentsItem, the caller sets the termination flag, which defaults to true, and this
     * item has no remaining time.
     */
    class RankedContentsItem constructor(
        contents: RankedContents,
        isDisplayTimeDealRemainDate: Boolean = false,
        isDisplayTermination: Boolean = true,
        ndsAppEvent: NdsEventModel?
    ) : SmallPortraitThumbnailForVerticalListParams(
        contents,
        isDisplayTimeDealRemainDate,
        isDisplayTermination,
        ndsAppEvent
    ) {
        val rankBadge = contents.rankBadge

        val rank = contents.totalRank

        /**
         * 크면 양수 ▲, 작으면 음수 ▼
         */
        val viewCount = contents.totalRankDiff

        /**
         * 연령제한 정보
         */
        val ageRestriction = contents.ageRestriction
    }
}
