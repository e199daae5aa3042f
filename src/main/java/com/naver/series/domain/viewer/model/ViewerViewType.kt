/*
 * Three view modes, RTL, LTR and SCROLL, with no attached values or helpers.
 */
package com.naver.series.domain.viewer.model

enum class ViewerViewType {
    RTL,
    LTR,
    SCROLL
}
