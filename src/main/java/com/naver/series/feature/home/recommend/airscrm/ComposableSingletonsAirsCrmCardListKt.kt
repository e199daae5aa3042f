/*
 * Holds a composable lambda that renders the fixed card list from AirsCrmCardListSampleLambda.
 */
package com.naver.series.feature.home.recommend.airscrm

import androidx.compose.runtime.Composable

internal object ComposableSingletonsAirsCrmCardListKt {
  val `cardListLambda`: @Composable (() -> Unit) = @Composable {
    AirsCrmCardListSampleLambda.`content`()
  }
}
