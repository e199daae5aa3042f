package com.naver.series.domain.model.common

/**
 * 참여 가능 여부
 */
enum class ParticipationStatus {
    NONE,          //참여 불가능
    AVAILABLE,     //참여 가능
    PARTICIPATED;  //참여 완료
}
