package com.naver.epub.repository;

import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.loader.exception.DecompressException;
import com.naver.epub.media.EPubComponentFileContainer;

import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

/**
 * A centralized repository for books, very useful if they are using in the same time and preserves resources.
 *
 */
public interface CentralRepository {
	
	/**
	 * set the base path.
	 * @param basePath
	 */
	public abstract void setBasePath(String basePath);
	
	/**
	 * find the repository holding the fileName.
	 * @param fileName
	 * @return
	 */
	public abstract RepositoryManager findRepository(String fileName);
	
	/**
	 * open a book, reusing an already opened repository if there is one.
	 * @param fileName
	 * @param file
	 * @param gesture
	 * @param fileIO
	 * @param path
	 * @return
	 * @throws DecompressException
	 * @throws FileNotFoundException
	 */
	public abstract RepositoryManager openRepository(String fileName, RandomAccessFile file, EPubViewerListener gesture,
			DeviceFileIO fileIO, String path) throws DecompressException, FileNotFoundException;
	
	/**
	 * get file container.
	 * @param fileName
	 * @return
	 */
	public abstract EPubComponentFileContainer getFileContainer(String fileName);
}
