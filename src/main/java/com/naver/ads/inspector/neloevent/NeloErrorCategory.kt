package com.naver.ads.inspector.neloevent

/**
 * Category of an error log; [key] is the value sent as "errorCategory".
 */
enum class NeloErrorCategory(val key: String) {
    INTERNAL_ERROR("internal_error"),
    NETWORK_ERROR("network_error"),
    RENDERING_ERROR("rendering_error"),
}
