/*
 * Turns one Verification element from an XmlPullParser into an immutable, parcelable record. The
 * companion reads the vendor attribute, then dispatches child elements by name: JavaScriptResource
 * goes to its own parser, VerificationParameters text is kept as is, and inside TrackingEvents
 * only the verificationNotExecuted Tracking URL is kept.
 */
package com.naver.ads.video.vast.raw

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.ads.util.Once
import com.naver.ads.util.xml.XmlUnmarshallable
import java.io.IOException
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Keep
@Parcelize
data class Verification(
    val vendor: String?,
    val javaScriptResource: JavaScriptResource?,
    val verificationNotExecutedUrl: String?,
    val verificationParameters: String?,
) : Parcelable {

    companion object : XmlUnmarshallable<Verification> {
        private const val ATTR_EVENT = "event"
        private const val ATTR_VENDOR = "vendor"
        private const val ELEM_JAVASCRIPT_RESOURCE = "JavaScriptResource"
        private const val ELEM_TRACKING = "Tracking"
        private const val ELEM_TRACKING_EVENTS = "TrackingEvents"
        private const val ELEM_VERIFICATION_PARAMETERS = "VerificationParameters"
        private const val VERIFICATION_NOT_EXECUTED = "verificationNotExecuted"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): Verification {
            // Attributes are readable only while the parser sits on this start tag, so vendor must
            // be read before parseElements moves into the children.
            val vendor = xpp.getStringAttributeValue(ATTR_VENDOR)
            var javaScriptResource: JavaScriptResource? by Once()
            var verificationNotExecutedUrl: String? by Once()
            var verificationParameters: String? by Once()

            xpp.parseElements(
                ELEM_JAVASCRIPT_RESOURCE to {
                    javaScriptResource = JavaScriptResource.createFromXmlPullParser(xpp)
                },
                ELEM_TRACKING_EVENTS to {
                    xpp.parseElements(
                        ELEM_TRACKING to {
                            // The comparison ignores case, so an event of
                            // "VERIFICATIONNOTEXECUTED" also matches; a missing event attribute
                            // yields null, which never matches.
                            if (VERIFICATION_NOT_EXECUTED.equals(
                                    xpp.getStringAttributeValue(ATTR_EVENT), true
                                )
                            ) {
                                verificationNotExecutedUrl = xpp.getContent()
                            } else {
                                // Other Tracking events are skipped so the parser moves past their
                                // content, and their URLs are dropped.
                                xpp.skip()
                            }
                        }
                    )
                },
                ELEM_VERIFICATION_PARAMETERS to {
                    verificationParameters = xpp.getContent()
                }
            )

            // Any child element that never appeared leaves its field null.
            return Verification(
                vendor,
                javaScriptResource,
                verificationNotExecutedUrl,
                verificationParameters
            )
        }
    }
}
