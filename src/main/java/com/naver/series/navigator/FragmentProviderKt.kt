/*
 * Reads the deep link Uri kept in a fragment's arguments under ExtraKey.KEY_DEPRECATED_URI, either
 * leaving it in place or removing it after reading.
 */
package com.naver.series.navigator

import android.net.Uri
import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment

fun Fragment.getDeeplinkUri(): Uri? {
    val args = arguments ?: return null
    // API 33 added a typed getParcelable; older releases use the untyped call, where the safe cast
    // yields null for a non-Uri value.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        args.getParcelable(ExtraKey.KEY_DEPRECATED_URI, Uri::class.java)
    } else {
        @Suppress("DEPRECATION")
        args.getParcelable<Parcelable>(ExtraKey.KEY_DEPRECATED_URI) as? Uri
    }
}

/**
 * 프래그먼트 Argument에 담긴 딥링크 uri를 반환합니다.
 * 1회당 1회 소모용으로 사용합니다.
 */
fun Fragment.consumeDeeplinkUri(): Uri? {
    val data = getDeeplinkUri() ?: return null
    // Removal only runs after a Uri was found, so a non-Uri value under the key stays.
    arguments?.remove(ExtraKey.KEY_DEPRECATED_URI)
    return data
}
