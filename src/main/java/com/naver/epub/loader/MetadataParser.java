/*
 * Reads a book's structure from an archive, registering files in the container and reporting play
 * orders to the listener.
 */
package com.naver.epub.loader;

import com.naver.epub.loader.decompressor.Decompressor;

public interface MetadataParser {

	boolean parse(Decompressor decompressor, FileEntryContainer container, ContentPlayFlow contentFlowListener);

}
