/*
 * Starts a VoiceDownloader worker and queues one bookmark with its text. The test waits for the
 * listener to receive that bookmark together with the downloaded bytes.
 */
package com.naver.epub.tts

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class VoiceDownloaderTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /** Queued text is downloaded on the worker thread and handed to the listener with its bookmark. */
    @Test
    fun convertedTextReachesTheListener() {
        val voice = tmp.newFile("voice.mp3").apply { writeText("voice bytes") }
        val results = LinkedBlockingQueue<Pair<String, String>>()
        // The listener puts each result into a blocking queue for the test thread. The second
        // lambda answers with the temporary file's URI, so the downloaded bytes come from that
        // file.
        val downloader = VoiceDownloader({ uri, data -> results.put(uri to String(data)) }, { voice.toURI().toString() })
        downloader.start()
        try {
            downloader.convert("NBOOKMARK://1/4/", "Hello.")
            // poll with a timeout fails the test after 5 seconds instead of hanging if no result
            // arrives.
            assertEquals("NBOOKMARK://1/4/" to "voice bytes", results.poll(5, TimeUnit.SECONDS))
        } finally {
            // The worker is stopped and joined for up to 2 seconds even when the assertion fails.
            downloader.stopRunning()
            downloader.join(2000)
        }
    }
}
