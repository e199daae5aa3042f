/*
 * A closed set of states that EventPushPromotion carries in its state field.
 */
package com.naver.series.recommend.model

enum class EventPushPromotionState {
    ISSUE_PUSH_ALARM_ON,
    ALREADY_ISSUED_ON,
    ALREADY_ISSUED_OFF,
    ALREADY_ON,
    EVENT_CLOSE,
    INVALID,
}
