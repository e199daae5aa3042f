/*
 * Tests how the EPUB loader builds the table of contents from an archive. epub() zips the given
 * text entries into a temporary file. load() opens that file with EPubDecompressor, has Loader
 * with SchemaParser fill a MetadataRepositoryImpl, and returns its items as table of contents
 * items. The tests cover a complete book whose NCX gives titles and anchors, a book with no
 * container and a broken NCX that falls back to the OPF and its html files, and a non-zip file
 * refused on open.
 */
package com.naver.epub.loader

import com.naver.epub.loader.decompressor.EPubDecompressor
import com.naver.epub.loader.exception.DecompressException
import com.naver.epub.repository.MetadataRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class EPubLoaderTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The container points at OEBPS/content.opf, which sets the folder that manifest hrefs are
     * relative to.
     */
    private val container = """<?xml version="1.0"?>
        <container xmlns="urn:oasis:names:tc:opendocument:xmlns:container" version="1.0">
          <rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles>
        </container>"""

    /**
     * The spine's toc attribute names the manifest id ncx, which leads to toc.ncx.
     */
    private val opf = """<?xml version="1.0"?>
        <package xmlns="http://www.idpf.org/2007/opf" version="2.0">
          <manifest>
            <item id="c1" href="ch1.xhtml" media-type="application/xhtml+xml"/>
            <item id="c2" href="text/ch2.xhtml" media-type="application/xhtml+xml"/>
            <item id="ncx" href="toc.ncx" media-type="application/x-dtbncx+xml"/>
          </manifest>
          <spine toc="ncx"><itemref idref="c1"/><itemref idref="c2"/></spine>
        </package>"""

    /**
     * The second entry's src carries the fragment s2, which the loader must split off as the
     * anchor.
     */
    private val ncx = """<?xml version="1.0"?>
        <ncx xmlns="http://www.daisy.org/z3986/2005/ncx/"><navMap>
          <navPoint id="n1" playOrder="1"><navLabel><text>Chapter 1</text></navLabel><content src="ch1.xhtml"/></navPoint>
          <navPoint id="n2" playOrder="2"><navLabel><text>Chapter 2</text></navLabel><content src="text/ch2.xhtml#s2"/></navPoint>
        </navMap></ncx>"""

    private fun epub(entries: Map<String, String>): File {
        val file = tmp.newFile("book.epub")
        ZipOutputStream(FileOutputStream(file)).use { zip ->
            entries.forEach { (name, text) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
        }
        return file
    }

    /**
     * open() must run before parseMetadata, which reads entries through the decompressor.
     */
    private fun load(file: File): List<TableOfContentsItem> {
        val decompressor = EPubDecompressor(RandomAccessFile(file, "r"))
        decompressor.open()
        val repository = MetadataRepositoryImpl()
        Loader(decompressor, SchemaParser()).parseMetadata(repository)
        // items is exposed with a wider element type, so it is cast to reach the table of contents
        // fields.
        @Suppress("UNCHECKED_CAST")
        return repository.items as List<TableOfContentsItem>
    }

    /**
     * Page content does not matter; it only needs to exist as a file in the archive.
     */
    private fun page(html: String = "<html><body><p>text</p></body></html>") = html

    @Test
    fun ncxEntriesReplaceSpineEntriesInOrder() {
        val items = load(epub(mapOf(
            "mimetype" to "application/epub+zip",
            "META-INF/container.xml" to container,
            "OEBPS/content.opf" to opf,
            "OEBPS/toc.ncx" to ncx,
            "OEBPS/ch1.xhtml" to page(),
            "OEBPS/text/ch2.xhtml" to page(),
        )))

        // fileName is the archive path: OEBPS plus the href, so text/ch2.xhtml becomes
        // OEBPS/text/ch2.xhtml.
        assertEquals(listOf("OEBPS/ch1.xhtml", "OEBPS/text/ch2.xhtml"), items.map { it.fileName })
        assertEquals(listOf("Chapter 1", "Chapter 2"), items.map { it.title })
        // A src with no fragment gives an empty anchor, and ch2.xhtml#s2 gives s2.
        assertEquals(listOf("", "s2"), items.map { it.anchor })
        // order() gives the strings 1 and 2, matching the playOrder values.
        assertEquals(listOf("1", "2"), items.map { it.order() })
    }

    @Test
    fun missingContainerAndBrokenNcxFallBackToOpfEntryAndHtmlFiles() {
        // No container.xml: the first ".opf" entry is used. A broken NCX adds every (x)html file
        // in name order after the spine items; unlisted files come last, without titles.
        val items = load(epub(mapOf(
            "OEBPS/content.opf" to opf,
            "OEBPS/toc.ncx" to "<ncx><navMap><navPoint>",
            "OEBPS/ch1.xhtml" to page(),
            "OEBPS/text/ch2.xhtml" to page(),
            "OEBPS/appendix.html" to page(),
        )))

        // appendix.html is not in the manifest, so it follows the two spine items.
        assertEquals(listOf("OEBPS/ch1.xhtml", "OEBPS/text/ch2.xhtml", "OEBPS/appendix.html"), items.map { it.fileName })
        // With the NCX unreadable, even the spine items get empty titles.
        assertEquals(listOf("", "", ""), items.map { it.title })
    }

    @Test(expected = DecompressException::class)
    fun fileThatIsNotAZipIsRefused() {
        val file = tmp.newFile("broken.epub").apply { writeText("this is not a zip archive, just text") }
        // open() alone throws, before any metadata is parsed.
        EPubDecompressor(RandomAccessFile(file, "r")).open()
    }
}
