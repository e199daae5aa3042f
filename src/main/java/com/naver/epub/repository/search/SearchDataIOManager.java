/*
 * Contract for saving a whole list of search entries and reading it back; either direction can
 * fail with an encryption or I/O exception.
 */
package com.naver.epub.repository.search;

import com.naver.epub.repository.RepositoryFileCryptManagerAESImpl;

import java.io.IOException;
import java.util.List;

public interface SearchDataIOManager {

    void write(List list) throws RepositoryFileCryptManagerAESImpl.AESRepositoryException, IOException;

    List read() throws RepositoryFileCryptManagerAESImpl.AESRepositoryException, IOException;

}
