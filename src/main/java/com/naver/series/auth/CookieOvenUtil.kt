/*
 * Maps a possibly null sex string to a CookieOven gender; a null, misspelled or differently cased
 * value becomes UNKNOWN instead of throwing.
 */
package com.naver.series.auth

import co.vellezo.cookieoven.series.CookieOven

object CookieOvenUtil {

    fun parseGender(userSex: String?): CookieOven.Gender {
        return runCatching { CookieOven.Gender.valueOf(userSex ?: "UNKNOWN") }
            .getOrDefault(CookieOven.Gender.UNKNOWN)
    }
}
