/*
 * Supplies a single path string through its one method.
 */
package com.naver.epub3.repository;

public interface SystemPath {
    String path();
}
