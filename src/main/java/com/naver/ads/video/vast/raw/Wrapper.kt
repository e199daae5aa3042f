/*
 * Parses a VAST Wrapper element from an XmlPullParser into a parcelable Wrapper value. The
 * companion reads the three attributes first. It then walks the child elements with parseElements,
 * sending each known tag to a handler that either appends to a local list or sets a single value.
 * Finally it builds the data class from those locals. AdVerifications and Creatives blocks get
 * their own nested parseElements call, so only Verification and Creative children inside them are
 * collected.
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

/**
 * The constructor defaults for followAdditionalWrappers (true) and allowMultipleAds (false) match
 * the defaults the parser uses when those attributes are missing, so a Wrapper built in code
 * agrees with one parsed from XML that omits them.
 */
@Keep
@Parcelize
data class Wrapper(
    val followAdditionalWrappers: Boolean = true,
    val allowMultipleAds: Boolean = false,
    val fallbackOnNoAd: Boolean?,
    val impressions: List<String>,
    val vastAdTagUri: String?,
    val adSystem: AdSystem?,
    val errors: List<String>,
    val adVerifications: List<Verification>,
    val creatives: List<Creative>,
    val blockedAdCategories: List<String>
) : Parcelable {

    /**
     * Callers get a Wrapper from XML through this companion's createFromXmlPullParser.
     */
    companion object : XmlUnmarshallable<Wrapper> {
        private const val ATTR_FOLLOW_ADDITIONAL_WRAPPERS = "followAdditionalWrappers"
        private const val ATTR_ALLOW_MULTIPLE_ADS = "allowMultipleAds"
        private const val ATTR_FALLBACK_ON_NO_AD = "fallbackOnNoAd"

        private const val ELEM_IMPRESSION = "Impression"
        private const val ELEM_VAST_AD_TAG_URI = "VASTAdTagURI"
        private const val ELEM_AD_SYSTEM = "AdSystem"
        private const val ELEM_ERROR = "Error"
        private const val ELEM_AD_VERIFICATIONS = "AdVerifications"
        private const val ELEM_VERIFICATION = "Verification"
        private const val ELEM_CREATIVES = "Creatives"
        private const val ELEM_CREATIVE = "Creative"
        private const val ELEM_BLOCKED_AD_CATEGORIES = "BlockedAdCategories"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser) = with(xpp) {
            // Attributes are read before parseElements because an XmlPullParser exposes attributes
            // only while it sits on the start tag, and consuming the children moves it past that
            // tag.
            val _followAdditionalWrappers: Boolean = getBooleanAttributeValue(ATTR_FOLLOW_ADDITIONAL_WRAPPERS, true)
            val _allowMultipleAds: Boolean = getBooleanAttributeValue(ATTR_ALLOW_MULTIPLE_ADS, false)
            // Unlike the two lines above, no default is passed here and the result is typed
            // nullable.
            val _fallbackOnNoAd: Boolean? = getBooleanAttributeValue(ATTR_FALLBACK_ON_NO_AD)

            val _impressions = arrayListOf<String>()
            // vastAdTagUri and adSystem hold single values through the Once delegate, while
            // repeatable elements are gathered into the lists.
            var vastAdTagUri: String? by Once()
            var adSystem: AdSystem? by Once()
            val _errors = arrayListOf<String>()
            val _adVerifications = arrayListOf<Verification>()
            val _creatives = arrayListOf<Creative>()
            val _blockedAdCategories = arrayListOf<String>()

            // The Impression, Error and BlockedAdCategories handlers use addIfNotNull, so an
            // element whose content is null adds nothing. Each repeated element adds one entry, in
            // document order.
            parseElements(
                ELEM_IMPRESSION to { _impressions.addIfNotNull(getContent()) },
                ELEM_VAST_AD_TAG_URI to { vastAdTagUri = getContent() },
                ELEM_AD_SYSTEM to { adSystem = AdSystem.createFromXmlPullParser(xpp) },
                ELEM_ERROR to { _errors.addIfNotNull(getContent()) },
                ELEM_AD_VERIFICATIONS to {
                    parseElements(
                        ELEM_VERIFICATION to { _adVerifications.add(Verification.createFromXmlPullParser(xpp)) }
                    )
                },
                ELEM_CREATIVES to {
                    parseElements(
                        ELEM_CREATIVE to { _creatives.add(Creative.createFromXmlPullParser(xpp)) }
                    )
                },
                ELEM_BLOCKED_AD_CATEGORIES to { _blockedAdCategories.addIfNotNull(getContent()) }
            )

            // The local ArrayLists are passed straight in as the List properties, with no copy
            // made here.
            Wrapper(
                followAdditionalWrappers = _followAdditionalWrappers,
                allowMultipleAds = _allowMultipleAds,
                fallbackOnNoAd = _fallbackOnNoAd,
                impressions = _impressions,
                vastAdTagUri = vastAdTagUri,
                adSystem = adSystem,
                errors = _errors,
                adVerifications = _adVerifications,
                creatives = _creatives,
                blockedAdCategories = _blockedAdCategories
            )
        }
    }
}
