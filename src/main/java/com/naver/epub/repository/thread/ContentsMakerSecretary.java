/*
 * Does the per-step work for AllContentsMaker. It restores cached contents and seekbar data,
 * parses each spine item's sections into the contents repository while reporting progress, and
 * after a full pass saves the contents list and seekbar indices to the cache. loadSeekbar must run
 * first, because it sets seekbarExists and hasSavedData, which decide what saveSeekbarData writes.
 * progressCount is never reset, so it keeps counting across every parseSection call on the
 * instance.
 */
package com.naver.epub.repository.thread;

import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.loader.ContentPlayOrder;
import com.naver.epub.parser.ParsingStatusChecker;
import com.naver.epub.parser.ParsingThreadJobName;
import com.naver.epub.repository.ContentsRepository;
import com.naver.epub.repository.MetadataRepository;
import com.naver.epub.repository.RepositoryFileCryptManagerAESImpl;
import com.naver.epub.repository.RepositoryManager;
import com.naver.epub.repository.cache.CacheManager;
import com.naver.epub.repository.cache.MetadataAndSeekbarSynchronizer;
import com.naver.epub.repository.cache.SeekbarDataManager;

import java.io.IOException;
import java.util.List;

public class ContentsMakerSecretary {


    /**
     * Public static flag shared by every instance. saveSeekbarData sets it true on each full pass,
     * even when no seekbar data is written.
     */
    public static boolean finished = false;
    private String[] itemNames;
    private MetadataRepository metadataRepository;
    private ContentsRepository contentsRepository;
    private RepositoryManager repositoryManager;
    private CacheManager cacheManager;
    private EPubViewerListener viewerListener;
    private boolean hasSavedData;
    private boolean seekbarExists;
    private int progressCount = 0;

    /**
     * Leaves cacheManager, metadataRepository and viewerListener unset.
     */
    protected ContentsMakerSecretary(String[] itemNames, ContentsRepository contentsRepository, RepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
        this.contentsRepository = contentsRepository;
        this.itemNames = itemNames;
    }

    public ContentsMakerSecretary(CacheManager cacheManager, MetadataRepository metadataRepository, ContentsRepository contentsRepository,
                                  RepositoryManager repositoryManager, EPubViewerListener viewerListener) {
        // Takes the item names from the metadata repository once, at construction.
        this(metadataRepository.getFileNames(), contentsRepository, repositoryManager);
        this.metadataRepository = metadataRepository;
        this.cacheManager = cacheManager;
        this.viewerListener = viewerListener;
    }

    /**
     * A null list or any exception from the cache counts as no saved data. Otherwise the cached
     * list becomes the repository's contents, and saveContentsIfNeeded later skips writing it
     * again.
     */
    private void loadSavedData() {
        List contentsList = null;
        try {
            contentsList = cacheManager.getCachedList();
            if (contentsList != null) {
                hasSavedData = true;
            } else {
                hasSavedData = false;
            }
        } catch (Exception e) {
            hasSavedData = false;
        }
        if (hasSavedData) {
            contentsRepository.setContents(contentsList);
        }
    }

    private void saveContentsIfNeeded() throws RepositoryFileCryptManagerAESImpl.AESRepositoryException, IOException {
        // Writes only when no cached list was loaded.
        if (!this.hasSavedData) {
            this.cacheManager.saveContentsList(this.contentsRepository.getContents());
        }
    }

    public String[] getItemNames() {
        return itemNames;
    }

    protected void loadSeekbar() {
        // Cache validity decides whether stored seekbar data is used; loadSavedData runs either
        // way.
        this.seekbarExists = cacheManager.isCacheValid();
        loadSavedData();
        if (seekbarExists) { //seekbar exist..
            EPubLogger.print(":::::::::: loadSeekbarIfExistFileData..");
            MetadataAndSeekbarSynchronizer synchronizer = new MetadataAndSeekbarSynchronizer(
                    metadataRepository, SeekbarDataManager.getInstance().getParagraphCounts());
            try {
                // An index mismatch between the metadata and the cached paragraph counts clears
                // the cache and falls back to the no-seekbar path, so saveSeekbarData rebuilds the
                // data after parsing.
                synchronizer.synchronize();
            } catch (ArrayIndexOutOfBoundsException ex) {
                cacheManager.clearCache();
                seekbarExists = false;
                return;
            }
            // Reports the file as opened, with the cached item count, before any section is
            // parsed.
            viewerListener.onFileOpened(null, cacheManager.getMetadataRepository().getItems().size());
            //시크바 데이터가 있다면 Loading을 안해도 되므로, 플래그 살린다.
            ParsingStatusChecker.getInstance().setNotStarted();
        }
    }

    /**
     * Generates one play order per path under the given base href. Orders are numbered from 1 and
     * addressed as "base#path", and each is built by a full parse.
     */
    protected void parseSection(String baseHref) throws RepositoryFileCryptManagerAESImpl.AESRepositoryException, IOException {
        int totalCount = metadataRepository.getItems().size();
        String[] filename = metadataRepository.getPathsFor(baseHref);
        for (int j = 0, seq = 1, jLen = filename.length; j < jLen; j++, seq++) {
            repositoryManager.generate(new ContentPlayOrder("" + seq, baseHref + "#" + filename[j]),
                    contentsRepository, ParsingThreadJobName.FULL_PARSING);

            //////// 파싱완료 전송 //////////
            int c = progressCount;
            // c holds the count before this section. With 4 items and 2 already done, this section
            // reports index 2 and 3*100/4 = 75 percent.
            progressCount++;
            // Zero items report 0 percent, which avoids a division by zero. progressCount rises
            // per path while totalCount counts items, so 6 paths over 4 items give 150, which is
            // reported as 100.
            if (totalCount == 0) {
                viewerListener.onSpineChanged(null, 0, c);
            } else {
                int percent = progressCount * 100 / totalCount;
                if (percent > 100) {
                    viewerListener.onSpineChanged(null, 100, c);
                } else {
                    viewerListener.onSpineChanged(null, percent, c);
                }
            }
        }
    }

    /**
     * Enables the repository only when the run was not stopped.
     */
    protected void onFinished(boolean finished) {
        repositoryManager.setEnabled(finished);
    }

    protected void onError(Exception e) {
        repositoryManager.onError(e);
    }

    protected void saveSeekbarData() throws RepositoryFileCryptManagerAESImpl.AESRepositoryException, IOException {
        // Reached only after every item was parsed. When seekbar data was already valid, setting
        // this flag is all the method does.
        finished = true;
        if (!seekbarExists) {
            EPubLogger.print(":::::::::: saveSeekbaxcoderDataIfExistNoFileData..");

            // Computed from the fully built contents, then passed with the item count to
            // syncSeekbar.
            int[] indices = contentsRepository.getIndices(metadataRepository.getItems());
            //이 시점에 전체 컨텐츠가 만들어 졌으므로, 캐시에 저장
            saveContentsIfNeeded();
            cacheManager.syncSeekbar(metadataRepository.getItems().size(), indices);
            // Same reset as in loadSeekbar, now that seekbar data has been saved.
            ParsingStatusChecker.getInstance().setNotStarted();
        }

    }
}
