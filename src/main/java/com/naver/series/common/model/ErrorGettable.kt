/*
 * Lets callers read an Error from any implementing type.
 */
package com.naver.series.common.model

import androidx.annotation.Keep

@Keep
interface ErrorGettable {
    val error: Error
}
