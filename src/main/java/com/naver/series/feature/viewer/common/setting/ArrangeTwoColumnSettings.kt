/*
 * Rearranges setting menu views between two LinearLayout columns so that the visible menus are
 * split evenly, and places a reset button either at the end of the right column or below both
 * columns. Each view's original start and end margins are stored in a view tag before anything
 * moves. Menus placed on their non-home side get those margins mirrored. Because the first stored
 * value is kept, calling this again reuses the original margins rather than mirrored ones.
 */
package com.naver.series.feature.viewer.common.setting

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.naver.series.feature.viewer.common.R

/**
 * Returns without changing anything if either column, the reset button or the left column's
 * grandparent is missing. Menus whose view id is not found are skipped.
 */
fun View.arrangeTwoColumnSettings(menus: List<TwoColumnSettingMenu>, resetId: Int) {
    val leftColumn =
        findViewById<LinearLayout>(R.id.settings_left_column) ?: return
    val rightColumn =
        findViewById<LinearLayout>(R.id.settings_right_column) ?: return
    val resetButtonView = findViewById<View>(resetId) ?: return

    val columns = (leftColumn.parent as? View)?.parent as? ViewGroup ?: return

    val specs = menus.mapNotNull { spec ->
        findViewById<View>(spec.viewId)?.let { view ->
            spec.column to view
        }
    }
    specs.forEach { (_, view) ->
        view.saveHomeMargins()
    }
    resetButtonView.saveHomeMargins()

    // Menus marked GONE are left out of balancing but are appended to their home column at the
    // end, so they stay in the layout.
    val (visibleMenus, disabledMenus) = specs.partition { (_, view) ->
        view.visibility != View.GONE
    }
    // Example: with three visible LEFT menus and one RIGHT menu, balanceColumns returns two and
    // two, and the last LEFT menu moves to the right column.
    val balancedColumns = balanceColumns(
        TwoColumns(
            visibleMenus.filter { it.first == SettingColumn.LEFT },
            visibleMenus.filter { it.first == SettingColumn.RIGHT },
        )
    )
    leftColumn.removeAllViews()
    rightColumn.removeAllViews()
    (resetButtonView.parent as? ViewGroup)?.removeView(resetButtonView)
    // The flag is true only when the menu sits in the column it declares; moved menus get mirrored
    // margins.
    balancedColumns.left.forEach { (column, view) ->
        leftColumn.addColumnMenu(view, column == SettingColumn.LEFT)
    }
    balancedColumns.right.forEach { (column, view) ->
        rightColumn.addColumnMenu(view, column == SettingColumn.RIGHT)
    }
    // 왼쪽이 더 길면 리셋 버튼을 오른쪽 컬럼 끝에 두고, 아니면 컬럼 아래에 둔다.
    if (balancedColumns.left.size > balancedColumns.right.size) {
        // Uses the stored margins of the first RIGHT-declared menu, visible or not. If there is no
        // such menu, the button keeps its current margins.
        val homeMargins = specs.find { it.first == SettingColumn.RIGHT }?.second?.getHomeMargins()
        rightColumn.addView(resetButtonView)
        if (homeMargins != null) {
            resetButtonView.setMargins(homeMargins.first, homeMargins.second)
        }
    } else {
        columns.addView(resetButtonView)
        val (start, end) = resetButtonView.getHomeMargins()
        resetButtonView.setMargins(start, end)
    }
    disabledMenus.forEach { (column, view) ->
        (if (column == SettingColumn.LEFT) leftColumn else rightColumn).addColumnMenu(
            view,
            true
        )
    }
}

/**
 * When isHome is false, start and end are swapped. For example, home margins (16, 0) become start
 * 0 and end 16.
 */
private fun LinearLayout.addColumnMenu(
    menu: View,
    isHome: Boolean,
) {
    val (start, end) = menu.getHomeMargins()
    addView(menu)
    if (isHome) {
        menu.setMargins(start, end)
    } else {
        menu.setMargins(end, start)
    }
}

private fun View.saveHomeMargins() {
    // The first saved value wins, so later calls never overwrite it with margins that have already
    // been mirrored.
    if (getTag(R.id.viewer_settings_home_margins) != null) {
        return
    }

    // Views without margin layout params are recorded as 0 to 0.
    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
    setTag(
        R.id.viewer_settings_home_margins,
        (marginLayoutParams?.marginStart ?: 0) to (marginLayoutParams?.marginEnd ?: 0)
    )
}

private fun View.getHomeMargins(): Pair<Int, Int> {
    return getTag(R.id.viewer_settings_home_margins) as? Pair<Int, Int> ?: 0 to 0
}

private fun View.setMargins(start: Int, end: Int) {
    // The cast requires MarginLayoutParams. Reassigning layoutParams applies the change and
    // requests a new layout.
    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    marginLayoutParams.marginStart = start
    marginLayoutParams.marginEnd = end
    layoutParams = marginLayoutParams
}
