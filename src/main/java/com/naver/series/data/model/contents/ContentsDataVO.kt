/*
 * Wraps one ContentsVO under data, readable by Moshi and by kotlinx serialization.
 */
package com.naver.series.data.model.contents

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class ContentsDataVO(
    val data: ContentsVO
)
