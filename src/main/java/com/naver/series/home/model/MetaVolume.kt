/*
 * Holds a list of volume entries, empty when the JSON omits it.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MetaVolume(val volumes: List<MetaVolumeItem> = emptyList())
