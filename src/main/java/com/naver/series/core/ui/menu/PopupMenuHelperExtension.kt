/*
 * Shows sorting options in a popup anchored on this view, labelled from each option's string
 * resource, and maps the picked index back to its SortingMenu.
 */
package com.naver.series.core.ui.menu

import android.view.Gravity
import android.view.View
import com.naver.series.data.model.common.SortingMenu

fun View.showSortingMenu(
  sortingOptions: List<SortingMenu>,
  gravity: Int = Gravity.END,
  menuClickCallback: (selected: SortingMenu) -> Unit,
) = PopupMenuHelper.show(
    anchorView = this,
    menuList = sortingOptions.map { context.resources.getString(it.labelResId) },
    gravity = gravity
) { selectedIndex ->
  menuClickCallback(sortingOptions[selectedIndex])
}
