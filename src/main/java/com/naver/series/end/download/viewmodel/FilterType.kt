/*
 * Two-valued enum; the shown code attaches no behavior to either constant.
 */
package com.naver.series.end.download.viewmodel

enum class FilterType {
    SERVICE_NONRIGHT_COST,
    SERVICE_NONRIGHT_FREE,
}
