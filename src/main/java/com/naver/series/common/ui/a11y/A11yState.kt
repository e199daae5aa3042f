/*
 * Accessibility states that toDescription maps to localized spoken phrases.
 */
package com.naver.series.common.ui.a11y

enum class A11yState {
    SELECTED,
    UNSELECTED,
    EXPANDED,
    COLLAPSED,
    ON,
    OFF,
    CHECKED,
    UNCHECKED,
}
