/*
 * Lists LNB menu kinds for EventLNBMenu; EVENT_BANNER is the only one.
 */
package com.naver.series.domain.model.event

enum class EventLNBMenuType {
    EVENT_BANNER
}
