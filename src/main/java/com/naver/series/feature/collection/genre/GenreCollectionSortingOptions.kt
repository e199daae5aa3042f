/*
 * Defines the sort choices for a genre collection; each constant pairs a label string resource,
 * exposed through SortingMenu, with the category string held in ndsCategory.
 */
package com.naver.series.feature.collection.genre

import androidx.annotation.StringRes
import com.naver.series.core.ui.R
import com.naver.series.core.ui.menu.SortingMenu

enum class GenreCollectionSortingOptions(
    @StringRes override val labelResId: Int,
    val ndsCategory: String
) : SortingMenu {
    POPULARITY(
        labelResId = R.string.sort_popularity,
        ndsCategory = "View"
    ),
    SERVICE_DATE(
        labelResId = R.string.sort_service_date,
        ndsCategory = "Update"
    ),
    STAR_SCORE(
        labelResId = R.string.sort_star_score,
        ndsCategory = "Star"
    )
}
