package com.naver.series.common.ui.toolbar

/**
 * GNB 서비스 타입별 새 표시(dot) 식별자
 */
enum class GnbServiceTypeNewDot(val identifier: String) {
    /**
     * Identifiers must stay unique so each entry maps to one dot.
     */
    HOME("gnb_service_type_home"),
    FREE_BOX("gnb_service_type_free_box"),
    EVENT("gnb_service_type_event")
}
