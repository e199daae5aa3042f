/*
 * Lists the three kinds of banner an event detail can show.
 */
package com.naver.series.domain.model.event

enum class EventDetailBannerType {
    DEFAULT,
    IMAGE,
    MULTI_IMAGE_AND_TEXT;

    companion object {
    }
}
