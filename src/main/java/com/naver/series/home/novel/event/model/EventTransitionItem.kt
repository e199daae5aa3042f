/*
 * Moshi-serialized pairing of an event number with its EventTransitionPairs; @Keep stops shrinkers
 * from renaming or removing the class.
 */
package com.naver.series.home.novel.event.model

import androidx.annotation.Keep
import com.naver.series.home.novel.event.EventTransitionPairs
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EventTransitionItem(val eventNo: Int, val pairs: EventTransitionPairs)
