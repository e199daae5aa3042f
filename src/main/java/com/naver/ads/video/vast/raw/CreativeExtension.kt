/*
 * Turns one XML element into a parcelable creative extension: its type and name attributes and its
 * content fill the three fields, any of which may be null.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.util.xml.XmlUnmarshallable
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser

@Keep
@Parcelize
data class CreativeExtension(
    val type: String?,
    val name: String?,
    val data: String?
) : Parcelable {
    companion object : XmlUnmarshallable<CreativeExtension> {
        private const val ATTR_TYPE = "type"
        private const val ATTR_NAME = "name"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): CreativeExtension {
            // Attributes are read before getContent because XmlPullParser exposes attributes only
            // while it is positioned on the start tag.
            val type = getStringAttributeValue(xpp, ATTR_TYPE)
            val name = getStringAttributeValue(xpp, ATTR_NAME)
            val data = getContent(xpp)
            return CreativeExtension(type, name, data)
        }
    }
}
