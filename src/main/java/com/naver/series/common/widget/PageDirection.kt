/*
 * A page-turn direction; each constant carries a fixed short eventValue string.
 */
package com.naver.series.common.widget

enum class PageDirection(val eventValue: String) {
    PREV("pr"),
    NEXT("ne")
}
