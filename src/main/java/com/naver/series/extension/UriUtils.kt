/*
 * Defines the app and payment URI schemes and hosts, with predicates that classify a Uri by exact,
 * case-sensitive scheme and host matches, plus helpers reading its first two path segments.
 */
package com.naver.series.extension

import android.net.Uri

const val SCHEME_BOOKS = "naverbooks"

const val SCHEME_PAY = "nspcsp"

const val HOST_NPAY = "pay.naver.com"

const val HOST_BILL_CANCEL = "billCancel"

const val HOST_BILL_FAIL = "billFail"

const val HOST_BILL_READY = "billPageReady"

const val HOST_PAYMENT_SUCCESS = "passPaymentSuccess"

fun Uri.firstPathSegment(): String? {
    // getOrNull returns null when the path has too few segments.
    return pathSegments?.getOrNull(0)
}

fun Uri.secondPathSegment(): String? {
    return pathSegments?.getOrNull(1)
}

fun Uri.isPaymentSuccessUrl(): Boolean {
    return scheme == SCHEME_BOOKS && host == HOST_PAYMENT_SUCCESS
}

fun Uri.isNPayUrl(): Boolean {
    // The leading dot means only subdomains match: "m.pay.naver.com" passes, bare "pay.naver.com"
    // does not, and a null host gives false.
    return host?.endsWith(".${HOST_NPAY}") ?: false
}

fun Uri.isNPayCancelUrl(): Boolean {
    return scheme == SCHEME_PAY && host == HOST_BILL_CANCEL
}

fun Uri.isNPayFailUrl(): Boolean {
    return scheme == SCHEME_PAY && host == HOST_BILL_FAIL
}

fun Uri.isNPayReadyUrl(): Boolean {
    return scheme == SCHEME_PAY && host == HOST_BILL_READY
}
