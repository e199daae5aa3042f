package com.naver.series.common.model

import androidx.annotation.Keep

/**
 * Error body of an API response (ErrorJsonAdapter reads and writes it): a code, 0 when absent, and
 * an optional message.
 */
@Keep
class Error(
    var code: Int = 0,
    var msg: String? = null,
)
