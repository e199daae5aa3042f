/*
 * Serializable holder whose only field is a theme number.
 */
package com.naver.series.data.model.contents.genre

import kotlinx.serialization.Serializable

@Serializable
data class ThemeContentsMoreVO(
    val themeNo: Int
)
