/*
 * Reads a VAST JavaScript resource element into a parcelable record made of its apiFramework and
 * browserOptional attributes and its text content, which is kept as the URI.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.util.xml.XmlUnmarshallable
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

@Keep
@Parcelize
data class JavaScriptResource(
    val apiFramework: String?,
    val browserOptional: Boolean?,
    val uri: String?
) : Parcelable {
    companion object : XmlUnmarshallable<JavaScriptResource> {
        private const val ATTR_API_FRAMEWORK = "apiFramework"
        private const val ATTR_BROWSER_OPTIONAL = "browserOptional"

        @Throws(XmlPullParserException::class, IOException::class)
        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): JavaScriptResource {
            // Kotlin evaluates arguments left to right, so both attributes are read while the
            // parser is still on the start tag, before getContent reads the element's text.
            return JavaScriptResource(
                xpp.getStringAttributeValue(ATTR_API_FRAMEWORK),
                xpp.getBooleanAttributeValue(ATTR_BROWSER_OPTIONAL),
                xpp.getContent()
            )
        }
    }
}
