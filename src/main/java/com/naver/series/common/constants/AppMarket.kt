/*
 * Lists the installer package names that identify each app market.
 */
package com.naver.series.common.constants

enum class AppMarket(val packageNames: List<String>) {
    /**
     * ONE_STORE is matched by several carrier store and installer packages, not just one.
     */
    ONE_STORE(arrayListOf(
        "com.skt.skaf.A000Z00040",
        "com.kt.om.ktpackageinstaller",
        "com.android.ktpackageinstaller",
        "com.kt.olleh.storefront",
        "com.kt.olleh.istore",
        "com.lguplus.installer",
        "com.lguplus.appstore",
        "android.lgt.appstore",
    )),
    GOOGLE_PLAY_STORE(arrayListOf(
        "com.android.vending",
    ))
}
