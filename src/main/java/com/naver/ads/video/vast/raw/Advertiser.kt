package com.naver.ads.video.vast.raw

import android.os.Parcelable

import androidx.annotation.Keep

import com.naver.ads.util.xml.XmlUnmarshallable

import kotlinx.parcelize.Parcelize

import org.xmlpull.v1.XmlPullParser

/**
 * VAST XML 구조에서 `<Advertiser>` 엘리먼트에 해당하는 정보를 담는 클래스입니다.
 */
@Keep
@Parcelize
data class Advertiser(
    /**
     * 광고주의 아이디입니다. (`Advertiser`의 `id` 속성)
     */
    val id: String?,

    /**
     * 광고주의 이름입니다. (`Advertiser`의 내부 컨텐츠)
     */
    val name: String?
) : Parcelable {
    companion object : XmlUnmarshallable<Advertiser> {
        private const val ATTR_ID = "id"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): Advertiser {
            // The id attribute is read before the content, since XmlPullParser exposes attributes
            // only on the start tag and reading the content may move past it.
            val id = xpp.getStringAttributeValue(ATTR_ID)
            val name = xpp.getContent()
            return Advertiser(id, name)
        }
    }
}
