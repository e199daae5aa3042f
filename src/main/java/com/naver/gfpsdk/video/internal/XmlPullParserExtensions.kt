package com.naver.gfpsdk.video.internal

import java.io.IOException
import kotlin.Pair
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * XML Pull Parser Simpler API.
 *
 * @suppress 내부 구현용으로 외부 사용자가 직접 참조하지 않습니다.
 */
interface XmlPullParserExtensions {

    @Throws(XmlPullParserException::class, IOException::class)
    fun XmlPullParser.parseElements(vararg pairs: Pair<String, () -> Unit>,)

    /**
     * 컨텐츠
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun XmlPullParser.getContent(): String?

    /**
     * 현재 Parser가 가르키고 있는 Start Tag가 입력된 문자열과 일치하는지 확인합니다.
     */
    @Throws(XmlPullParserException::class)
    fun XmlPullParser.isStartTag(name: String): Boolean

    /**
     * 현재 Parser가 가르키고 있는 Start Tag인지 확인합니다.
     */
    @Throws(XmlPullParserException::class)
    fun XmlPullParser.isStartTag(): Boolean

    /**
     * 대응되는 Start Tag의 마지막 부분에 도달할 때 까지 건너 뜁니다.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun XmlPullParser.skipToEndTag()

    /**
     * 다음 Start Tag로 이동합니다.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun XmlPullParser.skip()

    /**
     * 현재 Parser가 가르키고 있는 End Tag가 입력된 문자열과 일치하는지 확인합니다.
     */
    @Throws(XmlPullParserException::class)
    fun XmlPullParser.isEndTag(name: String): Boolean

    /**
     * 현재 Parser가 가르키고 있는 End Tag인지 확인합니다.
     */
    @Throws(XmlPullParserException::class)
    fun XmlPullParser.isEndTag(): Boolean

    /**
     * Boolean 형태의 설정 값을 읽습니다.
     * @param attributeName 확인하려는 설정 값의 이름
     * @return Boolean 형태의 설정 값
     */
    @Throws(XmlPullParserException::class)
    fun XmlPullParser.getBooleanAttributeValue(attributeName: String): Boolean?

    /**
     * Boolean 형태의 설정 값을 읽습니다.
     * @param attributeName 확인하려는 설정 값의 이름
     * @param fallback 기본값
     * @return Boolean 형태의 설정 값
     */
    @Throws(XmlPullParserException::class)
    fun XmlPullParser.getBooleanAttributeValue(attributeName: String, fallback: Boolean): Boolean

    /**
     * 문자열 형태의 설정 값을 읽습니다.
     * @param attributeName 확인하려는 설정 값의 이름
     * @return 문자열 형태의 설정 값
     */
    @Throws(XmlPullParserException::class)
    fun XmlPullParser.getStringAttributeValue(attributeName: String): String?

    /**
     * 문자열 형태의 설정 값을 읽습니다.
     * @param attributeName 확인하려는 설정 값의 이름
     * @param fallback 기본값
     * @return 문자열 형태의 설정 값
     */
    @Throws(XmlPullParserException::class)
    fun XmlPullParser.getStringAttributeValue(attributeName: String, fallback: String): String

    /**
     * Float 형태의 설정 값을 읽습니다.
     * @param attributeName 확인하려는 설정 값의 이름
     * @return Float 형태의 설정 값
     */
    @Throws(XmlPullParserException::class)
    fun XmlPullParser.getFloatAttributeValue(attributeName: String): Float?

    /**
     * Float 형태의 설정 값을 읽습니다.
     * @param attributeName 확인하려는 설정 값의 이름
     * @param fallback 기본값
     * @return Float 형태의 설정 값
     */
    @Throws(XmlPullParserException::class)
    fun XmlPullParser.getFloatAttributeValue(attributeName: String, fallback: Float): Float

    /**
     * Integer 형태의 설정 값을 읽습니다.
     * @param attributeName 확인하려는 설정 값의 이름
     * @return Integer 형태의 설정 값
     */
    @Throws(XmlPullParserException::class)
    fun XmlPullParser.getIntegerAttributeValue(attributeName: String): Int?

    /**
     * Integer 형태의 설정 값을 읽습니다.
     * @param attributeName 확인하려는 설정 값의 이름
     * @param fallback 기본값
     * @return Integer 형태의 설정 값
     */
    @Throws(XmlPullParserException::class)
    fun XmlPullParser.getIntegerAttributeValue(attributeName: String, fallback: Int): Int
}
