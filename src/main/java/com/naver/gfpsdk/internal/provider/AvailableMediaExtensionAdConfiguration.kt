package com.naver.gfpsdk.internal.provider

/**
 * An available media extension ad configuration.
 *
 * @param extensionType The extension type.
 * @param className The class name of the wrapped media extension ad configuration.
 */
@Suppress("unused")
internal enum class AvailableMediaExtensionAdConfiguration(
    val extensionType: Int,
    val className: String,
) {
    /**
     * Each extensionType code must be unique. parse returns the first entry in declaration order
     * whose code matches.
     */
    EXPAND_VIDEO(102, "com.naver.gfpsdk.provider.expandvideo.ExpandVideoConfiguration"),
    COUNTDOWN(103, "com.naver.gfpsdk.provider.countdown.CountDownConfiguration"),
    EXPAND_IMAGE(104, "com.naver.gfpsdk.provider.expandimage.ExpandImageConfiguration"),
    EXPAND_VIDEO_PLUS(105, "com.naver.gfpsdk.provider.expandvideoplus.ExpandVideoPlusConfiguration"),
    DRAG_EXPAND_IMAGE(106, "com.naver.gfpsdk.provider.dragexpandimage.DragExpandImageConfiguration"),
    EXPAND_VIDEO_PLUS_V2(107, "com.naver.gfpsdk.provider.expandvideoplusv2.ExpandVideoPlusV2Configuration"),
    ;

    companion object {
        @JvmStatic
        internal fun parse(extensionType: Int?): AvailableMediaExtensionAdConfiguration? {
            // A null or unknown type matches no entry and gives null.
            return entries.find { it.extensionType == extensionType }
        }
    }
}
