/*
 * Parses a companion-ads XML element into a parcelable value holding its required policy and its
 * companion ads. The required attribute is read and mapped to an enum first. Then parseElements
 * hands each Companion child to CompanionAd's parser, adding one entry to the list per call.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.util.xml.XmlUnmarshallable
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser

@Keep
@Parcelize
data class CompanionAds(
    val required: Required?,
    val companions: List<CompanionAd>,
) : Parcelable {
    @Keep
    enum class Required {
        ALL,
        ANY,
        NONE;

        companion object {
            @JvmStatic
            fun parse(value: String?): Required? {
                // Matches constant names case-insensitively, so "any" gives ANY; null or an
                // unknown value gives null instead of throwing.
                values().forEach {
                    if (it.name.equals(value, ignoreCase = true)) {
                        return it
                    }
                }
                return null
            }
        }
    }

    companion object : XmlUnmarshallable<CompanionAds> {
        private const val ELEM_COMPANION = "Companion"
        private const val ATTR_REQUIRED = "required"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): CompanionAds {
            val required: Required? = Required.parse(getStringAttributeValue(xpp, ATTR_REQUIRED))
            // Stays empty when the handler never runs.
            val companions: MutableList<CompanionAd> = mutableListOf()
            parseElements(xpp, ELEM_COMPANION to {
                companions.add(
                    CompanionAd.createFromXmlPullParser(xpp)
                )
            })
            return CompanionAds(required, companions)
        }
    }
}
