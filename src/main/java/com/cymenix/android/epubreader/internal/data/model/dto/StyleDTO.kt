/*
 * Holds reader style settings as a kotlinx-serializable structure, with nested types for padding,
 * font face, theme colours and container size; every top-level field may be null, while fields
 * inside each nested type are non-null.
 */
package com.cymenix.android.epubreader.internal.data.model.dto

import kotlinx.serialization.Serializable

@Serializable
data class StyleDTO(
    val contentPadding: Paddings?,
    val fontFace: FontFace?,
    val fontSizeScale: Float?,
    val layout: String?,
    val lineBreak: String?,
    val lineHeightScale: Float?,
    val pageLayout: String?,
    val pageTransition: String?,
    val theme: Theme?,
    val containerSize: ContainerSize?,
) {

    @Serializable
    data class Paddings(
        val bottom: Int,
        val left: Int,
        val right: Int,
        val top: Int,
    )

    /**
     * A serialized font face may leave out src, which then defaults to a fixed URL; name has no
     * default.
     */
    @Serializable
    data class FontFace(
        val name: String,
        val src: String = "https://appassets.androidplatform.net/font/",
    )

    @Serializable
    data class Theme(
        val background: String,
        val forceApply: Boolean,
        val foreground: String,
    )

    @Serializable
    data class ContainerSize(
        val width: Int,
        val height: Int,
    )
}
