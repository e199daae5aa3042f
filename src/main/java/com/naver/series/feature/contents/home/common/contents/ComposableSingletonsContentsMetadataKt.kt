/*
 * Keeps a single composable lambda that feeds ContentsMetadata a sample ContentsHome.Contents plus
 * comment settings. Unlike the info sample, it sets no badges and gives non-zero values such as
 * 99000 and 9.9 to two of the positional fields.
 */
package com.naver.series.feature.contents.home.common.contents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.model.contentshome.ContentsPriceTag
import com.naver.series.domain.model.contentshome.EndRelatedContents

internal object ComposableSingletonsContentsMetadataKt {
  // Renders ContentsMetadata with sample contents data
  private var lambda: ComposableLambda = composableLambdaInstance(-85708669, false) @Composable {
    // commentContentsNo 1 and commentCount 1234 are fixed sample values, and the empty
    // refreshCommentCount lambda turns any refresh into a no-op. The Contents arguments are
    // positional, so adding or reordering constructor parameters means updating this call.
    ContentsMetadata(properties = ContentsMetadataProperties(contents = ContentsHome.Contents(AgeRestriction.NoneRestriction(0), null, null, null, 1, ContentsPriceTag.Local(0), null, "", "", "작가명", "", 10, "현대판타지", 0, null, null, null, emptyList(), 100, EndRelatedContents(EndRelatedContents.Item(contentsNo = 0, isDiscount = true), EndRelatedContents.Item(contentsNo = 0, isDiscount = true), EndRelatedContents.Item(contentsNo = 0, isDiscount = null), EndRelatedContents.Item(contentsNo = 0, isDiscount = null), EndRelatedContents.Item(contentsNo = 0, isDiscount = null)), emptyList(), 99000L, "", ServiceType.NOVEL, null, 9.9f, false, null, null, null, null, false, "", null, "제목", null, "권", false), commentContentsNo = 1, commentCount = 1234L, refreshCommentCount = {
    }))
  }
}
