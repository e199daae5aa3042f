package com.cymenix.android.epubreader.internal.data.model.dto

import com.cymenix.android.epubreader.external.model.EPubReaderSpeechTextNode
import kotlinx.serialization.Serializable

/**
 * Argument of the bridge's load call: reader configuration, the start CFI, the style and the
 * speech node to highlight. Null values are left out of the JSON (explicitNulls = false), so the
 * web side keeps its own defaults for them.
 */
@Serializable
internal data class BridgeLoadParameterDTO(
    val config: Config,
    val cfi: String?,
    val style: StyleDTO?,
    val customHighlight: EPubReaderSpeechTextNode?,
) {
    @Serializable
    data class Config(
        val fontSizes: FontSizes,
        val lineHeight: LineHeights,
        val isLegacyWebviewAndroid: Boolean,
        val images: Images,
        val language: String,
        val showCover: Boolean,
    ) {
        @Serializable
        data class FontSizes(
            val all: Float? = null,
            val h1: Float? = null,
            val h2: Float? = null,
            val h3: Float? = null,
            val h4: Float? = null,
            val h5: Float? = null,
            val h6: Float? = null,
        )

        @Serializable
        data class LineHeights(
            val all: Int? = null,
            val h1: Int? = null,
            val h2: Int? = null,
            val h3: Int? = null,
            val h4: Int? = null,
            val h5: Int? = null,
            val h6: Int? = null,
        )

        @Serializable
        data class Images(
            val icons: Icons?,
        ) {
            /**
             * A base64 PNG data URL and its size in dp.
             */
            @Serializable
            data class Icons(
                val bookmark: String,
                val size: Size,
            ) {
                @Serializable
                data class Size(
                    val width: Int,
                    val height: Int,
                )
            }
        }
    }
}
