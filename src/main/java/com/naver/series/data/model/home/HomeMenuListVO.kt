/*
 * Serializable wrapper for a HomeMenuVO list, kept from code shrinking by @Keep.
 */
package com.naver.series.data.model.home

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class HomeMenuListVO(
    val menuList: List<HomeMenuVO>
)
