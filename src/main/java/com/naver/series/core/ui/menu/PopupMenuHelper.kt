/*
 * Shows a modal ListPopupWindow at an anchor view, listing the given strings, with its width set
 * to that of its widest row. Each row view is built through the adapter and measured unconstrained
 * to find that width. Tapping a row passes its index to the callback and then dismisses the popup.
 */
package com.naver.series.core.ui.menu

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import com.naver.series.core.ui.R

object PopupMenuHelper {
  fun show(
    anchorView: View,
    menuList: List<String>,
    gravity: Int = Gravity.END,
    menuClickCallback: (selectedIndex: Int) -> Unit,
  ) {
    ListPopupWindow(anchorView.context).apply {
      setDropDownGravity(gravity)
      setAnchorView(anchorView)

      val adapter = ArrayAdapter(anchorView.context, R.layout.item_popupmenu, menuList)
      // Width of the widest menu item
      val w = List(menuList.size) { idx ->
        val view = adapter.getView(idx, null, anchorView.rootView as ViewGroup)
        // UNSPECIFIED specs let each row report its natural width; rows measuring 120, 200 and 160
        // px give a content width of 200.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.measuredWidth
      }.max()
      // menuList must not be empty, since max() throws on an empty list.
      setContentWidth(w)

      setAdapter(adapter)
      setBackgroundDrawable(
          ContextCompat.getDrawable(
              anchorView.context,
              R.drawable.popup_menu_background
          )
      )

      setOnItemClickListener { parent, view, position, id ->
        onItemClicked(menuList, menuClickCallback, this, parent, view, position, id)
      }
      setModal(true)
    }.show()
  }

  private fun onItemClicked(
    menuList: List<String>,
    menuClickCallback: (selectedIndex: Int) -> Unit,
    listPopupWindow: ListPopupWindow,
    parent: AdapterView<*>?,
    view: View?,
    position: Int,
    id: Long
  ) {
    menuList[position]
    // The callback runs before the popup is dismissed.
    menuClickCallback(position)
    listPopupWindow.dismiss()
  }
}
