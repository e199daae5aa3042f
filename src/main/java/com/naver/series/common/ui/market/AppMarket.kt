/*
 * Describes two app markets, each with the package names that identify it and the URL of this
 * app's page there. Each entry overrides marketIntent to build a VIEW intent for that URL.
 */
package com.naver.series.common.ui.market

import android.content.Intent
import android.net.Uri

internal enum class AppMarket(val packageNames: List<String>, val seriesAppUrl: String) {
    ONE_STORE(
        arrayListOf(
            "com.skt.skaf.A000Z00040", // 원 스토어
            "com.kt.om.ktpackageinstaller", // KT
            "com.android.ktpackageinstaller",
            "com.kt.olleh.storefront",
            "com.kt.olleh.istore",
            "com.lguplus.installer", // LG 유플러스
            "com.lguplus.appstore",
            "android.lgt.appstore"
        ),
        "onestore://common/product/0000700394"
    ) {
        // No package is set, so any app that handles the onestore scheme can open it.
        override val marketIntent: Intent
            get() = Intent(Intent.ACTION_VIEW, Uri.parse(seriesAppUrl))
    },
    GOOGLE_PLAY_STORE(
        arrayListOf("com.android.vending"),
        "https://play.google.com/store/apps/details?id=com.nhn.android.nbooks"
    ) {
        override val marketIntent: Intent
            get() = Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(seriesAppUrl))
                .setPackage(packageNames.first())
    };

    abstract val marketIntent: Intent
}
