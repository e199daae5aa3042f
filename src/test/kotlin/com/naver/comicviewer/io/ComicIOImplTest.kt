/*
 * Tests ComicIOImpl opening comic archives from a RandomAccessFile. comic() writes the given
 * entries into a zip file in a temporary folder and reopens it read-only. A listener appends every
 * open and close result to results and ignores thumbnails. One test opens an archive whose spine
 * lists two images and reads pages by index. The other feeds a plain text file and expects a
 * format error, both returned and reported.
 */
package com.naver.comicviewer.io

import android.graphics.Bitmap
import com.naver.comicviewer.api.ComicViewerError
import com.naver.comicviewer.api.callback.ComicIOListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ComicIOImplTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val results = mutableListOf<ComicViewerError>()
    /**
     * JUnit makes a new test instance for each test, so results starts empty every time.
     */
    private val io = ComicIOImpl(object : ComicIOListener {
        override fun onOpenResult(error: ComicViewerError) { results += error }
        override fun onCloseResult(error: ComicViewerError) { results += error }
        override fun onThumbnailGenerated(error: ComicViewerError, pageNo: Int, bitmap: Bitmap?) {}
    })

    private fun comic(entries: Map<String, ByteArray>): RandomAccessFile {
        // newFile fails if the name already exists, so each test can call comic() only once.
        val file = tmp.newFile("comic.epub")
        ZipOutputStream(FileOutputStream(file)).use { zip ->
            entries.forEach { (name, bytes) -> zip.putNextEntry(ZipEntry(name)); zip.write(bytes); zip.closeEntry() }
        }
        return RandomAccessFile(file, "r")
    }

    @Test
    fun spineImagesBecomePagesInOrderAndOutOfRangePagesAreRefused() {
        val opf = """<?xml version="1.0"?><package xmlns="http://www.idpf.org/2007/opf"><manifest>
            <item id="p1" href="p1.jpg" media-type="image/jpeg"/><item id="p2" href="p2.jpg" media-type="image/jpeg"/>
            </manifest><spine><itemref idref="p1"/><itemref idref="p2"/></spine></package>"""
        // full-path places the package document in OEBPS, so the hrefs p1.jpg and p2.jpg resolve
        // to OEBPS/p1.jpg and OEBPS/p2.jpg.
        val container = """<?xml version="1.0"?><container><rootfiles><rootfile full-path="OEBPS/content.opf"/></rootfiles></container>"""
        val raf = comic(mapOf(
            "META-INF/container.xml" to container.toByteArray(),
            "OEBPS/content.opf" to opf.toByteArray(),
            "OEBPS/p1.jpg" to byteArrayOf(1, 2, 3),
            "OEBPS/p2.jpg" to byteArrayOf(4),
        ))

        assertEquals(ComicViewerError.OK, io.openFile(raf, 0, null, null, null, null, 0))
        assertEquals(2, io.totalPages())
        // Pages are indexed from 0 in spine order, so page 0 is p1 with its three bytes.
        assertArrayEquals(byteArrayOf(1, 2, 3), io.imageAt(0).readBytes())
        assertArrayEquals(byteArrayOf(4), io.imageAt(1).readBytes())
        // If imageAt(2) returns normally, the AssertionError fails the test. The expected
        // exception is caught and ignored.
        try {
            io.imageAt(2)
            throw AssertionError("page 2 of 2 was opened")
        } catch (expected: NotExistingPageReqeust) {
        }
    }

    @Test
    fun fileThatIsNotAnArchiveIsReportedAsInvalidFormat() {
        val file = tmp.newFile("broken.epub").apply { writeText("not a zip archive at all, only text") }

        assertEquals(ComicViewerError.INVALID_FILE_FORMAT, io.openFile(RandomAccessFile(file, "r"), 0, null, null, null, null, 0))
        // The error is both returned and passed to onOpenResult, exactly once.
        assertEquals(listOf(ComicViewerError.INVALID_FILE_FORMAT), results)
    }
}
