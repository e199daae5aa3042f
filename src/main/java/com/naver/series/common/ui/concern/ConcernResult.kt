/*
 * Parcelable result holding a content number and its final concern state.
 */
package com.naver.series.common.ui.concern

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConcernResult(
    val contentsNo: Int,
    /**
     * 관심작품 등록, 해제 결과
     */
    val concern: Boolean,
) : Parcelable
