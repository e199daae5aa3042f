/*
 * Holds one favorite entry from the network, plus a mutable checked flag kept outside the
 * constructor.
 */
package com.naver.series.data.model.network.locker

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class FavoriteItemRespone(
        val type: String? = "CONTENTS",
        val data: FavoriteContentsResponse? = null
) {
    var checked = false
}
