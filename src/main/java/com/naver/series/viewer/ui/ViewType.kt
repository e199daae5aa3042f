/*
 * Enumerates the three viewer modes RTL, LTR and SCROLL.
 */
package com.naver.series.viewer.ui

enum class ViewType {
    RTL, LTR, SCROLL
}
