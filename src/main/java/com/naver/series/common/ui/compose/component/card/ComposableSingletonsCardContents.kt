/*
 * Keeps one composable lambda that builds a CardContents from fixed sample values: a
 * no-restriction age setting, the NEW badge, the NOVEL service type and callbacks that do nothing.
 */
package com.naver.series.common.ui.compose.component.card

import androidx.compose.runtime.Composable
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * Renders a sample card with fixed content.
 */
internal object ComposableSingletonsCardContents {
  /**
   * The lambda is created once with the object, so every reader gets the same instance rather than
   * a new one per composition.
   */
  private val cardLambda: @Composable () -> Unit = {
    CardContents(
        properties = CardContentsProperties(
            contentsNo = 0,
            contentsTitle = "회귀한 공작가의 막내도련님 단행본 오픈 이벤트",
            title = "그랜드 피날레",
            description = "독자 픽!",
            ageRestriction = AgeRestriction.NoneRestriction(0),
            stateBadge = StateBadge.NEW,
            serviceType = ServiceType.NOVEL,
            authorName = "홍길동",
            thumbnailProperties = SeriesThumbnailProperties(url = ""),
            onClick = {},
            onImpression = {}
        )
    )
  }
}
