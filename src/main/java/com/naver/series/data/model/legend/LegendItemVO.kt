/*
 * Serializable entry wrapping a ContentsVO with a dataType string, listed inside
 * LegendContentsListVO.
 */
package com.naver.series.data.model.legend

import androidx.annotation.Keep
import com.naver.series.data.model.contents.ContentsVO
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LegendItemVO (
    val dataType: String,
    val data: ContentsVO
)
