/*
 * Names three viewer layout modes: RTL, LTR and SCROLL.
 */
package com.naver.series.domain.model.viewer.common

enum class ViewerViewType {
    RTL, LTR, SCROLL
}
