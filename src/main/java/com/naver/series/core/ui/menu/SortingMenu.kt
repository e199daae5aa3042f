/*
 * A sorting option exposes only the resource id of its label.
 */
package com.naver.series.core.ui.menu

interface SortingMenu {
    val labelResId: Int
}
