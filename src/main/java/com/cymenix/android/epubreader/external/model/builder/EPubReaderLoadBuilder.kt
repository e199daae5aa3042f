/*
 * Gathers the options for loading a book into an EPubReaderLoad through DSL-style setters. Each
 * setter runs its lambda right away and stores the result, so the last call for an option wins.
 * Nested options (font sizes, line heights, style) are built by a new sub-builder that a receiver
 * lambda configures. The internal build then fills in defaults and assembles the load object.
 * Options never set pass through as null, except the language code ("ko-KR"), showCover (true) and
 * style.
 */
package com.cymenix.android.epubreader.external.model.builder

import androidx.annotation.DrawableRes
import com.cymenix.android.epubreader.external.model.EPubReaderLoadFile
import com.cymenix.android.epubreader.external.model.EPubReaderSpeechTextNode
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderFontSizesConfiguration
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderLineHeightsConfiguration
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderLoad
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderStyle

class EPubReaderLoadBuilder {
    private var loadFileValue: EPubReaderLoadFile? = null
    private var fontSizesValue: EPubReaderFontSizesConfiguration? = null
    private var lineHeightsValue: EPubReaderLineHeightsConfiguration? = null
    private var cfiValue: String? = null
    private var speechTextNodeValue: EPubReaderSpeechTextNode? = null
    /**
     * Used unchanged when languageCode is never called; no format check is made on this or on any
     * replacement value.
     */
    private var languageCodeValue: String = "ko-KR"
    private var showCoverValue: Boolean = true
    private var styleValue: EPubReaderStyle? = null
    private var successCallback: (() -> Unit)? = null
    private var failCallback: ((String) -> Unit)? = null
    @DrawableRes
    private var bookmarkImageResIdValue: Int? = null

    // region: Setters
    fun loadFile(lambda: () -> EPubReaderLoadFile) {
        // The lambda is evaluated once, here, not at build time, so it captures whatever state
        // exists at this call.
        loadFileValue = lambda.invoke()
    }

    /**
     * Each call starts from a new sub-builder, so calling this twice keeps only the second
     * lambda's settings instead of merging them.
     */
    fun fontSizesConfiguration(lambda: EPubReaderFontSizesConfigurationBuilder.() -> Unit) {
        val builder = EPubReaderFontSizesConfigurationBuilder()
        lambda.invoke(builder)
        fontSizesValue = builder.build()
    }

    fun lineHeightsConfiguration(lambda: EPubReaderLineHeightsConfigurationBuilder.() -> Unit) {
        val builder = EPubReaderLineHeightsConfigurationBuilder()
        lambda.invoke(builder)
        lineHeightsValue = builder.build()
    }

    fun cfi(lambda: () -> String) {
        cfiValue = lambda.invoke()
    }

    fun bookmarkImageResId(lambda: () -> Int) {
        bookmarkImageResIdValue = lambda.invoke()
    }

    fun speechTextNode(lambda: () -> EPubReaderSpeechTextNode) {
        speechTextNodeValue = lambda.invoke()
    }

    fun languageCode(lambda: () -> String) {
        languageCodeValue = lambda.invoke()
    }

    fun showCover(lambda: () -> Boolean) {
        showCoverValue = lambda.invoke()
    }

    /**
     * The style sub-builder is seeded from the most recently built style in the process, not from
     * fixed defaults.
     */
    fun style(lambda: EPubReaderStyleBuilder.() -> Unit) {
        val builder = EPubReaderStyleBuilder()
        lambda.invoke(builder)
        styleValue = builder.build()
    }

    /**
     * reader load success callback
     */
    fun onSuccess(lambda: () -> Unit) {
        // Only stored here; build forwards it into EPubReaderLoad without invoking it.
        successCallback = lambda
    }

    /**
     * reader load fail callback
     */
    fun onFail(lambda: (String) -> Unit) {
        // Forwarded like onSuccess, but build also invokes it directly with a message when
        // loadFile was never set, just before throwing.
        failCallback = lambda
    }
    // endregion

    // region: Build
    /* non-null value processed by builder */
    internal fun build(): EPubReaderLoad {
        // report a missing load file through the fail callback before requireNotNull throws
        if (loadFileValue == null) {
            failCallback?.invoke("EPubReaderLoadFile must be not null")
        }

        // Throws IllegalArgumentException when loadFile was never called, so build cannot return a
        // load without a file.
        val loadFile: EPubReaderLoadFile = requireNotNull(loadFileValue)
        // With no style set, a fresh style builder is built; it copies the last built style and
        // writes it back to the shared default unchanged.
        val style = styleValue ?: EPubReaderStyleBuilder().build()

        // Arguments are positional, so their order must match the EPubReaderLoad constructor; for
        // example, the bookmark ID comes before cfi here.
        return EPubReaderLoad(
            loadFile,
            fontSizesValue,
            lineHeightsValue,
            bookmarkImageResIdValue,
            cfiValue,
            speechTextNodeValue,
            languageCodeValue,
            showCoverValue,
            style,
            successCallback,
            failCallback,
        )
    }
    // endregion
}
