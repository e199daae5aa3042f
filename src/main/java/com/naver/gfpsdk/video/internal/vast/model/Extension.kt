package com.naver.gfpsdk.video.internal.vast.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.internal.util.Once
import com.naver.gfpsdk.video.internal.XmlUnmarshallable
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser

@Keep
@Parcelize
data class Extension(
    val type: String?,
    val ctaText: String?,
) : Parcelable {
    companion object : XmlUnmarshallable<Extension> {
        private const val ATTR_TYPE = "type"
        private const val ELEM_CTA_TEXT = "CtaText"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): Extension {
            // The type attribute must be read before parseElements. parseElements walks the child
            // elements and moves the parser off the start tag, where attributes can still be read.
            val type = getStringAttributeValue(xpp, ATTR_TYPE)
            var ctaText: String? by Once()

            parseElements(
                xpp,
                ELEM_CTA_TEXT to { ctaText = getContent(xpp) }
            )

            return Extension(type, ctaText)
        }
    }
}
