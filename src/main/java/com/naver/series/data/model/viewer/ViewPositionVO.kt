package com.naver.series.data.model.viewer

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * 열람 위치
 */
@Keep
@Serializable
data class ViewPositionVO(
    val nbooks: String? = null,
    val cfi: String? = null,
)
