/*
 * Opens an EPUB archive through a decompressor and connects a cache manager, which supplies the
 * metadata and contents repositories, to the viewer listener's callbacks. open must run first: it
 * opens the archive, prepares the cache, reports the table of contents and starts the background
 * contents maker. generate waits on the contents maker for MOVE_TO_URI jobs, then loads the item's
 * file through the cache manager. setEnabled either reports completion to the listener or closes
 * the cache manager.
 */
package com.naver.epub.repository;

import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.loader.TableOfContentsItem;
import com.naver.epub.loader.decompressor.Decompressor;
import com.naver.epub.loader.decompressor.EPubDecompressor;
import com.naver.epub.loader.exception.DecompressException;
import com.naver.epub.media.EPubComponentFileContainer;
import com.naver.epub.model.TocUri;
import com.naver.epub.parser.EPubXHTMLContentsFile;
import com.naver.epub.parser.ParsingStatusChecker;
import com.naver.epub.parser.ParsingThreadJobName;
import com.naver.epub.repository.cache.CacheManager;
import com.naver.epub.repository.cache.CacheManagerFactory;
import com.naver.epub.repository.cache.SeekbarDataManager;
import com.naver.epub.repository.thread.AllContentsMaker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import timber.log.Timber;

public class EPubRepositoryManager implements RepositoryManager {
	private String fileName;
	private Decompressor decompressor;
	private EPubViewerListener viewerListener;
	private EPubComponentFileContainer componentFiles;
	/**
	 * Returned by isValid and changed only through setCacheEnabled.
	 */
	private boolean cacheEnabled = true;
	private CacheManager cacheManager;
	private ParsingStatusChecker statusChecker;
	/**
	 * Returned by isReady and changed only through setComplete.
	 */
	private boolean complete;

	public EPubRepositoryManager(String filePath, RandomAccessFile raf, EPubViewerListener viewerListener, CacheManagerFactory fac, String deviceToken) throws FileNotFoundException {
		if(raf != null){
			decompressor = new EPubDecompressor(raf);	
		}
		else{
			// Without a supplied file handle the path is opened read-only; a missing file raises
			// FileNotFoundException here.
			decompressor = new EPubDecompressor(new RandomAccessFile(new File(filePath), "r"));
		}
		this.fileName = filePath;
		this.viewerListener = viewerListener;
		// The factory receives this manager together with the device token.
		cacheManager = fac.create(this, deviceToken);
		statusChecker = ParsingStatusChecker.getInstance();
	}
	
	private void notifyLoadComplete() {
		ParsingStatusChecker.getInstance().setStopped(true);
		// Passes the seekbar total minus one, then calls onError with code 1 and no exception.
		viewerListener.onFileOpened(null, SeekbarDataManager.getInstance().getTotal() - 1);
		viewerListener.onError(null, 1, null);
	}
	
	private void initComponentFiles() throws DecompressException {
		componentFiles = new EPubComponentFileContainer() {
			{
				// Instance initializer: the archive opens as soon as the container is built, so
				// initComponentFiles fails with DecompressException if opening fails.
				decompressor.open();
			}
			
			@Override
			public InputStream openFile(String name) throws FileNotFoundException {
				try {
					return decompressor.openStream(name);
				} catch (Exception e) {
					// A failure of any kind is reported as a missing file named after the
					// requested entry.
					throw new FileNotFoundException(name);
				}
			}
		};
	}
	
	// Waits while the contents maker is still busy with the requested file.
	private void waitForJob(ParsingThreadJobName jobName, String reqFileName) {
		AllContentsMaker maker = AllContentsMaker.getInstance();
		// FULL_PARSING returns at once; MOVE_TO_URI polls about every 100 ms until the maker's
		// current item differs from the requested file name.
		while (jobName != ParsingThreadJobName.FULL_PARSING && (jobName != ParsingThreadJobName.MOVE_TO_URI || maker.getCurrentItem().equals(reqFileName))) {
			Object lock = new Object();
			synchronized (lock) {
				try {
					lock.wait(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	public MetadataRepository getMetadataRepository() {
		return cacheManager.getMetadataRepository();
	}
	
	@Override
	public ContentsRepository getContentsRepository() {
		return cacheManager.getContentsRepository();
	}

	@Override
	public void generate(TableOfContentsItem contentItem, ContentsRepository contentsRepository, ParsingThreadJobName jobName) throws RepositoryFileCryptManagerAESImpl.AESRepositoryException, IOException {
		waitForJob(jobName, contentItem.getFileName());
		// When a matching sequence is already stored, nothing is loaded.
		if (contentsRepository.hasContent(contentItem))
			contentsRepository.getContentsFile(contentItem.getFileName());			
		else {
			// Reuses the stored file object if there is one, or starts an empty one for the file
			// name; the cache manager's result then replaces the map entry.
			EPubXHTMLContentsFile c = contentsRepository.getContentsFile(contentItem.getFileName());
			if (c == null) 
				c = new EPubXHTMLContentsFile(contentItem.getFileName());
			contentsRepository.add(cacheManager.loadContents(c, contentItem));
		}
	}
	
	@Override
	public void cleanup() throws IOException {
		decompressor.close();
		cacheManager.close();
	}

	@Override
	public void setEnabled(boolean enabled) {
		if(enabled) {
			EPubLogger.print(":::::::::: " + fileName + " loading complete..");
			notifyLoadComplete();
		}
		else {
			EPubLogger.print(":::::::::: " + fileName + " loading incomplete..");
			cacheManager.close();
		}
	}

	@Override
	public boolean hasFile(String fileName) {
		return this.fileName.equals(fileName);
	}
	
	@Override
	public EPubComponentFileContainer getComponentFileContainer() {
		return componentFiles;
	}
	
	@Override
	public void finalize() {
		try {
			super.finalize();
			// Any throwable during finalization is swallowed.
			decompressor.close();
		} catch (Throwable e) {
		}
	}

	@Override
	public String getRepositoryPath() {
		return fileName;
	}

	@Override
	public Decompressor getDecompressor() {
		return decompressor;
	}

	@Override
	public boolean isReady() {
		return complete;
	}

	@Override
	public boolean isValid() {
		return cacheEnabled;
	}

	@Override
	public void onError(Exception e) {
		e.printStackTrace();
		viewerListener.onError(null, 0, e);
	}
	
	public void open() throws DecompressException {		
		initComponentFiles();
		cacheManager.prepareAndGetIds();
		
		// An empty flow is only logged, with the file's existence and length; loading continues.
		if(cacheManager.getMetadataRepository().getContentFlowItems().size() < 1){
			File f = new File(this.fileName);
			Timber.w("MetaData is Empty. fileName : %s(%s), fileLength : %d", fileName, f.exists() ? "exists" : "not exits", f.length());
		}
		
		statusChecker.setParsed();
		viewerListener.onTocLoaded(null, TocUri.createUriArray(cacheManager.getMetadataRepository().getItems(), true));
		viewerListener.onLoadingStateChanged(false);
		// The background maker starts last, after the listener already has the table of contents.
		cacheManager.startContentsMaker(viewerListener);
	}
	
	public void setCacheEnabled(boolean enabled){
		cacheEnabled = enabled;
	}
	
	public void setComplete(boolean complete) {
		this.complete = complete;
	}
}
