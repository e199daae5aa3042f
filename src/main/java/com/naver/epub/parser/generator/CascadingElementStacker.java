/*
 * Implemented by the writers to open an element, close the latest one, and close all open ones.
 */
package com.naver.epub.parser.generator;

import com.naver.epub.model.DocElement;

public interface CascadingElementStacker {
	public void flush();

	public boolean popElement();

	public void pushElement(DocElement element);
}
