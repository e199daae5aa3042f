/*
 * Models a VAST InLine ad as a parcelable value and builds it from an XmlPullParser. The companion
 * hands parseElements a map from child tag names to handlers: each handler stores a text value,
 * appends to a list, or calls the child type's own createFromXmlPullParser. Wrapper tags such as
 * Creatives start a nested parseElements pass that maps only their singular item tag. Parsed
 * values build up in local variables and go to the constructor in one call after parsing returns.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.util.Once
import com.naver.gfpsdk.internal.util.addIfNotNull
import com.naver.ads.util.xml.XmlUnmarshallable
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Parcelize
data class InLine(
    val adSystem: AdSystem?,
    val adTitle: String?,
    val impressions: List<String>,
    val adServingId: String?,
    val categories: List<Category>,
    val description: String?,
    val advertiser: Advertiser?,
    val errors: List<String>,
    val adVerifications: List<Verification>,
    val creatives: List<Creative>,
    val extensions: List<Extension>,
) : Parcelable {

    /**
     * The companion implements XmlUnmarshallable, so callers can reach the factory through the
     * class name, as with the nested AdSystem and Creative types.
     */
    companion object : XmlUnmarshallable<InLine> {

        /**
         * These names are the keys given to parseElements, so a changed string stops that element
         * from being read.
         */
        private const val ELEM_AD_SYSTEM = "AdSystem"
        private const val ELEM_IMPRESSION = "Impression"
        private const val ELEM_AD_TITLE = "AdTitle"
        private const val ELEM_AD_SERVING_ID = "AdServingId"
        private const val ELEM_CATEGORY = "Category"
        private const val ELEM_DESCRIPTION = "Description"
        private const val ELEM_ADVERTISER = "Advertiser"
        private const val ELEM_ERROR = "Error"

        /**
         * Verification is mapped only in the inner pass under AdVerifications, so a Verification
         * tag directly inside InLine gets no handler here.
         */
        private const val ELEM_AD_VERIFICATIONS = "AdVerifications"
        private const val ELEM_VERIFICATION = "Verification"

        private const val ELEM_CREATIVES = "Creatives"
        private const val ELEM_CREATIVE = "Creative"

        private const val ELEM_EXTENSIONS = "Extensions"
        private const val ELEM_EXTENSION = "Extension"

        /**
         * JvmStatic lets Java callers use the factory as a static method on InLine.
         */
        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): InLine {
            // Unlike the Once-delegated fields, this is a plain var, so if two AdSystem elements
            // appear, the later one is kept.
            var adSystem: AdSystem? = null

            var adTitle: String? by Once()
            // Repeated elements add to their list in document order; an InLine without any of them
            // gets an empty list, not null.
            val impressions: MutableList<String> = mutableListOf()

            var adServingId: String? by Once()
            val categories: MutableList<Category> = mutableListOf()

            var description: String? by Once()
            var advertiser: Advertiser? by Once()

            val errors: MutableList<String> = mutableListOf()

            val adVerifications: MutableList<Verification> = mutableListOf()
            val creatives: MutableList<Creative> = mutableListOf()
            val extensions: MutableList<Extension> = mutableListOf()
            xpp.parseElements(
                ELEM_AD_SYSTEM to { adSystem = AdSystem.createFromXmlPullParser(xpp) },
                ELEM_AD_TITLE to { adTitle = xpp.getContent() },
                ELEM_IMPRESSION to { impressions.addIfNotNull(xpp.getContent()) },
                ELEM_AD_SERVING_ID to { adServingId = xpp.getContent() },
                ELEM_CATEGORY to { categories.add(Category.createFromXmlPullParser(xpp)) },
                ELEM_DESCRIPTION to { description = xpp.getContent() },
                ELEM_ADVERTISER to { advertiser = Advertiser.createFromXmlPullParser(xpp) },
                ELEM_ERROR to { errors.addIfNotNull(xpp.getContent()) },
                ELEM_AD_VERIFICATIONS to {
                    xpp.parseElements(
                        ELEM_VERIFICATION to { adVerifications.add(Verification.createFromXmlPullParser(xpp)) }
                    )
                },
                ELEM_CREATIVES to {
                    // Creative is handled only inside Creatives, in the same way as Verification.
                    xpp.parseElements(
                        ELEM_CREATIVE to { creatives.add(Creative.createFromXmlPullParser(xpp)) },
                    )
                },
                ELEM_EXTENSIONS to {
                    xpp.parseElements(
                        ELEM_EXTENSION to { extensions.add(Extension.createFromXmlPullParser(xpp)) }
                    )
                }
            )
            // The mutable lists are passed as they are, not copied, so the InLine holds the same
            // list objects that the handlers filled.
            return InLine(
                adSystem = adSystem,
                adTitle = adTitle,
                impressions = impressions,
                adServingId = adServingId,
                categories = categories,
                description = description,
                advertiser = advertiser,
                errors = errors,
                adVerifications = adVerifications,
                creatives = creatives,
                extensions = extensions
            )
        }
    }
}
