package com.cymenix.android.epubreader.external.model

/**
 * Context menu event meta data
 *
 * @property cfi  current cfi position
 * @property nbooksUri current epub NBooks Uri
 * @property text selected text
 * @property scraps list of scrap
 */
data class EPubReaderContextMenuEventMetaData(
    val cfi: String,
    val nbooksUri: String?,
    val text: String,
    val scraps: List<EPubReaderScrap>
)
