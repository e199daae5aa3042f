/*
 * Selection contract for EPUB 3, taken unchanged from EPubSelection.
 */
package com.naver.epub3.api;

import com.naver.epub.api.EPubSelection;

public interface EPub3Selection extends EPubSelection {}
