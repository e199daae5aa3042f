/*
 * Serializable value holding background and thumbnail URL strings plus a font color string.
 */
package com.naver.series.data.model.viewer.extract

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ImageExtractAssetVO(val backgroundUrl: String, val thumbnailUrl: String, val fontColor: String)
