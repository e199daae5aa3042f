/*
 * Shows a popup of the options' localized labels anchored to this view and hands the chosen option
 * back.
 */
package com.naver.series.common.widget

import android.view.Gravity
import android.view.View
import com.naver.series.core.ui.menu.PopupMenuHelper
import com.naver.series.core.ui.menu.SortingMenu

fun <T : SortingMenu> View.attachSortingMenus(
    sortingOptions: List<T>,
    gravity: Int = Gravity.END,
    menuClickCallback: (T) -> Unit
) {
    val menuTitleItems = sortingOptions.map {
        context.resources.getString(it.labelResId)
    }
    PopupMenuHelper.show(this, menuTitleItems, gravity) {
        // The clicked index maps back through the same list order as the labels.
        menuClickCallback(sortingOptions[it])
    }
}
