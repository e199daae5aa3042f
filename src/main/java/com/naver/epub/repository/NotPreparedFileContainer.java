/*
 * Every openFile call fails with FileNotFoundException saying the EPUB file is not initialized,
 * whatever name is passed.
 */
package com.naver.epub.repository;

import com.naver.epub.media.EPubComponentFileContainer;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class NotPreparedFileContainer implements EPubComponentFileContainer {
	@Override
	public InputStream openFile(String fileName) throws FileNotFoundException {
		throw new FileNotFoundException("EPub file is not initialized.");
	}
}
