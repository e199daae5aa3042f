/*
 * Keeps a single composable lambda that builds a full ContentsHome.Contents sample and passes it
 * to ContentsInfo along with a novel service type, a fixed comment count and a refresh callback
 * that does nothing.
 */
package com.naver.series.feature.contents.home.common.contents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.model.contentshome.ContentsPriceTag
import com.naver.series.domain.model.contentshome.EndRelatedContents

internal object ComposableSingletonsContentsInfoKt {
  // Renders ContentsInfo with sample contents data
  private var lambda: ComposableLambda = composableLambdaInstance(651991076, false) @Composable {
    // ContentsHome.Contents is given its fields by position, so this call must follow the
    // constructor's parameter order. The sample sets one hourly-free property badge, one
    // series-edition corner badge and five related-content slots, with the first two marked as
    // discounted. commentCount is fixed at 123123, and the empty refreshCommentCount lambda makes
    // any refresh request a no-op.
    ContentsInfo(properties = ContentsInfoProperties(contents = ContentsHome.Contents(AgeRestriction.NoneRestriction(0), null, null, null, 0, ContentsPriceTag.Local(0), null, "", "", "작가", "", 10, "장르", 0, null, null, null, listOf(PropertyBadge.HOURLY_FREE), 100, EndRelatedContents(EndRelatedContents.Item(contentsNo = 0, isDiscount = true), EndRelatedContents.Item(contentsNo = 0, isDiscount = true), EndRelatedContents.Item(contentsNo = 0, isDiscount = null), EndRelatedContents.Item(contentsNo = 0, isDiscount = null), EndRelatedContents.Item(contentsNo = 0, isDiscount = null)), listOf(RightBottomBadge.SERIES_EDITION), 0L, "", ServiceType.NOVEL, null, 0.0f, false, null, null, null, null, false, "https://thumbnails.example/001.jpg?type=m256", null, "제목", null, "권", false), serviceType = ServiceType.NOVEL, commentCount = 123123L, refreshCommentCount = {
    }))
  }
}
