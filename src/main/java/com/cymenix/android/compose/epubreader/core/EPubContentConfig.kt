package com.cymenix.android.compose.epubreader.core

import android.graphics.drawable.Drawable
import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import com.cymenix.android.compose.epubreader.model.WebtoonEPubFile

/**
 * Loadable e-pub content configurations.
 */
internal data class EPubContentConfig(

    /**
     * Required file for e-pub content loading.
     */
    val contentsFile: WebtoonEPubContentsFile,

    /**
     * Optional file for setting font.
     */
    val fontFile: WebtoonEPubFile?,

    /**
     * Optional reader file.
     */
    val readerFile: WebtoonEPubFile?,

    /**
     * Optional CFI value at which to start loading contents.
     */
    val initialCfi: String?,

    /**
     * Whether to load the contents via the nbooks URI.
     */
    val useNbooksUri: Boolean,

    /**
     * Whether to show the cover.
     */
    val showCover: Boolean,

    /**
     * Value for language setting to web contents.
     */
    val language: String,

    /**
     * Bookmark icon to be used on web contents.
     */
    val bookmarkIcon: Drawable?,

    /**
     * Memo icon to be used on web contents.
     */
    val memoIcon: Drawable?,

    /**
     * Whether binge reading is enabled or not.
     */
    val bingeReadingEnabled: Boolean,
)
