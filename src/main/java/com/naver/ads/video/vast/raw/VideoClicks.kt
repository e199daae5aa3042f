/*
 * Parses click data for a video from XML into an immutable, parcelable record. The companion's
 * parser hands each named element to its own handler: ClickThrough content fills one value, while
 * ClickTracking and CustomClick content go into lists. The record is built from these once parsing
 * finishes.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.util.Once
import com.naver.gfpsdk.internal.util.addIfNotNull
import com.naver.ads.util.xml.XmlUnmarshallable
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import kotlin.jvm.JvmStatic

@Keep
@Parcelize
data class VideoClicks(
    val clickThrough: String?,
    val clickTrackings: List<String>,
    val customClicks: List<String>
) : Parcelable {
    companion object : XmlUnmarshallable<VideoClicks> {
        private const val ELEM_CLICK_THROUGH = "ClickThrough"
        private const val ELEM_CLICK_TRACKING = "ClickTracking"
        private const val ELEM_CUSTOM_CLICK = "CustomClick"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): VideoClicks {
            var clickThrough: String? by Once()
            val clickTrackings = mutableListOf<String>()
            val customClicks = mutableListOf<String>()
            // Each handler runs once per matching element, so repeated tracking or custom-click
            // elements add entries in document order.
            xpp.parseElements(
                ELEM_CLICK_THROUGH to { clickThrough = xpp.getContent() },
                ELEM_CLICK_TRACKING to { clickTrackings.addIfNotNull(xpp.getContent()) },
                ELEM_CUSTOM_CLICK to { customClicks.addIfNotNull(xpp.getContent()) }
            )
            // An element type that never appears leaves its list empty.
            return VideoClicks(clickThrough, clickTrackings, customClicks)
        }
    }
}
