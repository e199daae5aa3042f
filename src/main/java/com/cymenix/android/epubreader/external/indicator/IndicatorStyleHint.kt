package com.cymenix.android.epubreader.external.indicator

/**
 * These designed for [com.cymenix.android.epubreader.external.indicator.EPubEndIndicator]
 * class to adapt to appearance changes from the styling of EPubReaderView.
 */
data class IndicatorStyleHint(
    val backgroundColor: String,
    val foregroundColor: String,
)
