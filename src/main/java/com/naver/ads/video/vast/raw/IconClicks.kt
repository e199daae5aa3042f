/*
 * Builds a parcelable record of an icon's click-through URL and its click-tracking URLs from a
 * VAST XML pull parser. The companion's factory walks the current element's children and sends
 * each one, by element name, to a handler that stores its text content.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.util.Once
import com.naver.gfpsdk.internal.util.addIfNotNull
import com.naver.ads.util.xml.XmlUnmarshallable
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

@Parcelize
@Keep
data class IconClicks(
    val iconClickThrough: String?,
    val iconClickTrackings: List<String>
) : Parcelable {
    companion object : XmlUnmarshallable<IconClicks> {
        private const val ELEM_ICON_CLICK_THROUGH = "IconClickThrough"
        private const val ELEM_ICON_CLICK_TRACKING = "IconClickTracking"

        @Throws(XmlPullParserException::class, IOException::class)
        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): IconClicks {
            var iconClickThrough: String? by Once()
            // IconClickTracking elements can repeat, so each content string is appended in
            // document order.
            val iconClickTrackings = mutableListOf<String>()
            xpp.parseElements(
                ELEM_ICON_CLICK_THROUGH to { iconClickThrough = xpp.getContent() },
                ELEM_ICON_CLICK_TRACKING to { iconClickTrackings.addIfNotNull(xpp.getContent()) }
            )

            return IconClicks(iconClickThrough, iconClickTrackings)
        }
    }
}
