/*
 * Decides whether a given path is acceptable.
 */
package com.naver.epub.loader;

public interface FileChecker {
	
	public boolean accepts(String path);

}
