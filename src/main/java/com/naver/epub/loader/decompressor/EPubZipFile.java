/*
 * Parses a zip file directly through RandomAccessFile. prepare must run first: it finds the
 * end-of-central-directory record and points a cursor at the central directory. Each readNextEntry
 * call then decodes one 46-byte central header plus its name and advances the cursor.
 * openEntryStream reads the entry's local header and returns a deflate or plain stream that reads
 * back through readAt. All reads seek the one shared file pointer, which is why the reading
 * methods are synchronized.
 */
package com.naver.epub.loader.decompressor;

import com.naver.epub.loader.exception.DecompressException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import timber.log.Timber;

public class EPubZipFile implements StreamReader {

	private static final String TAG = "EPubZipFile";

	private RandomAccessFile file;
	/**
	 * Cursor into the central directory; it starts at the directory offset and moves forward one
	 * header at a time.
	 */
	private int nextDirectoryEntryOffset;
	private int centralDirectoryOffset;

    /**
     * Chunk buffer of 8196 bytes reused by readBytes together with byteBuffer; this shared state
     * is why readBytes is synchronized.
     */
    byte[] readBuffer = new byte[4 * 2049];

    ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream(4 * 2048);

	public EPubZipFile(RandomAccessFile file) {
		this.file = file;
		centralDirectoryOffset = -1;
	}

	private static int readCentralDirectoryOffset(byte[] buffer) {
		// The start of the central directory is stored at byte 16 of the end record.
		return ZipUtility.readInt(buffer, 16);
	}

	private int findEndOfCentralDirectory() throws IOException {
		return searchEndRecord(false);
	}

	// either checks only the last 22 bytes of the file, or scans backwards through the whole file
	private int searchEndRecord(boolean whole) throws IOException {
		// Without an archive comment the end record is 22 bytes long, so the non-whole search
		// finds it only when the file ends right after the record.
		long start = file.length() - 22;// 22 is length of record
		if (whole) {
			for (long i = start; i > 0; i--) {
				int result = tryEndRecordAt(i);
				if (result > 0) {
					return result;
				}
			}
		} else {
			// A file of 22 bytes or fewer skips the check and falls through to the generic format
			// error.
			if (start > 0) {
				int result = tryEndRecordAt(start);
				if (result > 0) {
					return result;
				}
				throw new DecompressException("This zip file does not have 'Central Directory'. Check this file, please.." +
						" (loop=" + whole +
						", fileLength=" + file.length() +
						", position=" + start +
						", offset=" + result +
						")");
			}
		}
		throw new DecompressException("Invalid epub file format exception");
	}

	/**
	 * Returns -1 when the signature does not match; callers also treat a zero or negative offset
	 * as not found, since they test result > 0.
	 */
	private int tryEndRecordAt(long pos) throws IOException {
		byte[] buffer = readBytes(pos, 22);
		if (isEndRecordSignature(buffer)) {
			return readCentralDirectoryOffset(buffer);
		}
		return -1;
	}

	private static boolean isEndRecordSignature(byte[] buffer) {
		// 0x06054b50 is the end of central directory record signature
		return (0x06054b50 == ZipUtility.readInt(buffer, 0));
	}

	private int readIntAt(int position) throws IOException {
        long fileLength = file.length();
        // This only logs; readExactly below throws when the bytes are not there.
        if (fileLength < position) {
            Timber.tag(TAG).e("invalid file format(makeIntAt). fileLength:" + fileLength + ", loc=" + position);
        }
        byte[] buffer = readExactly(position, 4);
		return ZipUtility.readInt(buffer, 0);
	}

	private int readShortAt(int position) throws IOException {
		byte[] buffer = readExactly(position, 2);
		return ZipUtility.readShort(buffer, 0);
	}

	private byte[] readExactly(long position, int size) throws IOException {
		byte[] buffer = readBytes(position, size);
		// readBytes already throws when it reads zero bytes; this adds the check for a short read
		// near the end of the file.
		if (buffer.length < size) {
			throw new DecompressException("Invalid Zip Source. position : " + position + ", readSize : " + size + ", fileLength : " + file.length());
		}
		return buffer;
	}

	@Override
	public synchronized int readAt(byte[] b, long position, long len) throws IOException {
		int read = 0;
        file.seek(position);
		// Stops at end of file, so the count can be less than len; the caller decides what a short
		// count means.
		while (read < len && (read + position) < file.length()) {
			int currentRead = file.read(b, read, (int) len - read);
            if (currentRead < 0) {
                break;
            }
			read += currentRead;
		}
		return read;
	}

	public void close() {
		// Close errors are swallowed, so close never throws.
		try {
			file.close();
		} catch (IOException e) {
		}
	}

	public void prepare() throws IOException {
		// Both fields start at the central directory offset read from the end record.
		nextDirectoryEntryOffset = centralDirectoryOffset = findEndOfCentralDirectory();

        long fileLength = file.length();
        if (fileLength < nextDirectoryEntryOffset) {
            Timber.tag(TAG).e("invalid file format(makeReady). fileLength:" + fileLength + ", nextDirectoryEntryOffset=" + nextDirectoryEntryOffset);
        }
	}

