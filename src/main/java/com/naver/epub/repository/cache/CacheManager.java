/*
 * Contract for a per-book cache. It exposes the metadata and contents repositories and loads a
 * chapter's parsed contents for a table-of-contents item. It also runs a background contents
 * maker, persists and lists cached items, and pushes per-chapter paragraph counts to the seekbar.
 * prepareAndGetIds yields the file ids to work on, and close and clearCache end the cache's use.
 */
package com.naver.epub.repository.cache;

import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.loader.TableOfContentsItem;
import com.naver.epub.parser.EPubXHTMLContentsFile;
import com.naver.epub.repository.ContentsRepository;
import com.naver.epub.repository.MetadataRepository;
import com.naver.epub.repository.RepositoryFileCryptManagerAESImpl;

import java.io.IOException;
import java.util.List;

public interface CacheManager {

    MetadataRepository getMetadataRepository();

    ContentsRepository getContentsRepository();

    void syncSeekbar(int totalCount, int[] paragraphCountPerToc);

    void close();

    void clearCache();

    EPubXHTMLContentsFile loadContents(EPubXHTMLContentsFile contents, TableOfContentsItem target) throws RepositoryFileCryptManagerAESImpl.AESRepositoryException, IOException;

    void startContentsMaker(EPubViewerListener listener);

    void saveContentsList(List contentsItems) throws RepositoryFileCryptManagerAESImpl.AESRepositoryException, IOException;

    List getCachedList() throws RepositoryFileCryptManagerAESImpl.AESRepositoryException, IOException;

    boolean isCacheValid();

    String[] prepareAndGetIds();
}
