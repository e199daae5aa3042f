/*
 * Shows a modal drop-down list anchored to a view and reports the index of the chosen row.
 * attachSortingMenus maps sorting options to their label strings, hands them to attachPopupMenu,
 * and maps the index back to its option. attachPopupMenu builds a new popup on each call, sizes it
 * to the longest label, and dismisses it after running the callback.
 */
package com.naver.series.common.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow

import androidx.core.content.ContextCompat

import com.naver.series.R
import com.naver.series.home.common.SortingMenu

class PopupMenuHelper {
    companion object {

        fun <T : SortingMenu>  attachSortingMenus(view: View, sortingOptions: List<T>, gravity: Int = Gravity.END, menuClickCallback: (T) -> Unit) {
            attachPopupMenu(view, sortingOptions.map {
                view.context.resources.getString(it.labelResId)
            }, gravity, {
                // Labels keep the order of the options, so the clicked index selects the matching
                // option.
                menuClickCallback(sortingOptions[it])
            })
        }

         private fun onMenuItemClick(menuList: List<String>, menuClickCallback: (index: Int) -> Unit, popupMenu: ListPopupWindow, parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
            menuList[position]
            // The callback runs before the popup is dismissed.
            menuClickCallback(position)
            popupMenu.dismiss()
        }

        fun attachPopupMenu(
            anchorView: View,
            menuList: List<String>,
            gravity: Int = Gravity.END,
            menuClickCallback: (index: Int) -> Unit,
        ) {
            val popupMenu = ListPopupWindow(anchorView.context)
            popupMenu.setDropDownGravity(gravity)
            popupMenu.anchorView = anchorView

            val adapter = ArrayAdapter<String>(anchorView.context, R.layout.item_popupmenu, menuList)
            // 메뉴 아이템중 가장 긴 글자를 기준으로 최대 너비를 설정한다.
            val widestIndex = menuList.maxByOrNull { it.length }?.let { menuList.indexOf(it) } ?: 0
            // The widest row is chosen by character count, and a tie goes to the first such label;
            // for "A", "Longer", "Mid" it is index 1. That row is inflated and measured without
            // limits, and its width becomes the popup's content width.
            val widestItemView = adapter.getView(widestIndex, null, anchorView.rootView as ViewGroup)
            widestItemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            popupMenu.setContentWidth(widestItemView.measuredWidth)


            popupMenu.setAdapter(adapter)
            popupMenu.setBackgroundDrawable(ContextCompat.getDrawable(anchorView.context, R.drawable.popup_menu_background)) // 기본값이 있기 때문에 설정하지 않으면 default color로 설정된다.
            popupMenu.setOnItemClickListener { parent: AdapterView<*>?, v: View?, position: Int, id: Long ->
                onMenuItemClick(menuList, menuClickCallback, popupMenu, parent, v, position, id)
            }
            // Being modal makes the popup take focus while it is shown.
            popupMenu.isModal = true
            popupMenu.show()
        }

    }
}
