/*
 * A closed set of two event detail banner types, carrying no data.
 */
package com.naver.series.home.model

enum class EventDetailBannerType {
    DEFAULT,
    IMAGE
}
