/*
 * Creates EPubXHTMLParsingExecutor instances for file names under one base path. Every executor
 * shares the single EPubCSSProvider built from the decompressor in the constructor, so CSS state
 * is common to all of them.
 */
package com.naver.epub.parser.factory;

import com.naver.epub.loader.decompressor.Decompressor;
import com.naver.epub.parser.EPubCSSProvider;
import com.naver.epub.parser.EPubXHTMLParsingExecutor;
import com.naver.epub.parser.EPubXHTMLParsingRunnable;

public class JavaExecutorFactory implements ContentExecutorFactory {

	private EPubCSSProvider epubCSSProvider;
	private String basePath;

	public JavaExecutorFactory(String basePath, Decompressor fileChecker) {
		this.epubCSSProvider = new EPubCSSProvider(fileChecker);
		this.basePath = basePath;
	}

	@Override
	public EPubXHTMLParsingRunnable createRunnable(String fileName) {
		return new EPubXHTMLParsingExecutor(basePath, fileName, epubCSSProvider);
	}

}
