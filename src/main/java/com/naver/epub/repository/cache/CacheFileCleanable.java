/*
 * Contract for deleting the cached files kept under one book's key path.
 */
package com.naver.epub.repository.cache;

public interface CacheFileCleanable {
    void clean(String epubKeyPath);
}
