/*
 * Creates a parsing runnable for one content file name.
 */
package com.naver.epub.parser.factory;

import com.naver.epub.parser.EPubXHTMLParsingRunnable;

public interface ContentExecutorFactory {

	public EPubXHTMLParsingRunnable createRunnable(String fileName);
	
}
