package com.naver.ads.video.vast.raw

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.util.Once
import com.naver.gfpsdk.internal.util.addIfNotNull
import com.naver.ads.util.xml.XmlUnmarshallable
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser

/**
 * Holds the NonLinear ad creative data.
 *
 * @property id an identifier for this NonLinear ad.
 * @property staticResources the static files that make up the NonLinear ad creative.
 * @property iFrameResources the iframe resource for the NonLinear ad.
 * @property htmlResources the HTML resource for the NonLinear ad.
 * @property apiFramework an identifier for the technology contained in the created element.
 * @property width the width of the NonLinear ad in pixels.
 * @property height the height of the NonLinear ad in pixels.
 * @property nonLinearClickThrough target destination of clickTracking elements that should be opened by the receiving environment.
 * @property nonLinearClickTrackings URI of a third-party service designed to track the user's interaction with the linear creative.
 * */
@Keep
@Parcelize
data class NonLinearAd(
    val id: String?,
    val width: Int?,
    val height: Int?,
    val apiFramework: String?,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    val nonLinearClickThrough: String?,
    val nonLinearClickTrackings: List<String>
) : Parcelable, VastResourceProvider {

    companion object : XmlUnmarshallable<NonLinearAd> {

        private const val ATTR_ID = "id"
        private const val ATTR_WIDTH = "width"
        private const val ATTR_HEIGHT = "height"
        private const val ATTR_API_FRAMEWORK = "apiFramework"

        private const val ELEM_STATIC_RESOURCE = "StaticResource"
        private const val ELEM_IFRAME_RESOURCE = "IFrameResource"
        private const val ELEM_HTML_RESOURCE = "HTMLResource"
        private const val ELEM_NON_LINEAR_CLICK_THROUGH = "NonLinearClickThrough"
        private const val ELEM_NON_LINEAR_CLICK_TRACKING = "NonLinearClickTracking"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): NonLinearAd = with(xpp) {
            // Attributes are read before parseElements, because XmlPullParser exposes attributes
            // only while positioned on this element's START_TAG, and reading children moves it
            // away.
            val id = getStringAttributeValue(ATTR_ID)
            // The width and height properties are nullable, so callers must handle an ad that
            // carries no size.
            val width = getIntegerAttributeValue(ATTR_WIDTH)
            val height = getIntegerAttributeValue(ATTR_HEIGHT)
            val apiFramework = getStringAttributeValue(ATTR_API_FRAMEWORK)

            // Lists start empty, so a missing child element yields an empty list rather than null,
            // matching the non-null constructor types.
            val staticResources: MutableList<StaticResource> = mutableListOf()
            val iFrameResources: MutableList<String> = mutableListOf()
            val htmlResources: MutableList<String> = mutableListOf()
            var nonLinearClickThrough: String? by Once()
            val nonLinearClickTrackings: MutableList<String> = mutableListOf()

            parseElements(
                ELEM_STATIC_RESOURCE to {
                    // StaticResource reads from the same parser, which is positioned on that
                    // child's start tag here.
                    staticResources.add(StaticResource.createFromXmlPullParser(this))
                },
                ELEM_IFRAME_RESOURCE to {
                    iFrameResources.addIfNotNull(getContent())
                },
                ELEM_HTML_RESOURCE to {
                    htmlResources.addIfNotNull(getContent())
                },
                ELEM_NON_LINEAR_CLICK_THROUGH to {
                    // Click-through is kept as a single value, while every NonLinearClickTracking
                    // element is collected into a list.
                    nonLinearClickThrough = getContent()
                },
                ELEM_NON_LINEAR_CLICK_TRACKING to {
                    nonLinearClickTrackings.addIfNotNull(getContent())
                }
            )
            // Built only after parseElements returns, so every child handler has already run.
            NonLinearAd(
                id, width, height, apiFramework,
                staticResources, iFrameResources, htmlResources,
                nonLinearClickThrough, nonLinearClickTrackings
            )
        }
    }
}
