/*
 * Declares no members and serves only as a type to implement.
 */
package com.naver.epub.repository;

public interface LoadInitiate {
}
