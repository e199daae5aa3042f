/*
 * Opens, reopens and closes an EPUB book through the central repository taken from the shared
 * resource pool, and reads table-of-contents data from the opened repository's metadata. openEpub
 * resets global parsing and content-making state, stores the decryption key and opens a
 * RepositoryManager. reopen closes that manager and opens again with the stored key, while close
 * releases it and notifies the listener. The TOC methods need a successful openEpub first, because
 * repositoryManager is null before one and after any close.
 */
package com.naver.epub.api;

import android.content.Context;

import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.api.etc.OpenMode;
import com.naver.epub.api.resource.EPubInternalResourceKey;
import com.naver.epub.api.resource.EPubInternalResourcePool;
import com.naver.epub.api.util.OpenModeChecker;
import com.naver.epub.model.TocUri;
import com.naver.epub.parser.ParsingStatusChecker;
import com.naver.epub.repository.AndroidFileIO;
import com.naver.epub.repository.CentralRepository;
import com.naver.epub.repository.RepositoryManager;
import com.naver.epub.repository.cache.SeekbarDataManager;
import com.naver.epub.repository.thread.AllContentsMaker;
import com.naver.epub.repository.thread.ContentsMakerSecretary;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * viewer, repository의 초기화 클래스
 * 
 *
 */

public class EPubIOImpl extends EPubDelegator implements EPubIO {
    private EPubViewerListener viewerListener;

    private RepositoryManager repositoryManager;
    /**
     * Holds the decryption key from the last openEpub call that got past its null check; reopen
     * passes it back in.
     */
    private String bookKey;

    private Context context;

    /**
     * The context and listener are read from the pool once here and are not re-read later.
     */
    public EPubIOImpl(EPubInternalResourcePool pool, EPubViewer viewer) {
        super(pool, viewer);
        context = (Context) pool.get(EPubInternalResourceKey.CONTEXT);
        viewerListener = (EPubViewerListener) pool.get(EPubInternalResourceKey.CALLBACK_LISTENER);
    }

    /**
     * repository, thread 를 종료한다.
     * 
     * @return int 정리 중 오류가 발생하면 0, 그 이외에는 1
     */
    private int closeRepository(boolean doClose) {
        // repositoryManager is set to null in the finally block even when cleanup throws. On
        // IOException the listener gets onPageLoaded(null, 0) and 0 is returned before
        // AllContentsMaker is released. On success, onPageLoaded(null, 1) is sent only when
        // doClose is true.
        try {
            if (repositoryManager != null) {
                repositoryManager.cleanup();
            }
        } catch (IOException e) {
            e.printStackTrace();
            viewerListener.onPageLoaded(null, 0);
            return 0;
        } finally {
            repositoryManager = null;
        }

        if (doClose) {
            /* 모든 리소스가 릴리스된 시점에 메시지를 보냄 */
            viewerListener.onPageLoaded(null, 1);
        }
        AllContentsMaker.getInstance().release();
        return 1;
    }

    /**
     * Maps the metadata item count to a result: 12 items give 1, and 0 items give 0.
     */
    private int toResultCode(int openCode) {
        int resultCode;
        if (openCode > 0) {
            resultCode = 1;
        } else {
            resultCode = 0;
        }

        return resultCode;
    }

    @Override
    public int reopen(String filename, RandomAccessFile raf, String decryptionDeviceId, OpenMode epubOpenMode, boolean mediaOverlayActive, String[] tagNamesAddedOnSanitize) {
        SeekbarDataManager.getInstance().reset();
        int result = closeRepository(false);
        // When the close step returns 0, the book is not opened again. When no earlier openEpub
        // stored a key, bookKey is null and this call returns -4.
        if (result == 1)
            result = openEpub(filename, raf, decryptionDeviceId, bookKey, epubOpenMode, mediaOverlayActive, tagNamesAddedOnSanitize);
        return result;
    }

    @Override
    public int close() {
        return closeRepository(true);
    }

    @Override
    public String[] getTOCURI() {
        return TocUri.createUriArray(repositoryManager.getMetadataRepository().getItems(), true);
    }

    @Override
    public String getTocUriForPage(int pageIndex) {
        String[] toc = getTOCURI();

        // Returns the title of the first TOC entry whose index equals pageIndex, or an empty
        // string when none matches.
        for (int idx = 0; idx < toc.length; idx++) {
            TocUri totSub = new TocUri(toc[idx]);
            if (totSub.getIndex() == pageIndex) {
                return totSub.getTitle();
            }
        }
        return "";
    }

    @Override
    public String getTocTitle(String tocUri) {
        TocUri tocUriObject = new TocUri(tocUri);
        return tocUriObject.getTitle();
    }

    @Override
    public int openEpub(String filename, RandomAccessFile raf, String decryptionDeviceId, String decryptionKey, OpenMode epubOpenMode, boolean mediaOverlayActive, String[] ignoredTagNamesOnSanitize) {
        SeekbarDataManager.getInstance().reset();
        // A null key returns -4 before any state besides the seekbar data is changed.
        if (decryptionKey == null) {
            return -4;
        }
        bookKey = decryptionKey;
        // 열기 모드를 전역변수에 셋팅한다.
        OpenModeChecker.mode = epubOpenMode;
        getResourcePool().put(EPubInternalResourceKey.EPUB_FILENAME, filename);

        try {
        	// Parsing status, the content maker and its finished flag are reset before the new
        	// repository is opened.
        	ParsingStatusChecker.getInstance().resetInstance();
            AllContentsMaker.getInstance().release();

            // all contents maker secretary 의 finished 플래그를 false 로 변경한다.
            ContentsMakerSecretary.finished = false;
            
            CentralRepository centralRepository = (CentralRepository)getResourcePool().get(EPubInternalResourceKey.CENTRAL_REPOSITORY);
            repositoryManager = centralRepository.openRepository(filename, raf, viewerListener, new AndroidFileIO(context), decryptionKey);
            // The result is 1 when the metadata has at least one item and 0 otherwise. Any
            // exception in these steps is passed to the listener's onError with code -6 and gives
            // 0.
            return toResultCode(repositoryManager.getMetadataRepository().getItems().size());
        } catch (Exception e) {
            viewerListener.onError(null, -6, e);
            return 0;
        }
    }
}
