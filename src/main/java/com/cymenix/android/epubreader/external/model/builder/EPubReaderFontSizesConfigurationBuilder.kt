/*
 * Collects font size values for all text and for h1 to h6 headings and paragraphs, then builds
 * them into an internal configuration. The all value defaults to 1.0. Each per-element value stays
 * null unless its setter is called, which leaves that element without its own value.
 */
package com.cymenix.android.epubreader.external.model.builder

import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderFontSizesConfiguration

class EPubReaderFontSizesConfigurationBuilder {
    private var all: Float = 1.0f
    private var h1: Float? = null
    private var h2: Float? = null
    private var h3: Float? = null
    private var h4: Float? = null
    private var h5: Float? = null
    private var h6: Float? = null
    private var p: Float? = null

    /**
     * Each setter evaluates its block at once and keeps the last result.
     */
    fun all(block: () -> Float) {
        all = block()
    }

    internal fun build() =
        EPubReaderFontSizesConfiguration(
            all = all,
            h1 = h1,
            h2 = h2,
            h3 = h3,
            h4 = h4,
            h5 = h5,
            h6 = h6,
            p = p,
        )

    fun h1(block: () -> Float) {
        h1 = block()
    }

    fun h2(block: () -> Float) {
        h2 = block()
    }

    fun h3(block: () -> Float) {
        h3 = block()
    }

    fun h4(block: () -> Float) {
        h4 = block()
    }

    fun h5(block: () -> Float) {
        h5 = block()
    }

    fun h6(block: () -> Float) {
        h6 = block()
    }

    fun p(block: () -> Float) {
        p = block()
    }
}
