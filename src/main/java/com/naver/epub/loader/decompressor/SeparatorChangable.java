package com.naver.epub.loader.decompressor;

/**
 * Marker interface with no methods; FileSeparatorChanger implements it.
 */
public interface SeparatorChangable {
}
