/*
 * Search contract for EPUB 3, taken unchanged from EPubSearcher.
 */
package com.naver.epub3.api;

import com.naver.epub.api.EPubSearcher;

public interface EPub3Searcher extends EPubSearcher {}
