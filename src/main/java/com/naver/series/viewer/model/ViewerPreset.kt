/*
 * Holds one viewer preset mapped from JSON, where fontSize, fontFamily and theme are required and
 * presetName and forceUpdate may be null.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ViewerPreset(val presetName: String?,
                        val fontSize: Float,
                        val fontFamily: String,
                        val theme: String,
                        val forceUpdate: Boolean?)
