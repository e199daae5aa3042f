/*
 * Turns a VAST NonLinearAds XML element into a parcelable value. The companion's parser collects
 * NonLinear children and the Tracking entries found under TrackingEvents into two lists, then
 * builds the data class from them.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.util.xml.XmlUnmarshallable
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser

@Parcelize
@Keep
data class NonLinearAds(
    val nonLinears: List<NonLinearAd>,
    val trackingEvents: List<Tracking>
): Parcelable {
    companion object: XmlUnmarshallable<NonLinearAds> {
        private const val ELEM_NON_LINEAR = "NonLinear"
        private const val ELEM_TRACKING_EVENTS = "TrackingEvents"
        private const val ELEM_TRACKING = "Tracking"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): NonLinearAds {
            val nonLinears = mutableListOf<NonLinearAd>()
            val trackingEvents = mutableListOf<Tracking>()
            parseElements(
                xpp,
                ELEM_NON_LINEAR to { nonLinears.add(NonLinearAd.createFromXmlPullParser(xpp)) },
                ELEM_TRACKING_EVENTS to {
                    // The Tracking handler is registered only in this nested call, so Tracking
                    // elements are collected only inside TrackingEvents.
                    parseElements(xpp,
                        ELEM_TRACKING to { trackingEvents.add(Tracking.createFromXmlPullParser(xpp)) }
                    )
                }
            )
            // Either list stays empty when no matching child elements appear.
            return NonLinearAds(nonLinears, trackingEvents)
        }
    }
}
