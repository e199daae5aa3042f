/*
 * Models a VAST companion ad and builds one from an XmlPullParser positioned on the companion
 * element. Every attribute is read first, while the parser still sits on the element's start tag,
 * because parseElements then moves the parser through the child elements. Each known child name is
 * paired with a handler that either appends to a list or sets one of two single-value locals. The
 * TrackingEvents wrapper gets a nested parseElements call for its Tracking children. The collected
 * values then go into the Parcelable data class, which exposes its resource lists through
 * VastResourceProvider.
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

@Keep @Parcelize
data class CompanionAd(
    val width: Int?,
    val height: Int?,
    val id: String?,
    val assetWidth: Int?,
    val assetHeight: Int?,
    val expandedWidth: Int?,
    val expandedHeight: Int?,
    val adSlotId: String?,
    val renderingMode: RenderingMode,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    val adParameters: AdParameters?,
    val companionClickTrackings: List<String>,
    val companionClickThrough: String?,
    val trackingEvents: List<Tracking>
) : Parcelable, VastResourceProvider {

    @Keep
    enum class RenderingMode {
        DEFAULT, END_CARD, CONCURRENT;

        companion object {
            @JvmStatic
            fun parse(value: String?) = RenderingMode.values().find {
                it.name.equals(value, ignoreCase = true)
            }
        }
    }

    companion object : XmlUnmarshallable<CompanionAd> {
        private const val ATTR_WIDTH = "width"
        private const val ATTR_HEIGHT = "height"
        private const val ATTR_ID = "id"
        private const val ATTR_ASSET_WIDTH = "assetWidth"
        private const val ATTR_ASSET_HEIGHT = "assetHeight"
        private const val ATTR_EXPANDED_WIDTH = "expandedWidth"
        private const val ATTR_EXPANDED_HEIGHT = "expandedHeight"
        private const val ATTR_AD_SLOT_ID = "adSlotID"
        private const val ATTR_RENDERING_MODE = "renderingMode"

        private const val ELEM_STATIC_RESOURCE = "StaticResource"
        private const val ELEM_IFRAME_RESOURCE = "IFrameResource"
        private const val ELEM_HTML_RESOURCE = "HTMLResource"
        private const val ELEM_AD_PARAMETERS = "AdParameters"
        private const val ELEM_COMPANION_CLICK_TRACKING = "CompanionClickTracking"
        private const val ELEM_COMPANION_CLICK_THROUGH = "CompanionClickThrough"
        private const val ELEM_TRACKING_EVENTS = "TrackingEvents"
        private const val ELEM_TRACKING = "Tracking"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): CompanionAd {
            val width = xpp.getIntegerAttributeValue(ATTR_WIDTH)
            val height = xpp.getIntegerAttributeValue(ATTR_HEIGHT)
            val id = xpp.getStringAttributeValue(ATTR_ID)
            val assetWidth = xpp.getIntegerAttributeValue(ATTR_ASSET_WIDTH)
            val assetHeight = xpp.getIntegerAttributeValue(ATTR_ASSET_HEIGHT)
            val expandedWidth = xpp.getIntegerAttributeValue(ATTR_EXPANDED_WIDTH)
            val expandedHeight = xpp.getIntegerAttributeValue(ATTR_EXPANDED_HEIGHT)
            val adSlotId = xpp.getStringAttributeValue(ATTR_AD_SLOT_ID)
            // A missing or unknown renderingMode attribute falls back to DEFAULT, so this field is
            // never null.
            val renderingMode = RenderingMode.parse(xpp.getStringAttributeValue(ATTR_RENDERING_MODE))
                ?: RenderingMode.DEFAULT

            val staticResources = mutableListOf<StaticResource>()
            val iFrameResources = mutableListOf<String>()
            val htmlResources = mutableListOf<String>()
            // AdParameters and CompanionClickThrough each give one value held through the Once
            // delegate. The repeatable elements around them are collected into lists instead.
            var adParameters: AdParameters? by Once()
            val companionClickTrackings = mutableListOf<String>()
            var companionClickThrough: String? by Once()
            val trackingEvents = mutableListOf<Tracking>()

            // Each pair maps a child element name to the handler run for it. A child whose name is
            // not listed here has no handler in this call.
            xpp.parseElements(
                ELEM_STATIC_RESOURCE to { staticResources.add(StaticResource.createFromXmlPullParser(xpp)) },
                ELEM_IFRAME_RESOURCE to { iFrameResources.addIfNotNull(xpp.getContent()) },
                ELEM_HTML_RESOURCE to { htmlResources.addIfNotNull(xpp.getContent()) },
                ELEM_AD_PARAMETERS to { adParameters = AdParameters.createFromXmlPullParser(xpp) },
                ELEM_COMPANION_CLICK_TRACKING to { companionClickTrackings.addIfNotNull(xpp.getContent()) },
                ELEM_COMPANION_CLICK_THROUGH to { companionClickThrough = xpp.getContent() },
                ELEM_TRACKING_EVENTS to {
                    // The inner call runs while the parser is on TrackingEvents, so only its
                    // Tracking children are read. Those children are flattened into the single
                    // trackingEvents list.
                    xpp.parseElements(ELEM_TRACKING to { trackingEvents.add(Tracking.createFromXmlPullParser(xpp)) })
                }
            )
            // The mutable lists are passed straight in as the List properties, in the order their
            // elements appeared in the XML.
            return CompanionAd(
                width = width,
                height = height,
                id = id,
                assetWidth = assetWidth,
                assetHeight = assetHeight,
                expandedWidth = expandedWidth,
                expandedHeight = expandedHeight,
                adSlotId = adSlotId,
                renderingMode = renderingMode,
                staticResources = staticResources,
                iFrameResources = iFrameResources,
                htmlResources = htmlResources,
                adParameters = adParameters,
                companionClickTrackings = companionClickTrackings,
                companionClickThrough = companionClickThrough,
                trackingEvents = trackingEvents
            )
        }
    }
}
