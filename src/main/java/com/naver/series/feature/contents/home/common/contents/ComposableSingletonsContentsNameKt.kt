/*
 * Holds three composable lambdas, each drawing ContentsName with a different AgeRestriction kind:
 * none, self and appointed.
 */
package com.naver.series.feature.contents.home.common.contents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

internal object ComposableSingletonsContentsNameKt {
  private var lambda: ComposableLambda = composableLambdaInstance(228080620, false) @Composable {
    ContentsName(contentsName = "일반 콘텐츠", rating = AgeRestriction.NoneRestriction(0))
  }

  /**
   * Both restricted samples use minAge 19, so they differ only in restriction type, while
   * NoneRestriction above is built with 0.
   */
  private var selfRestrictionLambda: ComposableLambda = composableLambdaInstance(-1902962688, false) @Composable {
    ContentsName(contentsName = "자율 청유물", rating = AgeRestriction.SelfRestriction(minAge = 19))
  }

  private var appointedRestrictionLambda: ComposableLambda = composableLambdaInstance(-359631404, false) @Composable {
    ContentsName(contentsName = "지정 청유물", rating = AgeRestriction.AppointedRestriction(minAge = 19))
  }
}
