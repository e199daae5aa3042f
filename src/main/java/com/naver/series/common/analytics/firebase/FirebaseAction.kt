/*
 * Push-tracking actions; each entry's name becomes the suffix of trackPush's event name.
 */
package com.naver.series.common.analytics.firebase

@Suppress("EnumEntryName")
enum class FirebaseAction {
    NOTI,
    CLICK
}
