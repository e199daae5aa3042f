/*
 * Maps a Uri to one of two enum entries by matching its host and path exactly; findByUri returns
 * null when no pair matches.
 */
package com.naver.series.home.content.event.detail.scheme

import android.net.Uri

enum class InternalUriScheme(
    val host: String,
    val path: String
) {
    COOKIE_EVENT("event", "/cookie"),
    ALARM_ENABLE("event", "/alarm");

    companion object {
        fun findByUri(uri: Uri): InternalUriScheme? {
            for (scheme in values()) {
                if (scheme.host == uri.host && scheme.path == uri.path)
                    return scheme
            }
            return null
        }
    }
}
