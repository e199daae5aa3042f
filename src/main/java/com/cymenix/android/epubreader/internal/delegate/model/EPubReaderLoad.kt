/*
 * Holds every input for loading a book as one immutable value: the file, optional font size, line
 * height, bookmark, start position, speech node and style, plus language, cover flag and optional
 * callbacks.
 */
package com.cymenix.android.epubreader.internal.delegate.model

import androidx.annotation.DrawableRes
import com.cymenix.android.epubreader.external.model.EPubReaderLoadFile
import com.cymenix.android.epubreader.external.model.EPubReaderSpeechTextNode

/**
 * As a data class, copy() can replace one field while keeping the others, and equals() compares
 * every field, the two callbacks included.
 */
internal data class EPubReaderLoad(
    val loadFile: EPubReaderLoadFile,
    val fontSizesConfiguration: EPubReaderFontSizesConfiguration?,
    val lineHeightsConfiguration: EPubReaderLineHeightsConfiguration?,
    @DrawableRes val bookmarkImageResId: Int?,
    val cfi: String?,
    val speechTextNode: EPubReaderSpeechTextNode?,
    val languageCode: String,
    val showCover: Boolean,
    val style: EPubReaderStyle?,
    val onSuccess: (() -> Unit)?,
    val onFail: ((String) -> Unit)?,
)
