/*
 * Holds one user's serial, genre, purchase and hidden values for a single content number.
 */
package com.naver.series.data.model.database.recentread

import androidx.annotation.Keep

@Keep
data class RightContentsBackfillUpdateEntity(
    val contentsNo: Int,
    val serial: Boolean,
    val genreNo: Int,
    val buy: Boolean, //구매
    val hide: Boolean, //숨김
    val userId: String
)
