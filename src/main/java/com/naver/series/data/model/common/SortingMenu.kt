/*
 * Contract for sort options that expose a string resource as label.
 */
package com.naver.series.data.model.common

import androidx.annotation.StringRes

interface SortingMenu {
    @get:StringRes
    val labelResId: Int
}
