package com.naver.ads.video.vast.raw

import android.os.Parcelable

import androidx.annotation.Keep

import com.naver.ads.util.xml.XmlUnmarshallable

import kotlinx.parcelize.Parcelize

import org.xmlpull.v1.XmlPullParser

/**
 * VAST XML 구조에서 `<AdParameters>` 엘리먼트에 해당하는 정보를 담는 클래스입니다.
 */
@Keep
@Parcelize
data class AdParameters(
    /**
     * 내부 데이터가 XML 인코딩이 되어있는지를 나타냅니다. (`AdParameters`의 `xmlEncoded` 속성)
     */
    val xmlEncoded: Boolean?,

    /**
     * 텍스트 형태의 별도의 데이터를 담을 수 있습니다. (`AdParameters`의 내부 컨텐츠)
     */
    val metaData: String?
) : Parcelable {
    /**
     * Java callers reach this through AdParameters.Companion, and the JvmStatic method also
     * through the class itself. The attribute must be read before the content, because
     * XmlPullParser exposes attributes only on the start tag.
     */
    companion object : XmlUnmarshallable<AdParameters> {
        private const val ATTR_XML_ENCODED = "xmlEncoded"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): AdParameters {
            val xmlEncoded = xpp.getBooleanAttributeValue(ATTR_XML_ENCODED)
            val metaData = xpp.getContent()
            return AdParameters(xmlEncoded, metaData)
        }
    }
}
