/*
 * Models one media file entry and builds it from XML so it can be passed between Android
 * components as a Parcelable. The companion's createFromXmlPullParser reads each attribute by name
 * from the parser's current element, fills in defaults for bitrate and media type, then takes the
 * element's text content as the uri. MediaType.parse turns the mediaType attribute text into an
 * enum value, and isVPaid checks the apiFramework attribute.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.util.xml.XmlUnmarshallable
import java.io.IOException
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Keep
@Parcelize
data class MediaFile(
    val delivery: Delivery?,
    val type: String?,
    val width: Int?,
    val height: Int?,
    val codec: String?,
    val id: String?,
    val bitrate: Int,
    val minBitrate: Int?,
    val maxBitrate: Int?,
    val scalable: Boolean?,
    val maintainAspectRatio: Boolean?,
    val apiFramework: String?,
    val fileSize: Int?,
    val mediaType: MediaType,
    val uri: String?,
) : Parcelable {
    /**
     * Compares against the lowercase constant ignoring case, so "VPAID" or "vpaid" gives true,
     * while a null or different apiFramework gives false.
     */
    fun isVPaid(): Boolean {
        return VPAID.equals(apiFramework, ignoreCase = true)
    }

    @Keep
    enum class MediaType(val code: String) {
        MEDIA_TYPE_2D("2d"),
        MEDIA_TYPE_3D("3d"),
        MEDIA_TYPE_360("360"),
        MEDIA_TYPE_ETC("etc");

        companion object {
            /**
             * @param code 2d, 3d, 360
             */
            @JvmStatic
            fun parse(code: String?): MediaType? {
                // Scans values in declaration order and compares ignoring case, so "3D" maps to
                // MEDIA_TYPE_3D. A null code matches nothing and returns null, and so does unknown
                // text such as "4d".
                for (value in values()) {
                    if (value.code.equals(code, ignoreCase = true)) {
                        return value
                    }
                }
                return null
            }
        }
    }

    /**
     * The companion itself serves as the XmlUnmarshallable factory, so callers pass it wherever a
     * MediaFile parser is expected.
     */
    companion object : XmlUnmarshallable<MediaFile> {
        private const val VPAID = "vpaid"
        private const val ATTR_DELIVERY = "delivery"
        private const val ATTR_TYPE = "type"
        private const val ATTR_WIDTH = "width"
        private const val ATTR_HEIGHT = "height"
        private const val ATTR_CODEC = "codec"
        private const val ATTR_ID = "id"
        private const val ATTR_BITRATE = "bitrate"
        private const val ATTR_MIN_BITRATE = "minBitrate"
        private const val ATTR_MAX_BITRATE = "maxBitrate"
        private const val ATTR_SCALABLE = "scalable"
        private const val ATTR_MAINTAIN_ASPECT_RATIO = "maintainAspectRatio"
        private const val ATTR_API_FRAMEWORK = "apiFramework"
        private const val ATTR_FILE_SIZE = "fileSize"
        private const val ATTR_MEDIA_TYPE = "mediaType"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): MediaFile {
            // XmlPullParser exposes attributes only while positioned on a start tag, so all
            // attribute reads come before the content read below.
            val streamingDelivery: Delivery? =
                Delivery.parse(xpp.getStringAttributeValue(ATTR_DELIVERY))
            val type: String? = xpp.getStringAttributeValue(ATTR_TYPE)
            val width: Int? = xpp.getIntegerAttributeValue(ATTR_WIDTH)
            val height: Int? = xpp.getIntegerAttributeValue(ATTR_HEIGHT)
            val codec: String? = xpp.getStringAttributeValue(ATTR_CODEC)
            val id: String? = xpp.getStringAttributeValue(ATTR_ID)
            // Bitrate is the only numeric field that is not nullable, so -1 is passed as the
            // fallback value.
            val bitrate: Int = xpp.getIntegerAttributeValue(ATTR_BITRATE, -1)
            val minBitrate: Int? = xpp.getIntegerAttributeValue(ATTR_MIN_BITRATE)
            val maxBitrate: Int? = xpp.getIntegerAttributeValue(ATTR_MAX_BITRATE)
            val scalable: Boolean? = xpp.getBooleanAttributeValue(ATTR_SCALABLE)
            val maintainAspectRatio: Boolean? = xpp.getBooleanAttributeValue(ATTR_MAINTAIN_ASPECT_RATIO)
            val userFramework: String? = xpp.getStringAttributeValue(ATTR_API_FRAMEWORK)
            val fileSize: Int? = xpp.getIntegerAttributeValue(ATTR_FILE_SIZE)
            // Unknown or missing text falls back to 2D, e.g. "4d" gives null from parse and then
            // MEDIA_TYPE_2D, so MEDIA_TYPE_ETC comes only from a literal "etc".
            val mediaType: MediaType =
                MediaType.parse(xpp.getStringAttributeValue(ATTR_MEDIA_TYPE)) ?: MediaType.MEDIA_TYPE_2D
            // The element's text, not an attribute, becomes the uri field.
            val videoResourceUrl: String? = xpp.getContent()
            return MediaFile(
                streamingDelivery,
                type,
                width,
                height,
                codec,
                id,
                bitrate,
                minBitrate,
                maxBitrate,
                scalable,
                maintainAspectRatio,
                userFramework,
                fileSize,
                mediaType,
                videoResourceUrl
            )
        }
    }


}
