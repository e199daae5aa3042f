/*
 * Lists four field pairings for a bridge's first info line.
 */
package com.naver.series.feature.bridge

enum class BridgeInfo1Spec {
    GENRE_NAME_WITH_DOWNLOAD,
    SERVICE_TYPE_WITH_GENRE_NAME,
    SERVICE_TYPE_WITH_DOWNLOAD,
    STAR_SCORE_WITH_DOWNLOAD;
}
