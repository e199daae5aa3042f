/*
 * Collects the file paths, metadata and OPF path found while loading a book; addFile reports
 * whether the path was accepted.
 */
package com.naver.epub.loader;

public interface FileEntryContainer {
	
	public boolean addFile(String path, String MIMEType, String renditionProperties);

	public boolean hasFile(String path);

	public void metadata(String key, String value);

	public void opfFile(String opfPath);

}
