package com.naver.epub.repository;

import com.naver.epub.io.StreamProvider;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * Feeds input through the cipher one buffer per call.
 */
public class DecryptedStreamProvider implements StreamProvider {

	private InputStream input;
	private Cipher cipher;
	private byte[] buffer;
	
	@Override
	public byte[] nextChunk() throws IOException {
		
		try {
			byte[] toReturn = null;
			int read = input.read(buffer);
			
			if(read < 0){
				toReturn = cipher.doFinal();
			}
			else if(input.available() == 0){
				// When available() reports 0, this read is treated as the last one and the cipher
				// is finalized with it.
				toReturn = cipher.doFinal(buffer, 0, read);
			}
			else{
				toReturn = cipher.update(buffer, 0, read);
			}
			
			if(toReturn != null){
				return toReturn;
			}
			
			// Returns an empty array, never null, when the cipher holds bytes back for a full
			// block.
			return new byte[]{};
			
		} catch (IllegalBlockSizeException e) {
			throw new IOException("IllegalBlockSizeException Encryption exception");			
		} catch (BadPaddingException e) {
			throw new IOException("BadPaddingException Encryption exception");			
		}
	}
	
	@Override
	public boolean isExhausted() throws IOException {
		return input.available() > 0 ? false : true;
	}
}
