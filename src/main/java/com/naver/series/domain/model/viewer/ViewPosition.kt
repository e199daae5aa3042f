/*
 * Pair of optional position strings; @Keep guards it from shrinking.
 */
package com.naver.series.domain.model.viewer

import androidx.annotation.Keep

@Keep
data class ViewPosition (
    val nbooks : String? = null ,
    val cfi : String? = null
)
