/*
 * Line heights as integers: a required value for all, with nullable values for h1 to h6 and p.
 */
package com.cymenix.android.epubreader.internal.delegate.model

internal data class EPubReaderLineHeightsConfiguration(
    val all: Int,
    val h1: Int?,
    val h2: Int?,
    val h3: Int?,
    val h4: Int?,
    val h5: Int?,
    val h6: Int?,
    val p: Int?
)
