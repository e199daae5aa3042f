/*
 * Builds a parcelable tracking record from the current XML element. The companion reads the event
 * and offset attributes and the element's content through the XmlUnmarshallable helpers. It fills
 * in an implied offset for start and quartile events when the element gives none.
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
data class Tracking(
    val event: VastEvent,
    val offset: String?,
    val url: String
) : Parcelable {

    companion object : XmlUnmarshallable<Tracking> {
        private const val ATTR_EVENT = "event"
        private const val ATTR_OFFSET = "offset"
        private const val EMPTY = ""

        @Throws(XmlPullParserException::class, IOException::class)
        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): Tracking {
            val eventParam = getStringAttributeValue(xpp, ATTR_EVENT)
            val event = VastEvent.parse(eventParam)

            // A blank offset attribute counts as absent, so it also gets the implied fallback
            // below.
            val offsetParam = getStringAttributeValue(xpp, ATTR_OFFSET)
                ?.takeIf { it.isNotBlank() }
            // Quartile events fall back to their implied progress offset
            val offset = offsetParam ?: when (event) {
                VastEvent.START -> "0%"
                VastEvent.FIRST_QUARTILE -> "25%"
                VastEvent.MID_POINT -> "50%"
                VastEvent.THIRD_QUARTILE -> "75%"
                else -> null
            }

            // Null content becomes an empty url, which keeps url non-nullable.
            val url = getContent(xpp) ?: EMPTY
            return Tracking(event, offset, url)
        }
    }
}
