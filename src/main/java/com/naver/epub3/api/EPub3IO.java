/*
 * Extends EPubFile without adding members; EPub3IOImpl implements it.
 */
package com.naver.epub3.api;

import com.naver.epub.api.EPubFile;

public interface EPub3IO extends EPubFile{


}
