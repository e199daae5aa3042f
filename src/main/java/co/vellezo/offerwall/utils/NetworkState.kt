/*
 * Connection kinds returned by getNetworkState; NONE also covers having no active network and any
 * transport other than Wi-Fi or cellular.
 */
package co.vellezo.offerwall.utils

internal enum class NetworkState {
    NONE,
    WIFI,
    CELLULAR
}
