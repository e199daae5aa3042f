/*
 * Compresses 300 numbered text lines through RelayedCompressedStreamProvider, then unpacks its
 * chunks, read via OnDemandInputStream, with GZIPInputStream. The unpacked text must equal the
 * input, so together the chunks form one complete gzip stream.
 */
package com.naver.epub.repository.search

import com.naver.epub.io.OnDemandInputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

class RelayedCompressedStreamProviderTest {

    /** The provider's chunks make one gzip stream that unpacks to its input. */
    @Test
    fun chunksUnpackToTheInput() {
        val text = (1..300).joinToString("") { "$it 0 lantern by the harbour\n" }
        val provider = RelayedCompressedStreamProvider(ByteArrayInputStream(text.toByteArray()))
        val unpacked = GZIPInputStream(OnDemandInputStream(provider)).readBytes()
        assertEquals(text, String(unpacked))
    }
}
