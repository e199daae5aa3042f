/*
 * Holds the argument key under which fragments carry a deep link Uri.
 */
package com.naver.series.navigator

object ExtraKey {

    const val KEY_DEPRECATED_URI = "deeplink_uri"

}
