/*
 * Builds an Icon from a VAST Icon XML element and keeps it as a Parcelable data class that also
 * serves as a VastResourceProvider. The companion reads the element's own attributes first, then
 * walks its child elements with parseElements. Each known child name goes to a handler that either
 * appends to a list or sets the IconClicks value. Duration is converted to milliseconds before the
 * offset, because the offset conversion takes that duration as an input. The lists are filled in
 * place and handed to the constructor only after parsing ends.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.util.Once
import com.naver.gfpsdk.internal.util.addIfNotNull
import com.naver.ads.video.TimeUtils
import com.naver.ads.util.xml.XmlUnmarshallable
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser

/**
 * Icon element in vast ad
 *
 */
@Keep
@Parcelize
data class Icon(
    val program: String?,
    val width: Int?,
    val height: Int?,
    val xPosition: String?,
    val yPosition: String?,
    /**
     * the value specifies the time, in milliseconds, that the icon should be displayed.
     */
    val duration: Long,
    /**
     * Time, in milliseconds, before the icon should be displayed.
     */
    val offset: Long,
    val apiFramework: String?,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    val iconClicks: IconClicks?,
    val iconViewTrackings: List<String>
) : Parcelable, VastResourceProvider {

    /**
     * Lets callers parse with Icon.createFromXmlPullParser. The constants below are the attribute
     * and child element names looked up in the VAST markup.
     */
    companion object : XmlUnmarshallable<Icon> {
        private const val ATTR_PROGRAM = "program"
        private const val ATTR_WIDTH = "width"
        private const val ATTR_HEIGHT = "height"
        private const val ATTR_X_POSITION = "xPosition"
        private const val ATTR_Y_POSITION = "yPosition"
        private const val ATTR_DURATION = "duration"
        private const val ATTR_OFFSET = "offset"
        private const val ATTR_API_FRAMEWORK = "apiFramework"
        private const val ELEM_STATIC_RESOURCE = "StaticResource"
        private const val ELEM_IFRAME_RESOURCE = "IFrameResource"
        private const val ELEM_HTML_RESOURCE = "HTMLResource"
        private const val ELEM_ICON_CLICKS = "IconClicks"
        private const val ELEM_ICON_VIEW_TRACKING = "IconViewTracking"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): Icon {
            val program = getStringAttributeValue(xpp, ATTR_PROGRAM)
            val width = getIntegerAttributeValue(xpp, ATTR_WIDTH)
            val height = getIntegerAttributeValue(xpp, ATTR_HEIGHT)
            val xPosition = getStringAttributeValue(xpp, ATTR_X_POSITION)
            val yPosition = getStringAttributeValue(xpp, ATTR_Y_POSITION)
            // Computed before the offset, because the converted duration is passed into the offset
            // conversion when the Icon is built.
            val duration = TimeUtils.convertDurationStringToMillis(
                getStringAttributeValue(
                    xpp,
                    ATTR_DURATION
                )
            )
            // Kept as the raw attribute string until the constructor call, where it is converted
            // with the duration as context.
            val offsetValue = getStringAttributeValue(xpp, ATTR_OFFSET)
            val apiFramework = getStringAttributeValue(xpp, ATTR_API_FRAMEWORK)
            val staticResources = mutableListOf<StaticResource>()
            val iFrameResources = mutableListOf<String>()
            val htmlResources = mutableListOf<String>()
            var iconClicks: IconClicks? by Once()
            val iconViewTrackings = mutableListOf<String>()
            // Pairs each child element name with the handler run for it. Entries in each list keep
            // document order. The addIfNotNull calls skip children whose content comes back null,
            // so those lists hold only content that is present.
            xpp.parseElements(
                ELEM_STATIC_RESOURCE to {
                    staticResources.add(
                        StaticResource.createFromXmlPullParser(
                            xpp
                        )
                    )
                },
                ELEM_IFRAME_RESOURCE to { iFrameResources.addIfNotNull(getContent(xpp)) },
                ELEM_HTML_RESOURCE to { htmlResources.addIfNotNull(getContent(xpp)) },
                ELEM_ICON_CLICKS to { iconClicks = IconClicks.createFromXmlPullParser(xpp) },
                ELEM_ICON_VIEW_TRACKING to { iconViewTrackings.addIfNotNull(getContent(xpp)) },
            )
            // The offset is resolved here, after both attributes are known, by combining the raw
            // offset string with the already converted duration.
            return Icon(
                program = program,
                width = width,
                height = height,
                xPosition = xPosition,
                yPosition = yPosition,
                duration = duration,
                offset = TimeUtils.convertOffsetStringToMillis(offsetValue, duration),
                apiFramework = apiFramework,
                staticResources = staticResources,
                iFrameResources = iFrameResources,
                htmlResources = htmlResources,
                iconClicks = iconClicks,
                iconViewTrackings = iconViewTrackings
            )
        }
    }
}
