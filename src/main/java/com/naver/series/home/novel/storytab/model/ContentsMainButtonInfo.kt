/*
 * Immutable value holding a button's name, button and font color strings, and a contents number.
 */
package com.naver.series.home.novel.storytab.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ContentsMainButtonInfo(
    val buttonName: String,
    val buttonColor: String,
    val fontColor: String,
    val contentsNo: Int
)
