/*
 * Declares wrapping input streams for decryption and output streams for encryption, both failing
 * with AESRepositoryException.
 */
package com.naver.epub.repository;

import java.io.InputStream;
import java.io.OutputStream;

public interface RepositoryFileCryptManager {
	InputStream decryptStream(InputStream input) throws RepositoryFileCryptManagerAESImpl.AESRepositoryException;
	OutputStream encryptStream(OutputStream input) throws RepositoryFileCryptManagerAESImpl.AESRepositoryException;
}
