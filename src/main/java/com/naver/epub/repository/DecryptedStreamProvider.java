/*
 * Passes input bytes through a cipher in chunks. Each nextChunk reads up to 1024 bytes and returns
 * the cipher's update output. At end of input it returns the doFinal output and marks the provider
 * exhausted. Whether bytes are encrypted or decrypted depends only on how the caller initialised
 * the cipher.
 */
package com.naver.epub.repository;

import com.naver.epub.io.StreamProvider;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class DecryptedStreamProvider implements StreamProvider {

	private InputStream input;
	private Cipher cipher;
	private byte[] buffer;
	private boolean finished;

	public DecryptedStreamProvider(InputStream input, Cipher cipher) {
		this.input = input;
		this.cipher = cipher;
		this.buffer = new byte[1024];
	}
	
	@Override
	public byte[] nextChunk() throws IOException {
		
		try {
			byte[] toReturn = null;
			int read = input.read(buffer);
			
			if(read < 0){
				toReturn = cipher.doFinal();
				finished = true;
			}
			else{
				toReturn = cipher.update(buffer, 0, read);
			}
			
			if(toReturn != null){
				return toReturn;
			}
			
			// Cipher output may be null when input is still buffered for a block; an empty array
			// keeps the result non-null.
			return new byte[]{};
			
		} catch (IllegalBlockSizeException e) {
			throw new IOException("IllegalBlockSizeException Encryption exception");			
		} catch (BadPaddingException e) {
			throw new IOException("BadPaddingException Encryption exception");			
		}
	}
	
	@Override
	public boolean isExhausted() throws IOException {
		return finished;
	}
}
