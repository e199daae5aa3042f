/*
 * Declares repository file operations: existence checks, listing entries and files, building names
 * and paths, loading and saving item lists, recording element counts, and writing a byte stream
 * into a named entry. Several of them can fail with AESRepositoryException or IOException.
 */
package com.naver.epub.repository;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public interface RepositoryFileGenerator {
	boolean exists2(String baseName, String filename);
	
	List listEntries(String baseName, String deviceToken);
	List listFiles() throws RepositoryFileCryptManagerAESImpl.AESRepositoryException, IOException;
	
	String getNameFor(String value);
	String getFilePath(String baseName, String filename) throws RepositoryFileCryptManagerAESImpl.AESRepositoryException;
	String getBasePath();		
	
	boolean hasChanges();
	
	boolean isLoaded();
	
	void reset();
	
	void loadItems(List items) throws RepositoryFileCryptManagerAESImpl.AESRepositoryException,
			IOException;
	
	void setElementCounts(int[] elementSizes);
	
	void writeToStream(String cacheFileName, String entryName,ByteArrayOutputStream out) throws RepositoryFileCryptManagerAESImpl.AESRepositoryException;
	
	void saveItems(String baseName, String deviceToken, List items);
}
