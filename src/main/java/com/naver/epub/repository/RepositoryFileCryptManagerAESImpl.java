/*
 * Wraps streams with AES through RepositoryFileCryptoAES, using the key given at construction. Any
 * exception from it is turned into an AESRepositoryException.
 */
package com.naver.epub.repository;

import java.io.InputStream;
import java.io.OutputStream;

public class RepositoryFileCryptManagerAESImpl implements RepositoryFileCryptManager {	
	private String key;
	
	public RepositoryFileCryptManagerAESImpl(String key){
		this.key = key;
	}
	
	@Override
	public InputStream decryptStream(InputStream input)	throws AESRepositoryException {
		try{
			return RepositoryFileCryptoAES.decrypt(key, input);
		}
		catch(Exception e){
			throw new AESRepositoryException(e);
		}
	}
	@Override
	public OutputStream encryptStream(OutputStream output)throws AESRepositoryException {
		try{
			return RepositoryFileCryptoAES.encrypt(key, output);
		}
		catch(Exception e){
			throw new AESRepositoryException(e);
		}
	}
	
	/**
	 * Inner, non-static class, so creating one needs an enclosing
	 * RepositoryFileCryptManagerAESImpl instance.
	 */
	public class AESRepositoryException extends Exception {
		public AESRepositoryException(Exception cause){
			super(cause);
		}
	}
}
