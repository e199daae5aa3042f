/*
 * Lists two sorting choices, new arrivals and popularity, each giving SortingMenu its label
 * resource.
 */
package com.naver.series.home.collection.uistate

import androidx.annotation.StringRes
import com.naver.series.R
import com.naver.series.core.ui.menu.SortingMenu

enum class MiniNovelSortingOption(@StringRes override val labelResId: Int) : SortingMenu {
    NEW(R.string.sort_new_arrival), POPULARITY(R.string.sort_popularity)
}
