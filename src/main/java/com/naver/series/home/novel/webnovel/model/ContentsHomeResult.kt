/*
 * Holds one batch of home items and whether more can be fetched, with hasMore defaulting to false.
 */
package com.naver.series.home.novel.webnovel.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ContentsHomeResult(val contentsList : List<ContentsHomeItem>, var hasMore : Boolean = false)
