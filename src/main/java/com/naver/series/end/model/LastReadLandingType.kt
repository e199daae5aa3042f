/*
 * Lists three landing targets: the next volume, the last read spot, or none.
 */
package com.naver.series.end.model

enum class LastReadLandingType {
    NEXT_VOLUME,
    LAST_READ,
    NONE
}
