package com.naver.epub.io

import org.junit.Assert.assertEquals
import org.junit.Test

class OnDemandInputStreamTest {

    /** Read byte by byte, the stream gives the provider's chunks as they are, then its end. */
    @Test
    fun readsEachChunkOfItsProviderInTurn() {
        val chunks = ArrayDeque(listOf("3 10 lantern\n", "4 0 harbour\n").map { it.toByteArray() })
        val stream = OnDemandInputStream(object : StreamProvider {
            override fun nextChunk() = chunks.removeFirst()
            override fun isExhausted() = chunks.isEmpty()
        })
        val bytes = generateSequence { stream.read().takeIf { it >= 0 } }.map { it.toByte() }.toList().toByteArray()
        assertEquals("3 10 lantern\n4 0 harbour\n", String(bytes))
    }
}
