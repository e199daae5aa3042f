/*
 * Implements Compressable without adding any behaviour of its own.
 */
package com.naver.epub.repository.search;

public class EPubGZip implements Compressable {
}
