package com.naver.ads.inspector.deviceevent

/**
 * The kind of the active network connection; ortbTypeNumber is its OpenRTB connection type.
 */
enum class NetworkType(val ortbTypeNumber: Int) {
    NETWORK_TYPE_UNKNOWN(0),
    NETWORK_TYPE_OFFLINE(0),
    NETWORK_TYPE_WIFI(2),
    NETWORK_TYPE_MOBILE(3),
    NETWORK_TYPE_ETHERNET(1),
}
