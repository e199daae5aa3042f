/*
 * Interface that maps a file path to its MIME type string.
 */
package com.naver.epub3.repository;

public interface ContentMediaMapping {
    String getMimeType(String filePath);
}
