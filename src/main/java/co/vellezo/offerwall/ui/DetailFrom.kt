/*
 * Sources from which a detail screen opens, each carrying its lowercase string.
 */
package co.vellezo.offerwall.ui

enum class DetailFrom(val from: String) {
    AD_LIST("ad_list"),
    REFRESH("refresh"),
    RELOAD("reload"),
    DEEPLINK("deeplink"),
    POPUP("popup"),
    BANNER("banner")
}
