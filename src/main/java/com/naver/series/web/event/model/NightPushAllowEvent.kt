/*
 * Enumerates the three night push event values NIGHT, NIGHT_AD and ISSUED.
 */
package com.naver.series.web.event.model

enum class NightPushAllowEvent {
    NIGHT,

    NIGHT_AD,

    ISSUED

}
