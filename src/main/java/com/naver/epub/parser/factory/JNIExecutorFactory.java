/*
 * Builds native-backed XHTML parsing runners that all share one CSS provider, one direct buffer
 * pool, one file checker and one error listener. The constructor builds the pool and the CSS
 * runner once; createRunnable adds only the base path and file name for each runner.
 */
package com.naver.epub.parser.factory;

import com.naver.epub.error.ErrorListener;
import com.naver.epub.jni.BufferPool;
import com.naver.epub.jni.DirectBufferPool;
import com.naver.epub.jni.EPubCSSJniParsingRunner;
import com.naver.epub.jni.EPubXhtmlJniParsingRunner;
import com.naver.epub.loader.FileChecker;
import com.naver.epub.loader.decompressor.Decompressor;
import com.naver.epub.parser.CSSProvider;
import com.naver.epub.parser.EPubXHTMLParsingRunnable;

public class JNIExecutorFactory implements ContentExecutorFactory {

	private String basePath;
	private CSSProvider cssProvider;
	private BufferPool bufferPool;
	private ErrorListener errorListener;
	private FileChecker fileChecker;

	public JNIExecutorFactory(String basePath, Decompressor fileChecker, ErrorListener errorListener) {
		this.basePath = basePath;
		// This pool is handed both to the CSS runner and to every XHTML runner created later.
		bufferPool = new DirectBufferPool(4);
		cssProvider = new EPubCSSJniParsingRunner(fileChecker, bufferPool, errorListener);
		this.errorListener = errorListener;
		// The Decompressor is kept as the FileChecker passed to each XHTML runner.
		this.fileChecker = fileChecker;
	}

	@Override
	public EPubXHTMLParsingRunnable createRunnable(String fileName) {
		return new EPubXhtmlJniParsingRunner(basePath, fileName, cssProvider, bufferPool, fileChecker, 
				errorListener);
	}

}
