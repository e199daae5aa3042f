package com.naver.ads.inspector.deviceevent

/**
 * The kind of the active network connection; ortbTypeNumber is its OpenRTB connection type,
 * categorizedName the value sent to the server, detailedName the label shown to people.
 */
enum class NetworkType(val ortbTypeNumber: Int, val categorizedName: String, val detailedName: String) {
    NETWORK_TYPE_UNKNOWN(0, "unknown", "Unknown"),
    NETWORK_TYPE_OFFLINE(0, "offline", "Offline"),
    NETWORK_TYPE_WIFI(2, "wifi", "Wi-Fi"),
    NETWORK_TYPE_MOBILE(3, "mobile", "Mobile"),
    NETWORK_TYPE_ETHERNET(1, "ethernet", "Ethernet"),
}
