/*
 * Holds a viewer contents response: required meta and item list, plus optional lists of Braze,
 * integration log and AppsFlyer events; a generated Moshi adapter builds it from JSON.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ViewerContentsVO(
  val meta: ViewerContentsMeta,
  val list: List<EndViewItem>,
  val brazeEventList: List<MoshiBrazeEventEntity>? = null,
  val integrationLogList: List<IntegrationLogVO>?,
  val appsFlyerEventList: List<AppsFlyerEventVO>? = null
)
