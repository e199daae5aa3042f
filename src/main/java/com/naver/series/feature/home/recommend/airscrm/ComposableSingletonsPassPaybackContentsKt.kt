/*
 * Exposes two composable lambdas that render PassPaybackContents from fixed data, one with BEFORE
 * participation status and one with AFTER.
 */
package com.naver.series.feature.home.recommend.airscrm

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPassPaybackContentsKt {
  val `paybackLambdaBefore`: @Composable (() -> Unit) = @Composable {
    PassPaybackContentsBeforeLambda.`content`()
  }

  val `paybackLambdaAfter`: @Composable (() -> Unit) = @Composable {
    PassPaybackContentsAfterLambda.`content`()
  }
}
