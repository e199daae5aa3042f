/*
 * Reads a ZIP container in place through a seekable stream file, without extracting it. prepare
 * must run first: it finds the end-of-central-directory record and points the cursor
 * nextEntryOffset at the central directory. Each nextEntry call then parses one central directory
 * header, moves the cursor past it, and returns null once the end record's signature is reached.
 * openEntryStream reads an entry's local header and wraps its data in either an inflating stream
 * or a plain range stream, and both read back through readAt. readAt and readBytes are
 * synchronized because they share the stream file's seek position, and readBytes also reuses
 * chunkBuffer and outputBuffer.
 */
package com.cymenix.android.compose.epubreader.core.decompressor

import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.nio.charset.StandardCharsets

internal class EPubZipFile(
    contentsFile: WebtoonEPubContentsFile,
) : StreamReader {

    private val streamFile: WebtoonEPubContentsFile.WebtoonEPubStreamFile = contentsFile.streamFile
    /**
     * Stays -1 until prepare stores the located central directory start.
     */
    private var centralDirectoryOffset = -1
    /**
     * Cursor over the central directory headers; nextEntry advances it by each header's full size.
     */
    private var nextEntryOffset = 0
    private val zipUtility: ZipUtility = ZipUtility()
    /**
     * Scratch buffers reused by every readBytes call, so they rely on that method's
     * synchronization.
     */
    private val chunkBuffer = ByteArray(8192)
    private var outputBuffer = ByteArrayOutputStream(8192)

    private fun readCentralDirectoryOffset(directoryEndRecord: ByteArray): Int {
        // The central directory start sits at byte 16 of the end record as a little-endian 32-bit
        // value; offsets of 2 GiB or more come out negative and so fail the offset > 0 test in
        // findCentralDirectory.
        return zipUtility.readInt32LE(directoryEndRecord, 16)
    }

    // Looks for the 22-byte end of central directory record, scanning backwards when useLoop is set.
    private fun findCentralDirectory(useLoop: Boolean): Int {
        // With no archive comment the end record starts exactly 22 bytes before the end, e.g. 978
        // for a 1000-byte file; a trailing comment pushes it earlier, which only the backward scan
        // can reach.
        val initialPosition = streamFile.length() - 22L
        
        if (useLoop) {
            var position = initialPosition
            // Each step reads 22 bytes and tests the signature; position 0 itself is never
            // examined, and exhausting the scan ends at the throw after the branches.
            while (position > 0) {
                val directoryEndRecord = readEndRecordAt(position)
                val offset = parseCentralDirectoryOffset(directoryEndRecord)

                if (offset > 0) return offset
                position--
            }
        } else {
            // A file of 22 bytes or fewer cannot hold an end record plus any central directory
            // before it.
            if (initialPosition <= 0) {
                throw DecompressException("Invalid epub file format exception")
            }
            
            val offset = readEndRecordAt(initialPosition).run {
                parseCentralDirectoryOffset(this)
            }

            if (offset > 0) {
                return offset
            } else {
                throw DecompressException(
                    "This zip file does not have 'Central Directory'. Check this file, please.. " +
                        "(loop=$useLoop, fileLength=${streamFile.length()}, position=$initialPosition, offset=$offset)"
                )
            }
        }
        
        throw DecompressException("Invalid epub file format exception")
    }
    
    /**
     * 22 bytes is the fixed size of the end record without its comment.
     */
    private fun readEndRecordAt(position: Long): ByteArray {
        return readBytes(position, 22L)
    }
    
    private fun parseCentralDirectoryOffset(directoryEndRecord: ByteArray): Int {
        // Returns -1 on a signature mismatch, so callers treat any value of 0 or below as not
        // found.
        return if (isEndRecordSignature(directoryEndRecord)) {
            readCentralDirectoryOffset(directoryEndRecord)
        } else {
            -1
        }
    }

    private fun isEndRecordSignature(endRecord: ByteArray) =
        zipUtility.readInt32LE(endRecord, 0) == 0x06054B50

    private fun readIntAt(
        loc: Int,
    ): Int {
        val fileLength = streamFile.length()
        // Widening to Long before adding 4 keeps the bounds check from overflowing near
        // Int.MAX_VALUE.
        if (loc < 0 || fileLength < loc.toLong() + 4L) {
            val message = "invalid file format(makeIntAt). fileLength:$fileLength, loc=$loc"
            EPubLogger.logExceptionWithContext(Exception(
                "ZIP 파일 정수 읽기 실패: 파일 길이가 요청 위치보다 작음\n" +
                "파일 길이: $fileLength\n요청 위치: $loc"
            ))
            throw DecompressException(message)
        }

        return readBytes(loc.toLong(), 4L)
            .let { zipUtility.readInt32LE(it, 0) }
    }

    private fun readShortAt(loc: Int): Int {
        val fileLength = streamFile.length()
        if (loc < 0 || fileLength < loc.toLong() + 2L) {
            throw DecompressException("invalid file format(makeShortAt). fileLength:$fileLength, loc=$loc")
        }
        // The result is unsigned, 0 to 65535, because readInt16LE masks each byte.
        return readBytes(loc.toLong(), 2L)
            .let { zipUtility.readInt16LE(it, 0) }
    }

    /**
     * Copies straight into buffer from index 0 and may return fewer than readSize bytes, or 0 at
     * or past the end of the file; seek and read must not interleave with another reader.
     */
    @Synchronized
    override fun readAt(
        buffer: ByteArray,
        position: Long,
        readSize: Long
    ): Int {
        streamFile.seek(position)

        var totalRead = 0
        // Stops early at the end of the file or when read reports end of stream.
        while (totalRead < readSize
            && totalRead + position < streamFile.length()) {
            val read = streamFile.read(buffer, totalRead, readSize.toInt() - totalRead)
            if (read < 0) break

            totalRead += read
        }

        return totalRead
    }

    /**
     * Must be called before nextEntry, and calling it again restarts the entry walk from the first
     * header.
     */
    fun prepare(useLoop: Boolean = true) {
        centralDirectoryOffset = findCentralDirectory(useLoop)
        nextEntryOffset = centralDirectoryOffset
        val fileLength = streamFile.length()
        if (fileLength < nextEntryOffset) {
            val message =
                "invalid file format(makeReady). fileLength:$fileLength, nextDirectoryEntryOffset=$nextEntryOffset"
            EPubLogger.logExceptionWithContext(Exception(
                "ZIP 파일 초기화 실패: 파일 길이가 디렉토리 오프셋보다 작음\n" +
                "파일 길이: $fileLength\n디렉토리 오프셋: $nextEntryOffset\n루프 사용: $useLoop"
            ))
            throw DecompressException(message)
        }
    }

    fun nextEntry(): EPubEntryFile? {
        val fileLength = streamFile.length()
        if (fileLength < nextEntryOffset) {
            val message =
                "invalid file format(nextEntry1). fileLength:$fileLength, nextDirectoryEntryOffset=$nextEntryOffset"
            EPubLogger.logExceptionWithContext(Exception(
                "ZIP 엔트리 읽기 실패: 파일 길이가 오프셋보다 작음\n" +
                "파일 길이: $fileLength\n다음 디렉토리 엔트리 오프셋: $nextEntryOffset"
            ))
            throw DecompressException(message)
        }
        
        val isEndOfRecords = isEndRecordSignature(
            readBytes(nextEntryOffset.toLong(), 4L)
        )
        // The cursor is not advanced here, so further calls keep returning null.
        if (isEndOfRecords) {
            return null
        }

        // Fields of the central directory file header (46 bytes before the name).
        val compressedSize = readIntAt(nextEntryOffset + 20)
        val originalSize = readIntAt(nextEntryOffset + 24)
        val nameLen = readShortAt(nextEntryOffset + 28)
        val extraLen = readShortAt(nextEntryOffset + 30)
        val commentLen = readShortAt(nextEntryOffset + 32)
        // Offset +42 holds the local header position, not the data start; openEntryStream skips
        // that header to reach the data.
        val dataOffset = readIntAt(nextEntryOffset + 42)

        // The name follows the 46-byte fixed part of the header.
        val adjustPosition = nextEntryOffset + 46
        val fileLengthCheck = streamFile.length()
        val requiredMinLength = adjustPosition + nameLen
        if (fileLengthCheck < requiredMinLength) {
            val message =
                "invalid file format(nextEntry2). fileLength:$fileLengthCheck, nextDirectoryEntryOffset=$nextEntryOffset, nameLen=$nameLen"
            EPubLogger.logExceptionWithContext(Exception(
                "ZIP 엔트리 파싱 실패: 파일 길이가 필요한 크기보다 작음\n" +
                "파일 길이: $fileLengthCheck\n디렉토리 엔트리 오프셋: $nextEntryOffset\n" +
                "이름 길이: $nameLen\n필요한 최소 크기: $requiredMinLength"
            ))
            throw DecompressException(message)
        }

        val entryName = readBytes(
            adjustPosition.toLong(),
            nameLen.toLong()
        ).let {
            // Each backslash in the name becomes a slash.
            String(it, StandardCharsets.UTF_8).replace(
                "\\",
                "/"
            )
        }

        // For example nameLen 10, extraLen 0 and commentLen 0 move the cursor 56 bytes, onto the
        // next header or the end record.
        nextEntryOffset += 46 + nameLen + extraLen + commentLen

        val fileLengthFinal = streamFile.length()
        if (fileLengthFinal < nextEntryOffset) {
            val message =
                "invalid file format(nextEntry3). fileLength:$fileLengthFinal, nextDirectoryEntryOffset=$nextEntryOffset, nameLen=$nameLen, extraLen=$extraLen, commentLen=$commentLen"
            EPubLogger.logExceptionWithContext(Exception(
                "ZIP 엔트리 처리 후 파일 길이 검증 실패\n파일 길이: $fileLengthFinal\n계산된 다음 오프셋: $nextEntryOffset\n" +
                "이름 길이: $nameLen, 추가 길이: $extraLen, 코멘트 길이: $commentLen"
            ))
            throw DecompressException(message)
        }

        return EPubEntryFile(
            name = entryName,
            compressedSize = compressedSize,
            uncompressedSize = originalSize,
            localHeaderOffset = dataOffset
        )
    }

    /**
     * Returns a new array of up to readSize bytes, shorter near the end of the file; a length
     * change across the seek aborts the read.
     */
    @Synchronized
    fun readBytes(
        position: Long,
        readSize: Long
    ): ByteArray {
        val fileLength = streamFile.length()
        streamFile.seek(position)
        outputBuffer.reset()
        val fileLength2 = streamFile.length()

        if (fileLength != fileLength2) {
            val message = "invalid file format(1). before:$fileLength, after:$fileLength2, position=$position"
            EPubLogger.logExceptionWithContext(Exception(
                "ZIP 파일 읽기 중 파일 길이 불일치 감지\n위치: $position\n이전 길이: $fileLength\n이후 길이: $fileLength2"
            ))
            throw DecompressException(message)
        }

        var totalRead = 0
        var executed = false
        while (totalRead < readSize
            && totalRead + position < streamFile.length()) {
            var needRead = readSize.toInt() - totalRead

            // Reads are capped at the chunk size, e.g. readSize 20000 reads 8192, 8192, then 3616
            // bytes.
            if (needRead > chunkBuffer.size) {
                needRead = chunkBuffer.size
            }

            val read = streamFile.read(chunkBuffer, 0, needRead)
            if (read < 0) {
                executed = true
                break
            }
            outputBuffer.write(chunkBuffer, 0, read)

            totalRead += read

            executed = true
        }

        val bytes = outputBuffer.toByteArray()
        // Reading at or past the end yields no bytes and throws here rather than returning an
        // empty array.
        if (bytes.size == 0) {
            throw DecompressException(
                "Invalid Zip Source. totalRead : $totalRead, position : $position, readSize : $readSize, fileLength : ${streamFile.length()}, execute : $executed"
            )
        }

        return outputBuffer.toByteArray()
    }

    fun openEntryStream(
        entry: EPubEntryFile
    ): InputStream {
        // Local file header: method at +8, name and extra lengths at +26 and +28, data after 30 bytes.
        val dataOffset = entry.localHeaderOffset().toInt()
        // The local header stores the compression method at +8; method 8 is deflate.
        val compressionMethod = readShortAt(dataOffset + 8)
        val nameLen = readShortAt(dataOffset + 26)
        val extraLen = readShortAt(dataOffset + 28)
        // For example a local header at 100 with nameLen 10 and extraLen 4 puts the data at 144.
        val adjustDataOffset = dataOffset + 30 + nameLen + extraLen
        val entryCompressedSize = entry.compressedSize()
        val fileLength = streamFile.length()
        // Rejects data that would run past the end of the file before any stream is created.
        if (adjustDataOffset < 0 || entryCompressedSize < 0 ||
            adjustDataOffset.toLong() + entryCompressedSize > fileLength
        ) {
            throw DecompressException(
                "invalid file format(openEntryStream). fileLength:$fileLength, dataOffset=$adjustDataOffset, compressedSize=$entryCompressedSize"
            )
        }

        return if (compressionMethod == DEFLATED_METHOD) {
            DecompressInputStream(
                zipFile = this,
                offset = adjustDataOffset,
                compressedLength = entry.compressedSize(),
                originalLength = entry.uncompressedSize()
            )
        } else {
            // Any method other than deflate is served as raw bytes of compressedSize length.
            EPubSimpleEntryInputStream(
                reader = this,
                startPosition = adjustDataOffset.toLong(),
                streamLength = entry.compressedSize()
            )
        }
    }

    companion object {
        private const val DEFLATED_METHOD = 8
    }
}
