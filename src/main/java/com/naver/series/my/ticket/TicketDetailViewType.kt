/*
 * Row kinds of TicketDetailAdapter; their ordinals serve as view types.
 */
package com.naver.series.my.ticket

enum class TicketDetailViewType {
    ITEM, MORE
}
