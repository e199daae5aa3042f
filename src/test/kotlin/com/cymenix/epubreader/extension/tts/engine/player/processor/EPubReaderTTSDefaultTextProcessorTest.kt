/*
 * Runs the default TTS text processor on a heading line followed by two sentences, and checks that
 * a line with no end mark is kept as its own sentence.
 */
package com.cymenix.epubreader.extension.tts.engine.player.processor

import org.junit.Assert.assertEquals
import org.junit.Test

class EPubReaderTTSDefaultTextProcessorTest {

    @Test
    fun lineWithoutEndMarkIsKept() {
        val sentences = EPubReaderTTSDefaultTextProcessor().process("Chapter 1\nIt was late. She left.")
        assertEquals(listOf("Chapter 1", "It was late.", "She left."), sentences.map { it.text })
        // "Chapter 1" has nine characters, so its highlight range runs from index 0 through 8.
        assertEquals(0..8, sentences[0].highlightRange)
        val composeReader = com.cymenix.android.compose.epubreader.tts.engine.player.processor.EPubReaderTTSDefaultTextProcessor()
        // The processor in the compose package must split the same input into the same sentence
        // texts.
        assertEquals(sentences.map { it.text }, composeReader.process("Chapter 1\nIt was late. She left.").map { it.text })
    }
}
