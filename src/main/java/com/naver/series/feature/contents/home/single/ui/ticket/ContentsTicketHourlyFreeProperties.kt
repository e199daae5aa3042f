package com.naver.series.feature.contents.home.single.ui.ticket

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contentshome.HourlyFreePromotionModel

/**
 * hourlyFreeState : 시간내 무료 프로퍼티, serviceType : 현재 사용자의 복작인지 웹툰인지 판별하기 위한 파라미터, onClickInfo : on info click 이벤트
 */
data class ContentsTicketHourlyFreeProperties(
    val hourlyFreeState: HourlyFreePromotionModel,
    val serviceType: ServiceType,
    val onClickInfo: () -> Unit
)
