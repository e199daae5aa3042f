/*
 * Parses an extension element into a parcelable value that holds its type attribute, an optional
 * CtaText and every Verification found under AdVerifications, and toVerifications returns that
 * list. The type attribute is read first, and then the child elements are walked, going one level
 * deeper for AdVerifications.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.util.Once
import com.naver.ads.util.xml.XmlUnmarshallable
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser

@Keep
@Parcelize
data class Extension(
    val type: String?,
    val ctaText: String?,
    val adVerifications: List<Verification> = emptyList(),
) : Parcelable {
    /** Verifications carried by an extension (the VAST 3 way of declaring them). */
    fun toVerifications(): List<Verification> = adVerifications

    companion object : XmlUnmarshallable<Extension> {
        private const val ATTR_TYPE = "type"
        private const val ELEM_CTA_TEXT = "CtaText"
        private const val ELEM_AD_VERIFICATIONS = "AdVerifications"
        private const val ELEM_VERIFICATION = "Verification"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): Extension {
            val type = getStringAttributeValue(xpp, ATTR_TYPE)
            var ctaText: String? by Once()
            // Stays empty when no AdVerifications element appears, which matches the constructor's
            // default.
            val adVerifications = mutableListOf<Verification>()

            parseElements(
                xpp,
                ELEM_CTA_TEXT to { ctaText = getContent(xpp) },
                ELEM_AD_VERIFICATIONS to {
                    // Each Verification child of AdVerifications is parsed and appended, so the
                    // list keeps the document order of the XML.
                    parseElements(xpp, ELEM_VERIFICATION to { adVerifications.add(Verification.createFromXmlPullParser(xpp)) })
                }
            )

            return Extension(type, ctaText, adVerifications)
        }
    }
}
