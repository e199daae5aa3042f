/*
 * Shows two start-aligned sorting menus on a clicked view. One lists service types including
 * e-books and the other lists ListOptions.RightContentsSort orders. Each menu hands the picked
 * option to its own callback.
 */
package com.naver.series.locker

import android.view.Gravity
import android.view.View

import com.naver.series.common.widget.attachSortingMenus
import com.naver.series.home.common.ListOptions

class RightContentsSortHandler(
    private val serviceTypeClickAction: (ListOptions.SortTypeUiState) -> Unit,
    private val sortingClickAction: (ListOptions.SortTypeUiState) -> Unit
) {
    fun showServiceTypeOptions(view: View) {
        view.attachSortingMenus(
            ListOptions.ServiceTypeSortWithEBook.list,
            Gravity.START,
            serviceTypeClickAction
        )
    }

    fun showSortingOptions(view: View) {
        view.attachSortingMenus(
            ListOptions.RightContentsSort.list,
            Gravity.START,
            sortingClickAction
        )
    }
}
