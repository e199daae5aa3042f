/*
 * Decodes little-endian integers from zip headers. For example, the bytes 50 4B 05 06 read as an
 * int give 0x06054b50, and readShort yields a value from 0 to 65535.
 */
package com.naver.epub.loader.decompressor;

public class ZipUtility {

	public static int readInt(byte[] array, int offset) {
		return assembleInt(array, offset, 4);
	}

	private static int assembleInt(byte[] array, int offset, int numberOfBytes) {
		int val = 0;
		val = shiftUnsignedByte(array[offset + 3], 24) | shiftUnsignedByte(array[offset + 2], 16)
				| shiftUnsignedByte(array[offset + 1], 8) | shiftUnsignedByte(array[offset + 0], 0);
		return val;
	}

	public static int readShort(byte[] array, int offset) {
		return shiftUnsignedByte(array[offset + 1], 8) | shiftUnsignedByte(array[offset], 0);
	}

	private static int shiftUnsignedByte(byte b, int shift) {
		// Masking with 0xFF stops sign extension before the shift.
		return (0xFF & (int) b) << shift;
	}

}
