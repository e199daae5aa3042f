/*
 * Holds a title, a list of contents and a background color string as a kotlinx serializable data
 * class.
 */
package com.naver.series.data.model.contents.webnovel

import com.naver.series.data.model.contents.ContentsVO
import kotlinx.serialization.Serializable

@Serializable
data class WebNovelHomeBannersResultVO(
    val title : String,
    val contentsList : List<ContentsVO>,
    val backgroundColor : String

)
