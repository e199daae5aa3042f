/*
 * Wraps an optional Favorite with a view type that defaults to CONTENTS, for list display.
 */
package com.naver.series.home.model

import androidx.annotation.Keep

import com.naver.series.locker.favorite.FavoriteViewType
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FavoriteItem(
    val type: FavoriteViewType? = FavoriteViewType.CONTENTS
    , val data: Favorite? = null
) {
    /**
     * Declared outside the constructor, so it starts false and is left out of equals, hashCode and
     * copy.
     */
    var checked: Boolean = false

}
