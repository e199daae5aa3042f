/*
 * One locker favorite entry: a type, optional contents, and a mutable checked flag outside the
 * constructor.
 */
package com.naver.series.data.model.locker

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class FavoriteItemVO(val type: String? = "CONTENTS",
    val data: FavoriteContentsVO? = null) {
    var checked: Boolean = false
}
