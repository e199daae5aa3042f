/*
 * Reads an EPUB's ZIP structure directly from the load file. makeReady scans backwards from the
 * end for the end-of-central-directory record and takes the central directory offset from it. Each
 * nextEntry call then parses one central directory header into an EPubEntryFile and moves past it,
 * until it meets the end record signature. makeReady must run first, because the cursor starts at
 * 0. streamFor reads an entry's local header to find where its data begins and wraps that range in
 * an inflating or a plain stream. Both read overloads seek the shared file, so they are
 * synchronized.
 */
package com.cymenix.android.epubreader.internal.core.file.processor.decompressor

import android.util.Log
import com.cymenix.android.epubreader.external.model.EPubReaderLoadFile
import com.cymenix.android.epubreader.internal.core.file.processor.DecompressException
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets

internal class EPubZipFile(
    private val file: EPubReaderLoadFile,
) : StreamReader {
    /**
     * Byte offset of the next central directory header to parse. makeReady sets it and nextEntry
     * advances it.
     */
    private var nextDirectoryEntryOffset: Int = 0
    private var centralDirectoryOffset: Int = -1
    private val zipUtility = ZipUtility()
    /**
     * Chunk buffer for the ByteArray read; each file.read fills at most this many bytes of it.
     */
    val buffer: ByteArray = ByteArray(8196)
    /**
     * Reset and refilled on every ByteArray read, so its contents stay valid only until the next
     * call.
     */
    var result: ByteArrayOutputStream = ByteArrayOutputStream(8192)

    /**
     * In the ZIP format, the central directory offset is the little-endian 4-byte field at byte 16
     * of the end record.
     */
    private fun readCentralDirectoryOffset(directoryEndRecord: ByteArray): Int = zipUtility.makeInt(directoryEndRecord, 16)

    /**
     * With loop set, tries every start position from length-22 down to 1, so an end record
     * followed by a trailing comment is still found. Without loop, only the last 22 bytes are
     * checked. Position 0 is never tried, and an offset of 0 counts as not found.
     */
    private fun findCentralDirectory(loop: Boolean): Int {
        // the end of central directory record is 22 bytes long
        var position = file.length() - 22L
        return if (loop) {
            while (position > 0) {
                val offset = findEndRecord(position)
                if (offset > 0) {
                    return offset
                }
                --position
            }
            throw DecompressException("Invalid epub file format exception")
        } else {
            if (position > 0) {
                val offset = findEndRecord(position)
                if (offset > 0) {
                    return offset
                }
                throw DecompressException("This zip file does not have 'Central Directory'. Check this file, please.. (loop=$loop, fileLength=${file.length()}, position=${position}, offset=${offset})")
            } else {
                throw DecompressException("Invalid epub file format exception")
            }
        }
    }

    /**
     * Returns the central directory offset if the 22 bytes at position begin with the end record
     * signature; otherwise returns -1.
     */
    private fun findEndRecord(position: Long): Int {
        val endRecord = read(position, 22)
        return when (isEndRecordSignature(endRecord)) {
            true -> readCentralDirectoryOffset(endRecord)
            else -> -1
        }
    }

    // end of central directory signature
    private fun isEndRecordSignature(endRecord: ByteArray): Boolean = zipUtility.makeInt(endRecord, 0) == 0x06054b50

    /**
     * Logs when loc lies past the end but still attempts the read, which then throws from
     * checkRange.
     */
    private fun readIntAt(loc: Int): Int {
        val fileLength: Long = file.length()
        if (fileLength < loc) {
            Log.e(EPubZipFile::class.java.simpleName, "invalid file format(makeIntAt). fileLength:${fileLength}, loc=${loc}")
        }
        return read(loc.toLong(), 4).let { bytes -> zipUtility.makeInt(bytes, 0) }
    }

    /**
     * Yields an unsigned little-endian 16-bit value, in the range 0..65535.
     */
    private fun readShortAt(loc: Int): Int = read(loc.toLong(), 2).let { bytes -> zipUtility.makeShortInt(bytes, 0) }

    /**
     * Any IOException from closing the file is swallowed.
     */
    fun close() {
        try {
            file.close()
        } catch (_: IOException) {
        }
    }

    /**
     * Rewinds the entry cursor to the start of the central directory, so calling it again restarts
     * iteration over the entries.
     */
    fun makeReady(useLoop: Boolean = true) {
        centralDirectoryOffset = findCentralDirectory(useLoop)
        nextDirectoryEntryOffset = centralDirectoryOffset
        val fileLength: Long = file.length()
        if (fileLength < nextDirectoryEntryOffset) {
            Log.e(EPubZipFile::class.java.simpleName, "invalid file format(makeReady). fileLength:${fileLength}, nextDirectoryEntryOffset=${nextDirectoryEntryOffset}")
        }
    }

    /**
     * Returns null once the cursor reaches the end record signature. Fields are taken at their ZIP
     * central header offsets: compressed size at 20, uncompressed size at 24, name, extra and
     * comment lengths at 28, 30 and 32, local header offset at 42, and the name at 46.
     */
    fun nextEntry(): EPubEntryFile? {
        val fileLength: Long = file.length()
        if (fileLength < nextDirectoryEntryOffset) {
            Log.e(EPubZipFile::class.java.simpleName, "invalid file format(nextEntry1). fileLength:${fileLength}, nextDirectoryEntryOffset=${nextDirectoryEntryOffset}")
        }
        val signature = read(nextDirectoryEntryOffset.toLong(), 4)
        return if (isEndRecordSignature(signature)) {
            null
        } else {
            val compressedSize = readIntAt(nextDirectoryEntryOffset + 20)
            val size = readIntAt(nextDirectoryEntryOffset + 24)

            val nameLen = readShortAt(nextDirectoryEntryOffset + 28)
            val extraLen = readShortAt(nextDirectoryEntryOffset + 30)
            val commentLen = readShortAt(nextDirectoryEntryOffset + 32)
            val localHeaderOffset = readIntAt(nextDirectoryEntryOffset + 42)

            val fileLength: Long = file.length()
            if (fileLength < nextDirectoryEntryOffset + 46) {
                Log.e(EPubZipFile::class.java.simpleName, "invalid file format(nextEntry2). fileLength:${fileLength}, nextDirectoryEntryOffset=${nextDirectoryEntryOffset}, nameLen=${nameLen}")
            }

            // A name of length 0 makes read throw, because empty results are rejected. Each
            // backslash in the name becomes "/".
            val name = read((nextDirectoryEntryOffset + 46).toLong(), nameLen.toLong())
                .let { String(it, StandardCharsets.UTF_8) }
                .replace(oldValue = "\\", newValue = "/")

            // For example, with nameLen 20, extraLen 0 and commentLen 0, the cursor moves 66 bytes
            // to the next header.
            nextDirectoryEntryOffset += 46 + nameLen + extraLen + commentLen

            val fileLength2: Long = file.length()
            if (fileLength2 < nextDirectoryEntryOffset) {
                Log.e(EPubZipFile::class.java.simpleName, "invalid file format(nextEntry3). fileLength:${fileLength2}, nextDirectoryEntryOffset=${nextDirectoryEntryOffset}, nameLen=${nameLen}, extraLen=${extraLen}, commentLen=${commentLen}")
            }

            EPubEntryFile(name, compressedSize, size, localHeaderOffset)
        }
    }

    /**
     * Rejects negative values, sizes above Int.MAX_VALUE, and ranges that end past the file.
     * Writing the test as position > fileLength - readSize avoids overflowing position + readSize.
     */
    private fun checkRange(position: Long, readSize: Long) {
        val fileLength: Long = file.length()
        if (position < 0L || readSize < 0L || readSize > Int.MAX_VALUE || position > fileLength - readSize) {
            throw DecompressException("Invalid Zip Source. position : $position, readSize : $readSize, fileLength : $fileLength")
        }
    }

    /**
     * Returns exactly readSize bytes or throws DecompressException. A short read, or a readSize of
     * zero, ends in the throw, because empty or short results are rejected.
     */
    @Synchronized
    override fun read(position: Long, readSize: Long): ByteArray {
        checkRange(position, readSize)
        val length: Long = file.length()
        file.seek(position)
        result.reset()
        val length2: Long = file.length()

        if (length != length2) {
            Log.e(EPubZipFile::class.java.simpleName, "invalid file format(1). before:${length}, after:${length2}, position=${position}")
        }

        var totalRead = 0
        var execute = false // for call debug.
        // Reads in chunks of at most buffer.size, stopping at readSize, at the end of the file, or
        // on a negative read.
        while ((totalRead < readSize) && (totalRead + position) < file.length()) {
            val read =
                file.read(
                    buffer,
                    0,
                    minOf(readSize.toInt() - totalRead, buffer.size),
                )
            if (read < 0) {
                execute = true
                break
            } else {
                result.write(buffer, 0, read)
                totalRead += read
            }
            execute = true
        }

        val returnValue = result.toByteArray()
        return if (returnValue.isEmpty() || returnValue.size.toLong() < readSize) {
            throw DecompressException("Invalid Zip Source. totalRead : $totalRead, position : $position, readSize : $readSize, fileLength : ${file.length()}, execute : $execute")
        } else {
            returnValue
        }
    }

    /**
     * The local header holds the method at offset 8 and the name and extra lengths at 26 and 28,
     * and the data follows the 30-byte fixed part. For example, offset 1000 with nameLen 20 and
     * extraLen 4 puts the data at 1054.
     */
    fun streamFor(entry: EPubEntryFile): InputStream =
        entry.position().toInt().let { offset ->
            val compressMethod = readShortAt(offset + 8)
            val nameLen = readShortAt(offset + 26)
            val extraLen = readShortAt(offset + 28)
            val zipOffset = offset + 30 + nameLen + extraLen
            val compressedLength = entry.compressedLength()
            // Checks that the whole compressed range lies inside the file before any stream is
            // built.
            if (offset < 0 || zipOffset < 0 || compressedLength < 0L || zipOffset.toLong() > file.length() - compressedLength) {
                throw DecompressException("Invalid Zip Entry. name : ${entry.name}, offset : $offset, compressedLength : $compressedLength, fileLength : ${file.length()}")
            }

            when (compressMethod) {
                // deflated
                8 -> {
                    DecompressInputStream(this, zipOffset, entry.compressedLength(), entry.originalLength())
                }

                else -> {
                    // Any method other than 8 is served as raw bytes spanning compressedLength.
                    EPubSimpleEntryInputStream(this, zipOffset.toLong(), entry.compressedLength())
                }
            }
        }

    /**
     * Fills buffer from index 0 and returns the count actually read, which can fall short of
     * readSize at the end of the file. Unlike the other overload, it does not throw on a short
     * read.
     */
    @Synchronized
    override fun read(buffer: ByteArray, position: Long, readSize: Long): Int {
        if (position < 0L || readSize < 0L || readSize > buffer.size) {
            throw DecompressException("Invalid Zip Source. position : $position, readSize : $readSize, bufferSize : ${buffer.size}")
        }
        file.seek(position)
        var totalRead = 0
        while ((totalRead < readSize) && (totalRead + position) < file.length()) {
            val read =
                file.read(
                    buffer,
                    totalRead,
                    readSize.toInt() - totalRead,
                )
            if (read < 0) {
                break
            } else {
                totalRead += read
            }
        }
        return totalRead
    }

    companion object
}
