/*
 * Carries a failure together with the contents and volume numbers it concerns.
 */
package com.naver.series.common.download

import androidx.annotation.Keep

@Keep
data class EBookErrorModel(val contentsNo: Int,
                           val volumeNo: Int,
                           val exception: Throwable)
