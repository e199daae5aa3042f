/*
 * Checks that a default SplitEventData equals another, hashes alike so a set keeps one, and prints
 * both fields as null.
 */
package com.cymenix.android.compose.epubreader.epubparser.model

import org.junit.Assert.assertEquals
import org.junit.Test

class SplitEventDataTest {
    @Test
    fun aNewEventComparesHashesAndPrints() {
        val event = SplitEventData()
        assertEquals(SplitEventData(), event)
        assertEquals(1, hashSetOf(event, SplitEventData()).size)
        assertEquals("SplitEventData(tocInfos=null, splitInfos=null)", event.toString())
    }
}
