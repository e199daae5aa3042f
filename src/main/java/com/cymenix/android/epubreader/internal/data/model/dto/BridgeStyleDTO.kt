/*
 * Models reader style settings as a kotlinx.serialization tree, where nested classes group
 * paddings, font, theme colours and container size.
 */
package com.cymenix.android.epubreader.internal.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every top-level field is nullable with no default, so a default Json decoder still expects each
 * key, though its value may be null.
 */
@Serializable
internal data class BridgeStyleDTO(
    val contentPadding: Paddings?,
    val fontFace: FontFace?,
    val fontSizeScale: Float?,
    val layout: String?,
    val lineBreak: String?,
    val lineHeightScale: Float?,
    val pageLayout: String?,
    val pageTransition: String?,
    val theme: Theme?,
    val containerSize: ContainerSize?
) {
    @Serializable
    data class Paddings(
        val bottom: Int,
        val left: Int,
        val right: Int,
        val top: Int
    )

    /**
     * With a default Json, src is left out of encoded output when it equals its default.
     */
    @Serializable
    data class FontFace(
        val name: String,
        val src: String = "https://appassets.androidplatform.net/font/"
    )

    @Serializable
    data class Theme(
        val background: String,
        val forceApply: Boolean,
        val foreground: String,
        val selectionHighlight: String,
        val highlight: String,
        val memoHighlight: String,
        val ttsHighlight: String,
        val prompterType: PrompterType,
        val prompterHighlight: String,
        val prompterUnderline: String
    ) {
        @Serializable
        enum class PrompterType {
            /**
             * SerialName encodes these constants as lowercase strings instead of their Kotlin
             * names.
             */
            @SerialName("background")
            BACKGROUND,

            @SerialName("underline")
            UNDERLINE
        }
    }

    @Serializable
    data class ContainerSize(
        val width: Int,
        val height: Int
    )
}
