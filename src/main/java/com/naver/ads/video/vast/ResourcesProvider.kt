package com.naver.ads.video.vast

import com.naver.ads.video.vast.raw.StaticResource

/**
 * A creative that is shown from a static (image), html or iframe resource.
 */
public interface ResourcesProvider {
    public val staticResources: List<StaticResource>
    public val iFrameResources: List<String>
    public val htmlResources: List<String>

    /** One resource picked to display a creative. */
    public sealed class Resource {
        /** The image uri, the html, or html framing the iframe uri. */
        public abstract val content: String

        public data class Image(val uri: String, val creativeType: String?) : Resource() {
            override val content: String get() = uri
        }

        public data class Html(val html: String) : Resource() {
            override val content: String get() = html
        }

        public data class IFrame(val uri: String) : Resource() {
            override val content: String
                get() = "<iframe src=\"$uri\" width=\"100%\" height=\"100%\" frameborder=\"0\" scrolling=\"no\"></iframe>"
        }
    }
}
