/*
 * Holds two composable lambdas that draw RelatedContentsInfo from a five-slot EndRelatedContents,
 * where each slot is an Item or null.
 */
package com.naver.series.feature.contents.home.common.contents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.naver.series.domain.model.contentshome.EndRelatedContents

internal object ComposableSingletonsRelatedContentsInfoKt {
  private var lambda: ComposableLambda = composableLambdaInstance(1355515182, false) @Composable {
    // Fills only the first and last slots, and only item 1 is marked discounted.
    RelatedContentsInfo(properties = RelatedContentsInfoProperties(relatedContents = EndRelatedContents(EndRelatedContents.Item(contentsNo = 1, isDiscount = true), null, null, null, EndRelatedContents.Item(contentsNo = 2, isDiscount = null))))
  }

  private var twoEpisodesLambda: ComposableLambda = composableLambdaInstance(-1629163706, false) @Composable {
    // Fills the first two slots, and neither item is marked discounted.
    RelatedContentsInfo(properties = RelatedContentsInfoProperties(relatedContents = EndRelatedContents(EndRelatedContents.Item(contentsNo = 1, isDiscount = false), EndRelatedContents.Item(contentsNo = 2, isDiscount = null), null, null, null)))
  }
}
