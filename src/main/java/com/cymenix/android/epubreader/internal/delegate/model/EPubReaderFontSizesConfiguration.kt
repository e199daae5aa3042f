/*
 * Font sizes as floats: a required value for all, with nullable values for h1 to h6 and p.
 */
package com.cymenix.android.epubreader.internal.delegate.model

internal data class EPubReaderFontSizesConfiguration(
    val all: Float,
    val h1: Float?,
    val h2: Float?,
    val h3: Float?,
    val h4: Float?,
    val h5: Float?,
    val h6: Float?,
    val p: Float?
)
