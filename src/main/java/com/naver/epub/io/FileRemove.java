/*
 * Declares one operation, delete, which takes a directory path string.
 */
package com.naver.epub.io;

public interface FileRemove {
    void delete(String dirPath);
}
