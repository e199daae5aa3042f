/*
 * Interface that declares no methods; implementers need provide nothing.
 */
package com.naver.epub3.repository;

public interface FileCopyable {
}
