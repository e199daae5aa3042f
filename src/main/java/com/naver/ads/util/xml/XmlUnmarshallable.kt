package com.naver.ads.util.xml

/**
 * Unmarshall for [XmlPullParser].
 */
internal interface XmlUnmarshallable<T> : XmlPullParserHelper
