/*
 * Holds one central directory entry: its name, its compressed and uncompressed sizes, and the
 * offset of its local header, which EPubZipFile reads to find the entry's data.
 */
package com.naver.epub.loader.decompressor;

public class EPubEntryFile {

	private String fileName;
	/**
	 * The sizes and the offset come from 32-bit little-endian fields and are kept as signed ints;
	 * the getters widen them to long.
	 */
	private int compressedSize;
	private int uncompressedSize;
	private int localHeaderOffset;

	public EPubEntryFile(String fileName, int compressedSize, int uncompressedSize, int headerOffset) {
		this.fileName = fileName;
		this.compressedSize = compressedSize;
		this.uncompressedSize = uncompressedSize;
		this.localHeaderOffset = headerOffset;
	}

	public long getCompressedSize() {
		return compressedSize;
	}

	public String getFileName() {
		return fileName;
	}

	public long getUncompressedSize() {
		return uncompressedSize;
	}

	public long getLocalHeaderOffset() {
		return localHeaderOffset;
	}

    @Override
    public String toString() {
        return "name: " + fileName + " size: " + compressedSize + " original: "
                + uncompressedSize + " loc: " + localHeaderOffset;
    }
}
