/*
 * Marker interface with no members; RepositoryFileGeneratorImpl implements it.
 */
package com.naver.epub.repository;

public interface RepositoryType {
}
