package com.naver.series.core.secrets

/**
 * Keys held by the native keybox; SeriesKeyboxImpl reads each one on access.
 */
interface SeriesKeybox {
    val dalrinexDrmToken: String
    val seriesGeneralHmacKey: String
    val memberHmacKey: String
    val cookieOvenApiId: String
    val legacyHmacKey: String
    val commentHmacKey: String
    val noticeHmacKey: String
}
