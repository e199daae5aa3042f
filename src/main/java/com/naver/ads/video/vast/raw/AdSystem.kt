package com.naver.ads.video.vast.raw

import android.os.Parcelable

import androidx.annotation.Keep

import com.naver.ads.util.xml.XmlUnmarshallable

import kotlinx.parcelize.Parcelize

import org.xmlpull.v1.XmlPullParser

/**
 * VAST XML 구조에서 `<AdSystem>` 엘리먼트에 해당하는 정보를 담는 클래스입니다.
 */
@Keep
@Parcelize
data class AdSystem(
    /**
     * 광고 서버의 버전입니다. (`AdSystem`의 `version` 속성)
     */
    val version: String?,

    /**
     * 광고 서버의 이름입니다. (`AdSystem`의 내부 컨텐츠)
     */
    val adServerName: String?
) : Parcelable {
    companion object : XmlUnmarshallable<AdSystem> {
        private const val ATTR_VERSION = "version"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): AdSystem {
            // Read the version attribute before the content, since XmlPullParser exposes
            // attributes only on the start tag and reading the content may move the parser past
            // it.
            val version = xpp.getStringAttributeValue(ATTR_VERSION)
            val adServerName = xpp.getContent()
            return AdSystem(version, adServerName)
        }
    }
}
