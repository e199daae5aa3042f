/*
 * Builds a parcelable model of a VAST root element from an XmlPullParser. The companion reads the
 * version attribute, then lets parseElements hand each Error child to a lambda that collects its
 * text and each Ad child to Ad's own parser. The lists fill in document order.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable
import com.naver.gfpsdk.internal.util.addIfNotNull
import com.naver.ads.util.xml.XmlUnmarshallable
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import kotlin.jvm.JvmStatic

@Parcelize
data class Vast(
    val version: String?,
    val errors: List<String>,
    val ads: List<Ad>
) : Parcelable {

    companion object : XmlUnmarshallable<Vast> {
        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): Vast {
            val errors = mutableListOf<String>()
            val ads = mutableListOf<Ad>()

            // Read before walking children, since XmlPullParser gives attributes only while it
            // sits on the start tag.
            val version = xpp.getStringAttributeValue("version")

            xpp.parseElements(
                "Error" to {
                    // An Error whose content comes back null is dropped rather than stored.
                    errors.addIfNotNull(xpp.getContent())
                },
                "Ad" to {
                    ads.add(Ad.createFromXmlPullParser(xpp))
                }
            )

            return Vast(
                version = version,
                errors = errors,
                ads = ads
            )
        }
    }
}
