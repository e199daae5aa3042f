/*
 * Attaches a start-aligned menu of ListOptions.ServiceTypeOption entries to the clicked view and
 * passes the chosen option to menuClickCallback.
 */
package com.naver.series.locker

import android.view.Gravity
import android.view.View

import com.naver.series.common.widget.attachSortingMenus
import com.naver.series.home.common.ListOptions

class ServiceTypeWithoutEBookSortHandler(
    val menuClickCallback: (ListOptions.SortTypeUiState) -> Unit
) {
    fun onClick(view: View) {
        view.attachSortingMenus(
            ListOptions.ServiceTypeOption.list,
            Gravity.START,
            menuClickCallback
        )
    }
}
