/*
 * Lets a sorting option supply the string resource used as its label.
 */
package com.naver.series.home.common

interface SortingMenu {
    val labelResId: Int
}
