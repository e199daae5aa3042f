package com.naver.series.feature.locker

import android.view.Gravity
import android.view.View

import com.naver.series.core.ui.menu.showSortingMenu
import com.naver.series.data.model.common.ListOptions

/**
 * Shows the service-type sort options in a menu anchored to the start edge of the clicked view.
 */
class ServiceTypeWithoutEBookSortHandler {
    private var onSortSelected: ((ListOptions.SortTypeUiState) -> Unit)? = null

    fun onClick(view: View) {
        view.showSortingMenu(
            ListOptions.ServiceTypeOption.list,
            Gravity.START,
            menuClickCallback = { onSortSelected?.invoke(it as ListOptions.SortTypeUiState) }
        )
    }
}
