package com.naver.gfpsdk

/**
 * The API framework a non-linear (overlay) ad is drawn with; ICON_OVERLAY is a plain icon overlay.
 */
enum class VastApiFrameworkType {
    ICON_OVERLAY
}
