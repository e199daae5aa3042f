/*
 * Maps an integer extension type code to the fully qualified class name of a rich media API, each
 * constant pairing one code with one name.
 */
package com.naver.gfpsdk.provider

enum class AvailableRichMediaApis(
    val extType: Int,
    val className: String
) {
    EXPAND_VIDEO(102, "com.naver.gfpsdk.provider.expandvideo.RichMediaApiExpandVideo"),
    COUNTDOWN(103, "com.naver.gfpsdk.provider.countdown.RichMediaApiCountDown"),
    EXPAND_IMAGE(104, "com.naver.gfpsdk.provider.expandimage.RichMediaApiExpandImage"),
    EXPAND_VIDEO_PLUS(105, "com.naver.gfpsdk.provider.expandvideoplus.RichMediaApiExpandVideoPlus"),
    DRAG_EXPAND_IMAGE(106, "com.naver.gfpsdk.provider.dragexpandimage.RichMediaApiDragExpandImage");

    companion object {
        @JvmStatic
        fun parse(extType: Int?): String? {
            var result: AvailableRichMediaApis? = null
            // Stops at the first matching constant; a null or unknown code such as 101 leaves
            // result null, so parse returns null.
            for (i in values()) {
                if (extType != null && i.extType == extType) {
                    result = i
                    break
                }
            }

            return result?.className
        }
    }
}
