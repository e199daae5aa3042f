package com.naver.series.my.model

enum class AutoPassStateType { // 자동결재 상태값
    NONE,               // 자동결재를 한 작품이 없는경우
    SUBSCRIBE,          // 자동결재가 진행중인 상태
    PAUSE               // 자동결재가 정지(해지)된 상태
}
