/*
 * Shared constants: the virtual asset host and the content, reader and font URLs built from it,
 * plus millisecond and progress scaling values.
 */
package com.cymenix.android.epubreader.internal.core

internal object Constants {
    const val DEFAULT_DOMAIN: String = "appassets.androidplatform.net"
    const val CONTENT_PATH: String = "content"
    const val READER_PATH: String = "reader"
    const val FONT_PATH: String = "font"
    const val BASE_EPUB_URL: String = "https://$DEFAULT_DOMAIN"
    /**
     * Content and font URLs end with a slash so relative paths can be appended directly; the
     * reader URL has no trailing slash.
     */
    const val CONTENT_URL: String = "$BASE_EPUB_URL/$CONTENT_PATH/"
    const val READER_URL: String = "$BASE_EPUB_URL/$READER_PATH"
    const val FONT_URL: String = "$BASE_EPUB_URL/$FONT_PATH/"

    const val ONE_SECONDS_TO_MILLISECONDS = 1_000L
    const val PROGRESS_MAX_INT = 100
    const val PROGRESS_MAX_FLOAT = 100f
}
