/*
 * Maps video MIME type strings to delivery types: the two mpegurl types are streaming and MP4 is
 * progressive. The companion lookups scan the entries directly, so a new entry shows up in every
 * matching set without further changes.
 */
package com.naver.gfpsdk

@Deprecated("Use com.naver.ads.video.VideoAdMimeType instead")
enum class VideoMimeType(
    val mimeType: String,
    val deliveryType: VideoDeliveryType,
) {
    STREAMING_X_MPEGURL(
        "application/x-mpegURL",
        VideoDeliveryType.STREAMING
    ),
    STREAMING_VND_APPLE_MPEGURL(
        "application/vnd.apple.mpegurl",
        VideoDeliveryType.STREAMING
    ),
    PROGRESS_MP4("video/mp4", VideoDeliveryType.PROGRESSIVE);

    companion object {
        /**
         * Matching is exact and case-sensitive, so "video/MP4" gives NOT_SUPPORT.
         */
        @JvmStatic
        fun getDeliveryType(mimeType: String): VideoDeliveryType =
            entries.firstOrNull { it.mimeType == mimeType }?.deliveryType ?: VideoDeliveryType.NOT_SUPPORT

        @JvmStatic
        fun getHlsMimeTypeStrings(): Set<String> {
            // Returns the two mpegurl strings, since only those entries are STREAMING.
            return entries
                .mapNotNull { if (it.deliveryType == VideoDeliveryType.STREAMING) it.mimeType else null }
                .toSet()
        }

        @JvmStatic
        fun getProgressMimeTypeStrings(): Set<String> {
            return entries
                .mapNotNull { if (it.deliveryType == VideoDeliveryType.PROGRESSIVE) it.mimeType else null }
                .toSet()
        }

        @JvmStatic
        fun getAllMimeTypeStrings(): Set<String> {
            // Equals the union of the streaming and progressive sets, because every current entry
            // is one or the other.
            return entries.map { it.mimeType }.toSet()
        }
    }
}
