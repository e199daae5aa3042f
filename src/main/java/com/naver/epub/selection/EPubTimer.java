/*
 * Source of a time mark, read with mark().
 */
package com.naver.epub.selection;

public interface EPubTimer {
	long mark();
}
