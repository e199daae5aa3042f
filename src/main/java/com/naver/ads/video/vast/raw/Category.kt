/*
 * Turns the current XML element into a parcelable category: the authority attribute fills
 * authority and the element's text content fills categoryCode, with either field allowed to be
 * null.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.util.xml.XmlUnmarshallable
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser

@Keep
@Parcelize
data class Category(
    val authority: String?,
    val categoryCode: String?
) : Parcelable {

    companion object : XmlUnmarshallable<Category> {
        private const val ATTR_AUTHORITY = "authority"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): Category {
            return Category(
                authority = getStringAttributeValue(xpp, ATTR_AUTHORITY),
                categoryCode = getContent(xpp)
            )
        }
    }
}