	public EPubEntryFile readNextEntry() throws IOException {

        long fileLength = file.length();
        if (fileLength < nextDirectoryEntryOffset) {
            Timber.tag(TAG).e("invalid file format(nextEntry1). fileLength:" + fileLength + ", nextDirectoryEntryOffset=" + nextDirectoryEntryOffset);
        }
        byte[] record = readExactly(nextDirectoryEntryOffset, 4);
		// The end record follows the last central header, so meeting its signature ends the
		// iteration.
		if (isEndRecordSignature(record)) {// this is last entry
			return null;
		}

		// Offsets are relative to the start of the central header: 20 is the compressed size, 24
		// the uncompressed size, 28, 30 and 32 the name, extra and comment lengths, and 42 the
		// local header offset.
		int compressedSize = readIntAt(nextDirectoryEntryOffset + 20);// read
																		// compressed
																		// size
		int uncompressedSize = readIntAt(nextDirectoryEntryOffset + 24);// read
																		// uncompressed
																		// size
		int nameLength = readShortAt(nextDirectoryEntryOffset + 28);
		int extraLength = readShortAt(nextDirectoryEntryOffset + 30);
		int commentLength = readShortAt(nextDirectoryEntryOffset + 32);
		int localHeaderOffset = readIntAt(nextDirectoryEntryOffset + 42);

        long fileLengthNameLen = file.length();
        if (fileLengthNameLen < nextDirectoryEntryOffset + 46) {
            Timber.tag(TAG).e("invalid file format(nextEntry2). fileLength:" + fileLengthNameLen + ", nextDirectoryEntryOffset=" + nextDirectoryEntryOffset + ", nameLen=" + nameLength);
        }
        byte[] buffer = readBytes(nextDirectoryEntryOffset + 46, nameLength);
		// Entry names are decoded as UTF-8.
		String fileName = new String(buffer, "UTF-8");
		FileSeparatorChanger changer = new FileSeparatorChanger();
		// The regex "\\\\" matches one backslash, so "OEBPS\ch1.html" is stored as
		// "OEBPS/ch1.html".
		fileName = changer.replacePattern(fileName, "\\\\", "/");

		// Advances past the 46 fixed bytes and the variable fields; a 20-byte name with no extra
		// field or comment moves the cursor 66 bytes.
		nextDirectoryEntryOffset += 4 + 6 + 20 + 4 + 12 + nameLength + extraLength + commentLength;

        long fileLengthEntry = file.length();
        if (fileLengthEntry < nextDirectoryEntryOffset) {
            Timber.tag(TAG).e("invalid file format(nextEntry3). fileLength:" + fileLengthEntry + ", nextDirectoryEntryOffset=" + nextDirectoryEntryOffset + ", nameLen=" + nameLength + ",extraLen=" + extraLength + ", commentLen=" + commentLength);
        }
		return new EPubEntryFile(fileName, compressedSize, uncompressedSize, localHeaderOffset);

	}

	/**
	 * Reads up to readSize bytes in chunks of at most 8196, stopping at end of file. It returns
	 * fewer bytes than requested when the file ends early and throws when nothing could be read,
	 * including when position is at or past the end.
	 */
	public synchronized byte[] readBytes(long position, long readSize) throws IOException {
		byte[] result = null;
        long fileLengthBefore = file.length();
        file.seek(position);
        byteBuffer.reset();
        long fileLengthAfter = file.length();
        if (fileLengthBefore != fileLengthAfter) {
            Timber.tag(TAG).e("invalid file format(1). before:" + fileLengthBefore + ", after:" + fileLengthAfter + ", position=" + position);
        }

        int read = 0;
        boolean execute = false;
        while (read < readSize && (read + position) < file.length()) {
            execute = true;
            int currentRead = ((int) readSize - read);
            if (currentRead > this.readBuffer.length) {
                currentRead = this.readBuffer.length;
            }
            int readByte = file.read(this.readBuffer, 0, currentRead);
			if (readByte < 0) {
                break;
            }
            this.byteBuffer.write(this.readBuffer, 0, readByte);
            read += readByte;
        }

        result = byteBuffer.toByteArray();
        if (result == null || result.length == 0) {
			throw new DecompressException("Invalid Zip Source. totalRead : " + read + ", position : " + position + ", readSize : " + readSize + ", fileLength : " + file.length() + ", execute : " + execute);
        }
		return result;
	}

	public InputStream openEntryStream(EPubEntryFile item) throws IOException {
		int offset = (int) item.getLocalHeaderOffset();
		// Local header fields: the method is at 8 and the name and extra lengths at 26 and 28; the
		// data begins after the 30 fixed bytes and both variable fields.
		int method = readShortAt(offset + 8);
		int nameLength  = readShortAt(offset + 26);
		int extraLength = readShortAt(offset + 28);

		// Method 8 is deflate; any other method is served as raw bytes, limited to the compressed
		// size.
		if(method == 8){
			return new DecompressInputStream(this, offset + 30 + nameLength + extraLength, item.getCompressedSize(), item.getUncompressedSize());
		}else{
			return new EPubSimpleEntryInputStream(this, (offset + 30 + nameLength + extraLength),
					item.getCompressedSize());
		}
	}
}
