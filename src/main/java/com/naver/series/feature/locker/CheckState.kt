/*
 * Selection states; a non-null overall gives every item's checked value, and null means each item
 * is looked up.
 */
package com.naver.series.feature.locker

enum class CheckState(val overall: Boolean? = null) {
    NOTHING_CHECKED(false),
    SOME_CHECKED,
    ALL_CHECKED(true),
    EXCLUDE_MODE
}
