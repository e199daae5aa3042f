/*
 * Turns one VAST Linear element, read through an XmlPullParser, into a Parcelable value whose skip
 * offset and duration are held in milliseconds. The companion's factory reads the skipOffset
 * attribute first, then walks the child elements, handing each nested MediaFile, AdParameters,
 * Tracking, VideoClicks and Icon element to that type's own factory. After the walk the Duration
 * text is checked, converted to milliseconds and used when converting the skip offset.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.util.Once
import com.naver.ads.util.Validate
import com.naver.ads.video.TimeUtils
import com.naver.ads.util.xml.XmlUnmarshallable
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser

@Keep
@Parcelize
data class Linear(
    val skipOffset: Long,
    val duration: Long,
    val mediaFiles: List<MediaFile>,
    val adParameters: AdParameters?,
    val trackingEvents: List<Tracking>,
    val videoClicks: VideoClicks?,
    val icons: List<Icon>
) : Parcelable {

    /**
     * The companion is the parsing entry point, so callers build a Linear through
     * Linear.createFromXmlPullParser rather than the constructor.
     */
    companion object : XmlUnmarshallable<Linear> {
        private const val ATTR_SKIP_OFFSET = "skipOffset"
        private const val ELEM_DURATION = "Duration"
        private const val ELEM_MEDIA_FILES = "MediaFiles"
        private const val ELEM_MEDIA_FILE = "MediaFile"
        private const val ELEM_AD_PARAMETERS = "AdParameters"
        private const val ELEM_TRACKING_EVENTS = "TrackingEvents"
        private const val ELEM_TRACKING = "Tracking"
        private const val ELEM_VIDEO_CLICKS = "VideoClicks"
        private const val ELEM_ICONS = "Icons"
        private const val ELEM_ICON = "Icon"

        /**
         * JvmStatic also exposes the factory as a static method to Java callers.
         */
        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): Linear {
            // Attributes are read while the parser still sits on the Linear start tag, before
            // parseElements moves it onto child elements.
            val skipOffset = xpp.getStringAttributeValue(ATTR_SKIP_OFFSET)
            var duration by Once<String>()
            val mediaFiles = mutableListOf<MediaFile>()
            var adParameters: AdParameters? by Once()
            val trackingEvents = mutableListOf<Tracking>()
            var videoClicks: VideoClicks? by Once()
            val icons = mutableListOf<Icon>()
            // Repeated MediaFile, Tracking and Icon elements are appended, so each list keeps
            // document order and stays empty if its wrapper element is absent.
            xpp.parseElements(
                ELEM_DURATION to { duration = xpp.getContent() },
                ELEM_MEDIA_FILES to { xpp.parseElements(ELEM_MEDIA_FILE to { mediaFiles += MediaFile.createFromXmlPullParser(xpp) })},
                ELEM_AD_PARAMETERS to { adParameters = AdParameters.createFromXmlPullParser(xpp) },
                ELEM_TRACKING_EVENTS to { xpp.parseElements(ELEM_TRACKING to { trackingEvents += Tracking.createFromXmlPullParser(xpp) }) },
                ELEM_VIDEO_CLICKS to { videoClicks = VideoClicks.createFromXmlPullParser(xpp) },
                ELEM_ICONS to { xpp.parseElements(ELEM_ICON to { icons += Icon.createFromXmlPullParser(xpp) }) }
            )
            // Duration is the one child that must be present, with non-blank text, before any
            // conversion runs.
            val durationString = Validate.checkStringNotBlank(duration, "Duration is null or blank.")
            // The skip offset is converted after the duration because that conversion takes
            // millisDuration as an argument.
            val millisDuration = TimeUtils.convertDurationStringToMillis(durationString)
            return Linear(
                TimeUtils.convertOffsetStringToMillis(skipOffset, millisDuration),
                millisDuration,
                mediaFiles,
                adParameters,
                trackingEvents,
                videoClicks,
                icons
            )
        }
    }
}
