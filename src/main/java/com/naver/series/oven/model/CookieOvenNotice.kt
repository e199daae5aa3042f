/*
 * Title and content of the dialog shown instead of opening the oven.
 */
package com.naver.series.oven.model

import androidx.annotation.Keep

@Keep
data class CookieOvenNotice(val content: String, val title: String)
