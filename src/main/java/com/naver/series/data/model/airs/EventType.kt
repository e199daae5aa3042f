/*
 * Two event kinds, carrying no data: impression and click.
 */
package com.naver.series.data.model.airs

enum class EventType {
    IMPRESSION,
    CLICK
}
