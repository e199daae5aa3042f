/*
 * Holds a section's filter and sort options: show flags plus getter and updater lambdas whose
 * defaults return null or do nothing, so callers pass only the hooks they need.
 */
package com.naver.series.home.novel.section

import androidx.annotation.StringRes

data class FilterParams<T>(
    val hasTopPadding: Boolean = true,
    @StringRes val headerTitleResId: Int? = null,
    val showNonSerialOnlyFilter: Boolean = true,
    val getNonSerialOnlyFilter: () -> Boolean? = { null },
    val updateNonSerialOnlyFilter: (Boolean) -> Unit = { },
    val showTerminateFilter: Boolean = true,
    val getTerminateFilter: () -> Boolean? = { null },
    val updateTerminateFilter: (Boolean) -> Unit = { },
    val getSortType: () -> T? = { null },
    val updateSortType: (T) -> Unit = { },
    val getSortTypeList: () -> List<T>? = { null }
) {
    // True only when a title resource id was given.
    val showHeaderTitle = headerTitleResId != null
}
