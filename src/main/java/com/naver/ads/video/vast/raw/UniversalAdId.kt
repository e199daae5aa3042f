/*
 * Turns the current XML element into a parcelable ad identifier. The companion reads the
 * idRegistry and idValue attributes and the element content, passing "unknown" as the attribute
 * default and using it for null content, so all three fields are non-null.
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
data class UniversalAdId(
    val idRegistry: String = "unknown",
    val idValue: String = "unknown",
    val value: String = "unknown"
) : Parcelable {

    companion object : XmlUnmarshallable<UniversalAdId> {
        private const val ATTR_ID_REGISTRY = "idRegistry"
        private const val ATTR_ID_VALUE = "idValue"
        /**
         * Same placeholder as the constructor defaults, so parsed and directly built instances use
         * one marker.
         */
        private const val DEFAULT_VALUE = "unknown"

        @Throws(XmlPullParserException::class, IOException::class)
        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): UniversalAdId {
            val idRegistry = getStringAttributeValue(xpp, ATTR_ID_REGISTRY, DEFAULT_VALUE)
            val idValue = getStringAttributeValue(xpp, ATTR_ID_VALUE, DEFAULT_VALUE)
            // Only null content falls back to the placeholder, and any other content is kept as
            // returned.
            val value = getContent(xpp) ?: DEFAULT_VALUE

            return UniversalAdId(idRegistry, idValue, value)
        }
    }
}
