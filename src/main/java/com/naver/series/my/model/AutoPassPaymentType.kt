package com.naver.series.my.model

enum class AutoPassPaymentType{ // 자동결재 Type (날짜, 매수)
    PAYMENT_DATE,       // 자동 결재한 날짜
    PASS_COUNT          // 자동 결재 티켓 매수
}
