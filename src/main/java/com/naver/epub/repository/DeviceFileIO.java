/*
 * Declares access to a root path and to named input and output streams; openStream may fail with
 * any IOException.
 */
package com.naver.epub.repository;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface DeviceFileIO {
	String getRootPath();
	InputStream openInput(String name) throws FileNotFoundException;
	InputStream openStream(String name) throws IOException;
	OutputStream openOutput(String name) throws FileNotFoundException;
}
