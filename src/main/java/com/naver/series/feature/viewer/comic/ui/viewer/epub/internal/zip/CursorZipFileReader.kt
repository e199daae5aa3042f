/*
 * Reads a ZIP archive through a seekable CursorReader, reading small ranges on demand rather than
 * loading the whole file. makeReady must run first. It finds the end-of-central-directory record
 * near the end of the file, takes the central directory start from that record, and points the
 * cursor that nextEntry walks, one header per call, until it meets the end signature. Each
 * EntryInfo can then go to openEntryStream, which reads the entry's local header to find where its
 * data starts and returns a stream that pulls bytes back through readAt. readAt and readRange are
 * synchronized because every stream shares the one cursor and its seek position.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.zip

import com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.resource.CursorReader
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.zip.ZipEntry
import kotlin.math.min

internal class CursorZipFileReader(file: CursorReader) : StreamReader, Closeable {
    companion object {
        private const val BUFFER_SIZE = 8196
    }

    private val cursorReader: CursorReader = file

    /**
     * Stays -1 until makeReady stores the central directory start.
     */
    private var centralDirectoryOffset: Int = -1
    /**
     * Start of the next central directory header; only nextEntry advances it, and only makeReady
     * rewinds it to the first entry.
     */
    private var nextDirectoryEntryOffset: Int = 0

    private val zipUtility = ZipUtility()
    private val readBuffer = ByteArray(BUFFER_SIZE)
    /**
     * Reset on every readRange call; toByteArray returns a copy, so reusing this buffer doesn't
     * alter arrays already returned.
     */
    private var outputBuffer = ByteArrayOutputStream(8 * 1024)

    private fun readCentralDirectoryOffset(directoryEndRecord: ByteArray): Int {
        // Offset 16 of the end record holds the 4-byte start offset of the central directory.
        return zipUtility.readInt(directoryEndRecord, 16)
    }

    internal fun findCentralDirectoryOffset(useLoop: Boolean): Int {
        // 22 is the length of an end record with no archive comment. With useLoop the scan moves
        // back one byte at a time past any comment: for a 1000-byte file with a 10-byte comment,
        // the scan starts at 978 and matches at 968 after 10 steps.
        var position = cursorReader.length() - 22
        if (useLoop) {
            while (position > 0) {
                val byteArrayOffset = findEndRecord(position)
                if (byteArrayOffset > 0) {
                    return byteArrayOffset
                }
                position--;
            }
        } else {
            // Without the loop only the no-comment position is checked, and a miss throws with
            // diagnostic values.
            if (position > 0) {
                val byteArrayOffset = findEndRecord(position)
                if (byteArrayOffset > 0) {
                    return byteArrayOffset
                }

                throw DecompressException("This zip file does not have 'Central Directory'. Check this file, please.. (loop=$useLoop, fileLength=${cursorReader.length()}, position=${position}, offset=${byteArrayOffset})")
            }
        }

        // Reached when the file is 22 bytes or shorter, or when the backward scan finds no
        // signature.
        throw DecompressException("Invalid epub file format exception")
    }

    private fun findEndRecord(position: Long): Int {
        val endRecord = readRange(position, 22)

        return if (hasEndSignature(endRecord)) {
            readCentralDirectoryOffset(endRecord)
        } else {
            -1
        }
    }

    // End of central directory record signature (0x06054b50)
    private fun hasEndSignature(endRecord: ByteArray) =
        zipUtility.readInt(endRecord, 0) == 101010256

    /**
     * The length check only logs; for a location past the end, readRange reads nothing and throws
     * DecompressException.
     */
    private fun readIntAt(loc: Int): Int {
        if (cursorReader.length() < loc) {
            Timber.e("invalid file format(makeIntAt). fileLength:${cursorReader.length()}, loc=${loc}")
        }
        val buffer = readRange(loc.toLong(), 4)
        return zipUtility.readInt(buffer, 0)
    }

    private fun readShortAt(loc: Int): Int {
        val buffer = readRange(loc.toLong(), 2)
        return zipUtility.readShort(buffer, 0)
    }

    @Synchronized
    override fun readAt(buffer: ByteArray, position: Long, readSize: Long): Int {
        // Seeks once and then fills the buffer from index 0 onward; it stops early at end of file
        // or on a negative read, so the count can be below readSize, and it is 0 at or past the
        // end.
        cursorReader.seek(position)
        var totalRead: Int = 0
        while (totalRead < readSize) {
            if (position + totalRead >= cursorReader.length()) {
                break
            }

            val read = cursorReader.read(buffer, totalRead, readSize.toInt() - totalRead)
            if (read < 0) {
                break
            }
            totalRead += read
        }

        return totalRead
    }

    override fun close() {
        try {
            cursorReader.close()
        } catch (e: IOException) {
        }
    }

    /**
     * Local header fields sit at +8 (method), +26 (name length) and +28 (extra length). The data
     * follows the 30-byte fixed header and those two variable fields: a header at 1000 with a
     * 20-byte name and 4 extra bytes gives data at 1054.
     */
    fun openEntryStream(zipFileEntry: EntryInfo): InputStream {
        val localHeaderOffset = zipFileEntry.localHeaderOffset
        val compressionMethod = readShortAt(localHeaderOffset + 8)
        val fileNameLen = readShortAt(localHeaderOffset + 26)
        val extraFieldLen = readShortAt(localHeaderOffset + 28)

        val compressedDataOffset = localHeaderOffset + 30 + fileNameLen + extraFieldLen

        // Every method code other than DEFLATED takes the stored path, which copies compressedSize
        // bytes unchanged.
        if (compressionMethod == ZipEntry.DEFLATED) {
            // DEFLATED
            return DecompressInputStream(
                this,
                compressedDataOffset,
                zipFileEntry.compressedSize.toLong(),
                zipFileEntry.uncompressedSize.toLong()
            )
        } else {
            // STORED
            return SimpleEntryInputStream(
                this,
                compressedDataOffset.toLong(),
                zipFileEntry.compressedSize.toLong()
            )
        }
    }

    /**
     * Calling this again rewinds the entry enumeration to the first central directory header.
     */
    fun makeReady(useLoop: Boolean = true) {
        centralDirectoryOffset = findCentralDirectoryOffset(useLoop)
        nextDirectoryEntryOffset = centralDirectoryOffset

        if (cursorReader.length() < nextDirectoryEntryOffset) {
            Timber.e("invalid file format(makeReady). fileLength:${cursorReader.length()}, nextDirectoryEntryOffset=${nextDirectoryEntryOffset}")
        }
    }

    /**
     * Get next entry
     */
    fun nextEntry(): EntryInfo? {
        if (cursorReader.length() < nextDirectoryEntryOffset) {
            Timber.e("invalid file format(nextEntry1). fileLength:${cursorReader.length()}, nextDirectoryEntryOffset=${nextDirectoryEntryOffset}")
        }
        // Meeting the end-record signature where a header would start ends the enumeration with
        // null.
        if (hasEndSignature(readRange(nextDirectoryEntryOffset.toLong(), 4))) {
            return null
        }

        // Central header fields: sizes at +20 and +24, name, extra and comment lengths at +28, +30
        // and +32, and the local header offset at +42, after which the 46-byte fixed part ends.
        val compressedSize = readIntAt(nextDirectoryEntryOffset + 20)
        val uncompressedSize = readIntAt(nextDirectoryEntryOffset + 24)

        val nameLen = readShortAt(nextDirectoryEntryOffset + 28)
        val extraLen = readShortAt(nextDirectoryEntryOffset + 30)
        val commentLen = readShortAt(nextDirectoryEntryOffset + 32)

        val localHeaderOffset = readIntAt(nextDirectoryEntryOffset + 42)

        if (cursorReader.length() < nextDirectoryEntryOffset + 46) {
            Timber.e("invalid file format(nextEntry2). fileLength:${cursorReader.length()}, nextDirectoryEntryOffset=${nextDirectoryEntryOffset}, nameLen=${nameLen}")
        }

        // The name is always decoded as UTF-8, and backslashes become '/' so paths compare with
        // forward slashes.
        val name = String(
            readRange((nextDirectoryEntryOffset + 46).toLong(), nameLen.toLong()),
            StandardCharsets.UTF_8
        ).replace('\\', '/')

        // Example: a header at 5000 with a 12-byte name and no extra field or comment puts the
        // next header at 5058.
        nextDirectoryEntryOffset = nextDirectoryEntryOffset + 46 + nameLen + extraLen + commentLen

        if (cursorReader.length() < nextDirectoryEntryOffset) {
            Timber.e("invalid file format(nextEntry3). fileLength:${cursorReader.length()}, nextDirectoryEntryOffset=${nextDirectoryEntryOffset}, nameLen=${nameLen}, extraLen=${extraLen}, commentLen=${commentLen}")
        }

        return EntryInfo(name, compressedSize, uncompressedSize, localHeaderOffset)
    }

    /**
     * A thread-safe method that reads up to [readSize] bytes from the file's internal stream.
     */
    @Synchronized
    fun readRange(position: Long, readSize: Long): ByteArray {
        // A change in length between the two checks is only logged.
        val before = cursorReader.length()
        cursorReader.seek(position)
        outputBuffer.reset()
        var totalRead = 0
        val after = cursorReader.length()
        if (before != after) {
            Timber.e("invalid file format. before:${before}, after:${after}, position=${position}")
        }
        var execute = false
        // Reads in chunks of at most readBuffer.size: a readSize of 20000 takes 8196, 8196, then
        // 3608 bytes, and the loop ends sooner at end of file.
        while (totalRead < readSize && cursorReader.length() > position + totalRead) {
            execute = true
            val nextRead =
                min(readSize - totalRead, readBuffer.size.toLong()).toInt()
            val read = cursorReader.read(readBuffer, 0, nextRead)
            if (read < 0) {
                break
            }
            outputBuffer.write(readBuffer, 0, read)
            totalRead += read
        }

        val byteArray = outputBuffer.toByteArray()

        // Callers therefore always get at least one byte, though possibly fewer than readSize.
        if (byteArray.isEmpty()) {
            throw DecompressException("Invalid Zip Source. totalRead : $totalRead, position : $position, readSize : $readSize, fileLength : ${cursorReader.length()}, execute : $execute")
        }

        return byteArray
    }
}
