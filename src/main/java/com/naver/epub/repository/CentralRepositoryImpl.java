/*
 * Keeps a fixed-size array of repository managers as a round-robin cache looked up by file name.
 * openRepository reuses a manager whose hasFile matches; otherwise createRepository builds an
 * EPubRepositoryManager with a cache factory, stores it in the next slot, cleans up the manager it
 * displaced, and then opens the new one. With one slot, opening a different book evicts the
 * previous one. getFileContainer returns a NotPreparedFileContainer when no manager holds the
 * file.
 */
package com.naver.epub.repository;

import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.loader.exception.DecompressException;
import com.naver.epub.media.EPubComponentFileContainer;
import com.naver.epub.parser.ContentBuilders;
import com.naver.epub.repository.cache.DefaultCacheManagerFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Concrete implementation of {@link CentralRepository}
 *
 */
public class CentralRepositoryImpl implements CentralRepository {
	
	/**
	 * Slots stay null until first filled; findRepository skips null slots.
	 */
	private RepositoryManager[] repositories;
	private int lastUsedRepository = 0;
	/**
	 * Read once by the constructor to size the array, so changing it later does not resize the
	 * slots.
	 */
	private int numberOfRepositories = 1;
	private String basePath = new String("");
	private boolean useCache = true;
	private ContentBuilders contentBuilders = ContentBuilders.JNI;
	/**
	 * Default constructor
	 */
	public CentralRepositoryImpl() {
		repositories = new RepositoryManager[numberOfRepositories];
	}
	
	@Override
	public void setBasePath(String path) {
		basePath = path;
	}
	
	@Override
	public RepositoryManager findRepository(String fileName) {
		for (RepositoryManager repository : repositories) {
			if (repository != null && repository.hasFile(fileName)) {
				return repository;
			}
		}
		return null;
	}

	@Override
	public RepositoryManager openRepository(String fileName, RandomAccessFile file, 
			EPubViewerListener gesture, DeviceFileIO fileIO, String cachePath) 
					throws DecompressException, FileNotFoundException {
		
		RepositoryManager repository = findRepository(fileName);
		if (repository == null) {
			repository = createRepository(fileName, file, gesture, fileIO, cachePath);
		}
		return repository;
	}
	
	/**
	 * Creates a new repository
	 * @param fileName
	 * @param file
	 * @param gesture
	 * @param fileIO
	 * @param cachePath
	 * @return
	 * @throws DecompressException
	 * @throws FileNotFoundException
	 */
	private RepositoryManager createRepository(String fileName, RandomAccessFile file, 
			EPubViewerListener gesture, DeviceFileIO fileIO, String cachePath) 
					throws DecompressException, FileNotFoundException {
		
		EPubRepositoryManager newRepository = null;
		DefaultCacheManagerFactory factory = new DefaultCacheManagerFactory(fileName, fileIO, cachePath, contentBuilders);
		newRepository = new EPubRepositoryManager(fileName, file, gesture, factory
				, getBasePath());

		newRepository.setCacheEnabled(useCache);
		newRepository.setComplete(false);
		
		// The new manager is placed in its slot, and the displaced one is cleaned up, before
		// open() runs, so if open() throws, the slot already holds the new, unopened manager.
		RepositoryManager oldRepository = swapSlot(fileName, newRepository);
		if (oldRepository != null) {
			cleanupManager(oldRepository);
		}

		newRepository.open();
		
		return newRepository;
	}

	private RepositoryManager swapSlot(String fileName, RepositoryManager newRepository) {
		RepositoryManager oldRepository = repositories[lastUsedRepository];
		repositories[lastUsedRepository] = newRepository;
		// With one slot, (0 + 1) % 1 = 0, so slot 0 is always reused; with three slots the index
		// would cycle 0, 1, 2, 0.
		lastUsedRepository = (lastUsedRepository + 1) % numberOfRepositories;
		return oldRepository;
	}
	
	private void cleanupManager(RepositoryManager oldRepository) {
		try {
			// An IOException from cleanup is swallowed so that evicting an old book never stops
			// the new one from opening.
			oldRepository.cleanup();
		} catch (IOException e1) {
			//nothing we can do about this.
		}
	}

	@Override
	public EPubComponentFileContainer getFileContainer(String fileName) {
		RepositoryManager epubRepository = findRepository(fileName);
		if (epubRepository == null) {
			// A placeholder container is returned instead of null for files that have no open
			// repository.
			return new NotPreparedFileContainer();
		}
		return epubRepository.getComponentFileContainer();
	}
	
	/**
	 * Returns base path for the files
	 * @return
	 */
	public String getBasePath() {
		return basePath;
	}

}
