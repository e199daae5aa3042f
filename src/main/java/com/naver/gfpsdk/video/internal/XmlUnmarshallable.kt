package com.naver.gfpsdk.video.internal

import androidx.annotation.Keep
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * VAST의 엘리먼트 객체로부터 변환 인터페이스
 *
 * @suppress 내부 구현용으로 외부 사용자가 직접 참조하지 않습니다.
 */
@Keep
interface XmlUnmarshallable<T> : XmlPullParserExtensions {

    /**
     * XML 엘리먼트로부터 객체를 생성합니다.
     * @param xpp XML Pull Parser
     * @return XML 엘리먼트로부터 생성된 객체
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun createFromXmlPullParser(xpp: XmlPullParser,): T
}
