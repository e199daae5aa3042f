/*
 * Renders a deep exploration remind feed item as a continue-viewing card by mapping its UI state
 * into SeriesContinueViewingCardProperties. The landing section is built only when the state
 * carries landing volume info. A click on that section sends the info to the viewer callback
 * through a remembered throttler. A click elsewhere on the card calls onClickItem directly.
 */
package com.naver.series.feature.home.recommend.deepexploration

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.continueviewing.SeriesContinueViewingCardContent
import com.naver.series.common.ui.compose.component.continueviewing.SeriesContinueViewingCardProperties
import com.naver.series.common.ui.compose.component.text.SeriesTextInlineContents
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState
import com.naver.series.throttler.Throttler

/**
 * 깊은 탐색 리마인드 항목을 이어보기 카드로 표시
 */
@Composable
internal fun DeepExplorationRemindItem(
    uiState: RecommendFeedItemUiState.DeepExplorationRemind,
    modifier: Modifier = Modifier,
    onClickItem: () -> Unit,
    onClickViewer: (RecentRead.LandingVolumeInfo) -> Unit,
) {
    val seriesColor = LocalSeriesColor.current // 시리즈 공통으로 사용하는 시리즈 전용색 정의 테마
    // Read once so the landing properties and the landing click lambda use the same nullable
    // value; when it is null, landing is passed as null and a landing click does nothing.
    val landingVolumeInfo = uiState.landingVolumeInfo
    // Remembered so the same Throttler instance, and whatever state it keeps between clicks,
    // survives recomposition instead of being recreated each time.
    val throttler = remember { Throttler() }

    // Modifier order matters: the border is drawn before the clip, the background is clipped to
    // the same 8dp rounded shape, and padding comes last so it applies inside the background, with
    // no end padding.
    SeriesContinueViewingCardContent(
        properties = SeriesContinueViewingCardProperties(
            thumbnail = uiState.thumbnailProperties,
            ageRestrictionBadge = uiState.ageRestrictionBadge,
            stateBadge = uiState.stateBadge,
            title = uiState.title,
            landing = landingVolumeInfo?.let {
                // The unit name comes from the UI state, not from the landing info, so the landing
                // label and the description use the same unit.
                SeriesContinueViewingCardProperties.Landing(
                    type = it.landingType,
                    volumeName = it.displayVolumeName,
                    volumeUnitName = uiState.volumeUnitName,
                )
            },
            description = SeriesContinueViewingCardProperties.Description.DeepExplorationRemind(
                starScore = uiState.starScore,
                saleCountDescription = uiState.saleCountDescription,
                totalVolumeCount = uiState.totalVolumeCount,
                volumeUnitName = uiState.volumeUnitName,
                termination = uiState.termination,
                unreadVolumeCount = uiState.unreadVolumeCount
            )
        ),
        modifier = modifier
            .border(1.dp, seriesColor.l02, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .background(seriesColor.b12)
            .padding(start = 16.dp, top = 14.dp, bottom = 14.dp),
        onClick = onClickItem,
        // 뷰어 이동은 연속 클릭을 막기 위해 throttler 를 거침
        onLandingClick = remember(landingVolumeInfo, throttler, onClickViewer) {
            { landingVolumeInfo?.let { throttler.tryRun { onClickViewer(it) } } }
        }
    )
}

/**
 * 미리보기용 샘플 데이터
 */
private fun previewDeepExplorationRemind(
    unreadVolumeCount: Int,
    landingType: LastReadLandingType = LastReadLandingType.LAST_READ,
    stateBadge: SeriesTextInlineContents? = null,
) = RecommendFeedItemUiState.DeepExplorationRemind(
    "preview",
    770123,
    ServiceType.NOVEL,
    SeriesThumbnailProperties("https://thumbnail.example/770123.jpg"),
    SeriesTextInlineContents.ADULT_APPOINTED_RESTRICTION,
    stateBadge,
    "\ucc9c\uc7ac\ubc30\uc6b0\uac00 \uccad\uc18c\ub97c \uc798\ud568 [\ub3c5\uc810]",
    9.8F,
    "121\ub9cc",
    187,
    false,
    "\ud654",
    RecentRead.LandingVolumeInfo(landingType, 770123, 99, ServiceType.NOVEL, "99\ud654", false),
    unreadVolumeCount,
    null
)
