/*
 * Builds small EPUB archives in a temporary folder and runs the native parse on them through
 * NativeSpeechTextNodesDelegateImpl and EPub3ZipFileReader. The nodesOf helper opens a fresh
 * RandomAccessFile for each delegate and blocks on the suspend call, so each test reads plain
 * results. The tests cover reading order from the spine, resuming at a CFI, byte-exact reads of
 * stored and deflated entries, and refusal of a non-zip file.
 */
package com.cymenix.android.compose.epubreader.tts.engine.player.internal

import com.cymenix.android.compose.epubreader.core.decompressor.EPub3ZipFileReader
import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import java.io.File
import java.io.RandomAccessFile
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The novel reader and read-aloud start from the same native parse: the archive is read through its
 * central directory, container.xml names the OPF, the spine orders the chapters, and every text
 * node becomes a sentence with its CFI.
 */
@RunWith(RobolectricTestRunner::class)
class NativeSpeechTextNodesDelegateImplTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The file name carries the entry count, so two archives with different counts get distinct
     * files; newFile fails if the name already exists.
     */
    private fun epub(entries: Map<String, String>): File =
        tmp.newFile("book${entries.size}.epub").also { file ->
            ZipOutputStream(file.outputStream()).use { zip ->
                entries.forEach { (name, text) ->
                    zip.putNextEntry(ZipEntry(name))
                    // Kotlin's toByteArray encodes as UTF-8.
                    zip.write(text.toByteArray())
                    zip.closeEntry()
                }
            }
        }

    private fun page(body: String) =
        """<?xml version="1.0" encoding="UTF-8"?><html xmlns="http://www.w3.org/1999/xhtml"><head><title>t</title></head><body>$body</body></html>"""

    /**
     * The cover is reported as shown and there is no screen CFI, so currentIndex comes only from
     * the cfi argument, which is empty by default.
     */
    private fun nodesOf(file: File, cfi: String = "") = runBlocking {
        NativeSpeechTextNodesDelegateImpl(
            getContentsFile = { WebtoonEPubContentsFile.JavaRandomAccessFile(RandomAccessFile(file, "r")) },
            getCurrentShowCover = { true },
            getCurrentScreenCfi = { null },
        ).getSpeechTextNodes(cfi)
    }

    @Test
    fun spineOrderGivesTheSentencesInReadingOrder() {
        val file = epub(
            mapOf(
                "mimetype" to "application/epub+zip",
                "META-INF/container.xml" to """<?xml version="1.0"?><container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""",
                "OEBPS/content.opf" to """<?xml version="1.0"?><package xmlns="http://www.idpf.org/2007/opf" version="2.0"><metadata><dc:title xmlns:dc="http://purl.org/dc/elements/1.1/">Book</dc:title></metadata><manifest><item id="ncx" href="toc.ncx" media-type="application/x-dtbncx+xml"/><item id="c1" href="c1.xhtml" media-type="application/xhtml+xml"/><item id="c2" href="c2.xhtml" media-type="application/xhtml+xml"/></manifest><spine toc="ncx"><itemref idref="c2"/><itemref idref="c1"/></spine></package>""",
                "OEBPS/toc.ncx" to """<?xml version="1.0"?><ncx xmlns="http://www.daisy.org/z3986/2005/ncx/"><navMap><navPoint id="n1" playOrder="1"><navLabel><text>One</text></navLabel><content src="c2.xhtml"/></navPoint></navMap></ncx>""",
                "OEBPS/c1.xhtml" to page("<p>Last words.</p>"),
                "OEBPS/c2.xhtml" to page("<p>It was night.</p><p>  </p><p>The rain fell.</p>"),
            ),
        )
        val info = nodesOf(file)

        // The spine lists c2 before c1, so c2's sentences come first. Its whitespace-only
        // paragraph gives no node, which leaves spine indexes 0, 0, 1.
        assertEquals(listOf("It was night.", "The rain fell.", "Last words."), info.nodes.map { it.text })
        assertEquals(listOf(0, 0, 1), info.nodes.map { it.spineIndex })
        assertTrue(info.nodes.first().cfi, info.nodes.first().cfi.startsWith("epubcfi("))
        // An empty CFI starts at the first sentence.
        assertEquals(0, info.currentIndex)

        // Read-aloud resumes at the sentence the screen's CFI points to.
        assertEquals(1, nodesOf(file, info.nodes[1].cfi).currentIndex)
    }

    @Test
    fun anEntryReadByteByByteGivesItsBytesAndThenTheEnd() {
        // The mimetype is stored uncompressed, as EPUB requires; the chapter is deflated.
        val mimetype = "application/epub+zip".toByteArray()
        // Non-ASCII text makes the chapter's UTF-8 bytes span more than one byte per character.
        val chapter = page("<p>밤이었다.</p>").toByteArray()
        val file = tmp.newFile("stored.epub")
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("mimetype").apply {
                method = ZipEntry.STORED
                size = mimetype.size.toLong()
                crc = CRC32().apply { update(mimetype) }.value
            })
            zip.write(mimetype)
            // Left with the default method, so this entry is deflated.
            zip.putNextEntry(ZipEntry("OEBPS/c1.xhtml"))
            zip.write(chapter)
        }
        val reader = EPub3ZipFileReader(WebtoonEPubContentsFile.JavaRandomAccessFile(RandomAccessFile(file, "r")))

        for ((name, bytes) in listOf("mimetype" to mimetype, "OEBPS/c1.xhtml" to chapter)) {
            val stream = reader.open(name)
            // read returns bytes as 0 to 255 and then -1, so the expected list masks each byte and
            // appends -1. Reading one past the end checks that the stream stops.
            assertEquals(name, bytes.map { it.toInt() and 0xFF } + -1, List(bytes.size + 1) { stream.read() })
        }
    }

    @Test
    fun aFileThatIsNoZipIsRefused() {
        val file = tmp.newFile("broken.epub").apply { writeText("not a zip archive at all") }
        // Any exception type passes; the test only requires that the parse fails.
        assertThrows(Exception::class.java) { nodesOf(file) }
    }
}
