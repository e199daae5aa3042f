/*
 * Shows a sorting popup anchored at the start edge of the clicked view, listing the service type
 * options, and hands the picked option to the callback.
 */
package com.naver.series.feature.locker

import android.view.Gravity
import android.view.View

import com.naver.series.core.ui.menu.showSortingMenu
import com.naver.series.data.model.common.ListOptions

class ServiceTypeWithoutEBookSortHandler(
    private val onSortSelected: (ListOptions.SortTypeUiState) -> Unit
) {
    fun onClick(view: View) {
        view.showSortingMenu(
            ListOptions.ServiceTypeOption.list,
            Gravity.START,
            menuClickCallback = { onSortSelected(it as ListOptions.SortTypeUiState) }
        )
    }
}
