/*
 * Builds a parcelable Creative from a VAST Creative element read with an XmlPullParser. The four
 * attributes are read first, while the parser is still on the element's start tag. The parser is
 * then handed to parseElements with one handler for each child element name. Each handler calls
 * the child type's own createFromXmlPullParser on the same parser, so the parser's position is
 * shared by every handler.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable

import androidx.annotation.Keep

import com.naver.ads.util.Once
import com.naver.ads.util.xml.XmlUnmarshallable

import java.io.IOException

import kotlinx.parcelize.Parcelize

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Keep stops shrinkers from removing or renaming the class, and Parcelize generates the Parcelable
 * code from the constructor properties.
 */
@Keep
@Parcelize
data class Creative(
    val id: String?,
    val adId: String?,
    val sequence: Int?,
    val apiFramework: String?,
    val universalAdIds: List<UniversalAdId>,
    val creativeExtensions: List<CreativeExtension>,
    val linear: Linear?,
    val nonLinearAds: NonLinearAds?,
    val companionAds: CompanionAds?,
) : Parcelable {
    /**
     * Because the companion object implements XmlUnmarshallable, callers can write
     * Creative.createFromXmlPullParser(xpp), just as this method does for its child types.
     */
    companion object : XmlUnmarshallable<Creative> {
        private const val ATTR_ID: String = "id"
        private const val ATTR_AD_ID: String = "adId"
        private const val ATTR_SEQUENCE: String = "sequence"
        private const val ATTR_API_FRAMEWORK: String = "apiFramework"
        private const val ELEM_UNIVERSAL_AD_ID: String = "UniversalAdId"
        private const val ELEM_CREATIVE_EXTENSIONS: String = "CreativeExtensions"
        private const val ELEM_CREATIVE_EXTENSION: String = "CreativeExtension"
        private const val ELEM_LINEAR: String = "Linear"
        private const val ELEM_NON_LINEAR_ADS: String = "NonLinearAds"
        private const val ELEM_COMPANION_ADS: String = "CompanionAds"

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): Creative {
            // Attributes have to be read before parseElements moves the parser off the start tag,
            // because afterwards they would belong to another element.
            val id: String? = xpp.getStringAttributeValue(ATTR_ID)
            val adId: String? = xpp.getStringAttributeValue(ATTR_AD_ID)
            val sequence: Int? = xpp.getIntegerAttributeValue(ATTR_SEQUENCE)
            val apiFramework: String? = xpp.getStringAttributeValue(ATTR_API_FRAMEWORK)
            // Children that can appear only once are held in Once delegates, while children that
            // can repeat are collected in the lists below.
            var linear: Linear? by Once()
            var nonLinearAds: NonLinearAds? by Once()
            var companionAds: CompanionAds? by Once()
            // These lists stay empty rather than null when no matching child appears.
            val universalAdIds = mutableListOf<UniversalAdId>()
            val creativeExtensions = mutableListOf<CreativeExtension>()
            xpp.parseElements(
                ELEM_UNIVERSAL_AD_ID to {
                    universalAdIds.add(UniversalAdId.createFromXmlPullParser(xpp))
                },
                ELEM_CREATIVE_EXTENSIONS to {
                    // CreativeExtensions only wraps other elements, so a nested parseElements
                    // walks its children and adds each CreativeExtension to the same list.
                    xpp.parseElements(
                        ELEM_CREATIVE_EXTENSION to {
                            creativeExtensions.add(CreativeExtension.createFromXmlPullParser(xpp))
                        },
                    )
                },
                ELEM_LINEAR to {
                    linear = Linear.createFromXmlPullParser(xpp)
                },
                ELEM_NON_LINEAR_ADS to {
                    nonLinearAds = NonLinearAds.createFromXmlPullParser(xpp)
                },
                ELEM_COMPANION_ADS to {
                    companionAds = CompanionAds.createFromXmlPullParser(xpp)
                },
            )
            return Creative(
                id = id,
                adId = adId,
                sequence = sequence,
                apiFramework = apiFramework,
                universalAdIds = universalAdIds,
                creativeExtensions = creativeExtensions,
                linear = linear,
                nonLinearAds = nonLinearAds,
                companionAds = companionAds,
            )
        }
    }
}
