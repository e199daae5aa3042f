/*
 * Builds a T from an XmlPullParser using the inherited parsing helpers.
 */
package com.naver.ads.util.xml

import org.xmlpull.v1.XmlPullParser

/**
 * Unmarshall for [XmlPullParser].
 */
interface XmlUnmarshallable<T> : XmlPullParserHelper {

    fun createFromXmlPullParser(xpp: XmlPullParser): T
}
