package com.naver.series.domain.model.user

import com.naver.series.domain.model.common.ServiceType

// UserServiceType
//  preferServiceType: 사용자가 선호하는 서비스타입.
//  currentServiceType: 현재 사용자가 보고 있는 서비스타입.
data class UserServiceType(
    val preferServiceType:ServiceType,
    val currentServiceType:ServiceType
)
