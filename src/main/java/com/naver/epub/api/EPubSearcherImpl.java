/*
 * Runs a word search over the current book's contents. It reads the central repository and the
 * current file name from the shared resource pool, then reports results through the callback
 * listener.
 */
package com.naver.epub.api;

import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.api.resource.EPubInternalResourceKey;
import com.naver.epub.api.resource.EPubInternalResourcePool;
import com.naver.epub.repository.CentralRepository;
import com.naver.epub.repository.search.BookBodySearcher;
import com.naver.epub.repository.search.Searcher;

import java.util.List;

public class EPubSearcherImpl extends EPubDelegator implements EPubSearcher {
    protected EPubSearcherImpl(EPubInternalResourcePool resourcePool, EPubViewer viewer) {
        super(resourcePool, viewer);
    }

    @Override
    public void search(String word, int offset) {
        CentralRepository centralRepository = (CentralRepository) getResourcePool().get(EPubInternalResourceKey.CENTRAL_REPOSITORY);
        String currentBook = (String) getResourcePool().get(EPubInternalResourceKey.EPUB_FILENAME);
        List bodies = centralRepository.findRepository(currentBook).getContentsRepository().getContents();

        // The search starts at the given offset within these contents.
        Searcher searcher = new BookBodySearcher(bodies, offset);
        EPubViewerListener callbackListener = (EPubViewerListener) getResourcePool().get(EPubInternalResourceKey.CALLBACK_LISTENER);
        // The same callback listener fills both listener roles that the searcher takes.
        searcher.search(callbackListener, callbackListener, word);
    }

    @Override
    public void cancelSearch() {
    }
}
