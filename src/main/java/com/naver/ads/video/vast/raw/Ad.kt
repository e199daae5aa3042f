/*
 * Reads one <Ad> element from a pull parser into a parcelable value. Attributes are read first,
 * while the parser is on the start tag, and then the InLine and Wrapper child elements are read
 * into their own fields.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.util.Once
import com.naver.ads.util.xml.XmlUnmarshallable
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser

/**
 * An <Ad> element of a VAST document: either an InLine ad or a Wrapper pointing at another document.
 */
@Keep
@Parcelize
data class Ad(
    val id: String?,
    val sequence: Int,
    val conditionalAd: Boolean?,
    val adType: AdType?,
    val inLine: InLine?,
    val wrapper: Wrapper?
) : Parcelable {

    companion object : XmlUnmarshallable<Ad> {
        private const val ATTR_ID = "id"
        private const val ATTR_SEQUENCE = "sequence"
        private const val ATTR_CONDITIONAL_AD = "conditionalAd"
        private const val ATTR_AD_TYPE = "adType"
        private const val ELEM_IN_LINE = "InLine"
        private const val ELEM_WRAPPER = "Wrapper"

        /**
         * The parser must be on the <Ad> start tag so that the attribute reads see this element's
         * attributes. parseElements then pairs each child element name with the lambda that builds
         * it from the same parser.
         */
        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): Ad {
            val id = xpp.getStringAttributeValue(ATTR_ID)
            // An ad outside a pod has no sequence; it sorts after the pod's ads.
            val sequence = xpp.getIntegerAttributeValue(ATTR_SEQUENCE, Int.MAX_VALUE)
            // Kept as a nullable value, so a missing attribute stays distinct from an explicit
            // false.
            val conditionalAd = xpp.getBooleanAttributeValue(ATTR_CONDITIONAL_AD)
            val adType = AdType.parse(xpp.getStringAttributeValue(ATTR_AD_TYPE))
            var inLine: InLine? by Once()
            var wrapper: Wrapper? by Once()
            xpp.parseElements(
                ELEM_IN_LINE to { inLine = InLine.createFromXmlPullParser(xpp) },
                ELEM_WRAPPER to { wrapper = Wrapper.createFromXmlPullParser(xpp) }
            )
            return Ad(id, sequence, conditionalAd, adType, inLine, wrapper)
        }
    }
}
