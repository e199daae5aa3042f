/*
 * Maps numeric extension types 102 to 111 to a configuration class name and a bottom-margin flag;
 * only EXPAND_VIDEO_PLUS_V2 sets the flag to true.
 */
package com.naver.gfpsdk.internal.mediation.nda

enum class AvailableMediaExtensionAdConfiguration(
    val extensionType: Int,
    val className: String,
    val isNeededBottomMargin: Boolean,
) {
    EXPAND_VIDEO(102, "com.naver.gfpsdk.mediation.expandvideo.ExpandVideoConfiguration", false),
    COUNTDOWN(103, "com.naver.gfpsdk.mediation.countdown.CountDownConfiguration", false),
    EXPAND_IMAGE(104, "com.naver.gfpsdk.mediation.expandimage.ExpandImageConfiguration", false),
    EXPAND_VIDEO_PLUS(105, "com.naver.gfpsdk.mediation.expandvideoplus.ExpandVideoPlusConfiguration", false),
    DRAG_EXPAND_IMAGE(106, "com.naver.gfpsdk.mediation.dragexpandimage.DragExpandImageConfiguration", false),
    EXPAND_VIDEO_PLUS_V2(107, "com.naver.gfpsdk.mediation.expandvideoplusv2.ExpandVideoPlusV2Configuration", true),
    DOUBLE_CROWN(108, "com.naver.gfpsdk.mediation.doublecrown.DoubleCrownConfiguration", false),
    EXPAND_DOUBLE_CROWN(109, "com.naver.gfpsdk.mediation.expanddoublecrown.ExpandDoubleCrownConfiguration", false),
    TRIPLE_CROWN(110, "com.naver.gfpsdk.mediation.TripleCrownConfiguration", false),
    EXPAND_DOUBLE_CROWN_IMAGE(
        111,
        "com.naver.gfpsdk.mediation.expanddoublecrownimage.ExpandDoubleCrownImageConfiguration",
        false,
    ),

    ;

    internal companion object {
        @JvmStatic
        internal fun parse(extensionType: Int?): AvailableMediaExtensionAdConfiguration? = entries.find {
            val et = it.extensionType
            if (extensionType != null) et == extensionType else false
        }
    }
}
