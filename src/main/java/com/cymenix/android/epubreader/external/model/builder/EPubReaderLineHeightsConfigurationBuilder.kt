/*
 * Collects line height values for all text and for h1 to h6 headings and paragraphs, then builds
 * them into an internal configuration. The all value defaults to 180, and per-element values stay
 * null until their setters run.
 */
package com.cymenix.android.epubreader.external.model.builder

import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderLineHeightsConfiguration

class EPubReaderLineHeightsConfigurationBuilder {
    private var all: Int = 180
    private var h1: Int? = null
    private var h2: Int? = null
    private var h3: Int? = null
    private var h4: Int? = null
    private var h5: Int? = null
    private var h6: Int? = null
    private var p: Int? = null

    fun all(block: () -> Int) {
        all = block()
    }

    internal fun build() =
        EPubReaderLineHeightsConfiguration(
            all = all,
            h1 = h1,
            h2 = h2,
            h3 = h3,
            h4 = h4,
            h5 = h5,
            h6 = h6,
            p = p,
        )

    fun h1(block: () -> Int) {
        h1 = block()
    }

    fun h2(block: () -> Int) {
        h2 = block()
    }

    fun h3(block: () -> Int) {
        h3 = block()
    }

    fun h4(block: () -> Int) {
        h4 = block()
    }

    fun h5(block: () -> Int) {
        h5 = block()
    }

    fun h6(block: () -> Int) {
        h6 = block()
    }

    fun p(block: () -> Int) {
        p = block()
    }

    /**
     * An empty companion gives callers a place to attach companion extension functions; nothing is
     * declared in it here.
     */
    companion object
}
