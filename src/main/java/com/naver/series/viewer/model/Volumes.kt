/*
 * Groups the next, previous and current volume, and any of them may be null.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Volumes(
    val nextVolume: Volume?,
    val preVolume: Volume?,
    val curVolume: Volume?,
)
