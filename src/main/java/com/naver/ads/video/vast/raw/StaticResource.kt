package com.naver.ads.video.vast.raw

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.util.xml.XmlUnmarshallable
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser

/**
 * <xs:complexType name="StaticResource">
 *   <xs:attribute name="creativeType" type="xs:string" use="optional"/>
 *   <xs:simpleContent>
 *     <xs:extension base="xs:string"></xs:extension>
 *   </xs:simpleContent>
 * </xs:complexType>
 * @property creativeType optional
 * @property content text content of the element
 */
@Parcelize
@Keep
data class StaticResource(
    val creativeType: String?,
    val content: String?
) : Parcelable {
    companion object : XmlUnmarshallable<StaticResource> {
        private const val ATTR_CREATIVE_TYPE = "creativeType"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): StaticResource {
            // Attributes are only readable while the parser is on the start tag, so creativeType
            // is read before the content, whose reading moves the parser on.
            val creativeType = getStringAttributeValue(xpp, ATTR_CREATIVE_TYPE)
            val content = getContent(xpp)
            // Both fields may be null, since the attribute is optional.
            return StaticResource(creativeType = creativeType, content = content)
        }
    }
}
