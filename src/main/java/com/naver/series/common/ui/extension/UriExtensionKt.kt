/*
 * Predicates that classify payment callback URIs by exact scheme and host, plus a host-suffix
 * check for pay pages.
 */
package com.naver.series.common.ui.extension

import android.net.Uri

val Uri.isPassPaymentSuccess
    get() = scheme == "naverbooks" && host == "passPaymentSuccess"

/**
 * A URI without a host yields false instead of null.
 */
val Uri.isPayHost
    get() = host?.endsWith(".pay.naver.com") ?: false

val Uri.isBillCancel
    get() = scheme == "nspcsp" && host == "billCancel"

val Uri.isBillFail
    get() = scheme == "nspcsp" && host == "billFail"

val Uri.isBillPageReady
    get() = scheme == "nspcsp" && host == "billPageReady"
