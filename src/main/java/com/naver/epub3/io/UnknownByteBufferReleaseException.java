/*
 * Checked exception caught around buffer release in EPubCachedDecompressor.close.
 */
package com.naver.epub3.io;

public class UnknownByteBufferReleaseException extends Exception {
}
