/*
 * Tests the stream providers in the repository package. Combined HTML is cut into chunks of at
 * most 1024 bytes and reassembles unchanged. Text encrypted through EncryptedStreamProvider and
 * read via OnDemandInputStream decrypts back to the same text through DecryptedStreamProvider.
 */
package com.naver.epub.repository

import com.naver.epub.io.OnDemandInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class StreamProvidersTest {

    /** 2500 bytes of page come out in chunks of 1024, 1024 and 452, then the provider is exhausted. */
    @Test
    fun combinedHtmlComesOutInChunksOfAtMost1024Bytes() {
        // The bytes cycle through a to z, so any reordering or loss would change the reassembled
        // array.
        val page = ByteArray(2500) { ('a' + it % 26).code.toByte() }
        val provider = CombinedHtmlDataStreamProvider(page)
        // Chunks are pulled until isExhausted turns true, so an exhausted provider is never asked
        // for more.
        val chunks = generateSequence { if (provider.isExhausted) null else provider.nextChunk() }.toList()
        assertEquals(listOf(1024, 1024, 452), chunks.map { it.size })
        // Concatenating the chunks must give back the exact 2500 input bytes.
        assertArrayEquals(page, chunks.reduce { a, b -> a + b })
    }

    /** Text encrypted through one provider reads back the same through the other. */
    @Test
    fun encryptedTextDecryptsBackToTheSameText() {
        // Each side gets its own Cipher with the same key and IV, one set up to encrypt and one to
        // decrypt.
        fun cipher(mode: Int) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(ByteArray(16) { it.toByte() }, "AES"), IvParameterSpec(ByteArray(16)))
        }
        val text = "<p>The lantern by the harbour.</p>".repeat(100).toByteArray()
        val sealed = OnDemandInputStream(EncryptedStreamProvider(ByteArrayInputStream(text), cipher(Cipher.ENCRYPT_MODE))).readBytes()
        // PKCS5 padding always adds at least one byte, so the sealed output is longer than the
        // 3400-byte text.
        assertTrue(sealed.size > text.size)
        val opened = OnDemandInputStream(DecryptedStreamProvider(ByteArrayInputStream(sealed), cipher(Cipher.DECRYPT_MODE))).readBytes()
        assertEquals(String(text), String(opened))
    }
}
