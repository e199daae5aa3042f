/*
 * Checked exception caught around buffer allocation in EPubCachedDecompressor.
 */
package com.naver.epub3.io;

public class InsufficentByteBufferException extends Exception {

}
