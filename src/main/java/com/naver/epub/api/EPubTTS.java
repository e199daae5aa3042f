/*
 * Empty interface with no methods; EPubViewer extends it.
 */
package com.naver.epub.api;

public interface EPubTTS {
}
