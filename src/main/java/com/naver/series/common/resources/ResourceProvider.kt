/*
 * Wraps a Context so callers can look up string resources by id.
 */
package com.naver.series.common.resources

import android.content.Context
import androidx.annotation.StringRes

class ResourceProvider(
    val context: Context
) {
    fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }
}
