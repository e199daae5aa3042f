/*
 * Maps a nullable string to a TargetType, falling back to CONTENTS for null or unrecognised names.
 */
package com.naver.series.home.model

import android.annotation.SuppressLint

enum class TargetType {
    CONTENTS,
    EVENT,
    URISCHEME,
    COOKIE_POPUP;

    companion object {
        @SuppressLint("DefaultLocale")
        fun getType(type: String?): TargetType = try {
            type?.let {
                // uppercase() makes matching case-insensitive, so "event" gives EVENT.
                valueOf(it.uppercase())
            } ?: CONTENTS
        } catch (e: Exception) {
            CONTENTS
        }
    }
}
