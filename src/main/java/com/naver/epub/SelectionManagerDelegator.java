/*
 * Keeps one SelectionManager reference stable for its holders while the manager behind it is
 * swapped out. addSelectionUris and createSelections each build a fresh SelectionManagerImpl with
 * the same URI filter, apply the call to it and keep the result, so the earlier list, viewer type
 * and open mode are discarded. Every other method forwards to whichever manager is current.
 */
package com.naver.epub;

import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.api.SelectionManager;
import com.naver.epub.api.etc.OpenMode;
import com.naver.epub.selection.HighlightURIFilter;

import java.util.List;

public class SelectionManagerDelegator implements SelectionManager {
    /**
     * Package-visible and replaced on each addSelectionUris or createSelections call.
     */
    SelectionManager delegate;
    /**
     * Kept so that each replacement manager filters URIs the same way.
     */
    private HighlightURIFilter uriFilter;

    public SelectionManagerDelegator(HighlightURIFilter uriFilter) {
        this.uriFilter = uriFilter;
        delegate = new SelectionManagerImpl(uriFilter);
    }

    @Override
    public void clearSelection(String uri) {
        delegate.clearSelection(uri);
    }

    @Override
    public SelectionManager addSelectionUris(String[] uris, boolean activateSelection) {
        // The fresh impl returns itself, so the new delegate is returned rather than this
        // delegator; a caller that keeps the return value bypasses later swaps.
        return delegate = new SelectionManagerImpl(uriFilter).addSelectionUris(uris, activateSelection);
    }

    @Override
    public List getSelections() {
        return delegate.getSelections();
    }

    @Override
    public SelectionManager createSelections(String[] arr, OpenMode openMode, boolean immediateExit) {
        // As with addSelectionUris, a viewer type set earlier is lost, because the new impl starts
        // from the PAGE default.
        return delegate = new SelectionManagerImpl(uriFilter).createSelections(arr, openMode, immediateExit);
    }

    @Override
    public void delete(String uri) {
        delegate.delete(uri);
    }

    @Override
    public boolean hasSelections() {
        return delegate.hasSelections();
    }

    @Override
    public SelectionURIProvider getSelectionUriProvider(int pageIndex) {
        return delegate.getSelectionUriProvider(pageIndex);
    }

    @Override
    public void setViewerType(EPubUIRendering.VIEWER_TYPE viewerType) {
        delegate.setViewerType(viewerType);
    }
}
