/*
 * Lists three more-info kinds for an event list: EVENT_MORE, SCHEME and NONE.
 */
package com.naver.series.home.content.uistate

enum class EventListMoreInfoType {
    EVENT_MORE, SCHEME, NONE
}
