/*
 * Tracks a list of highlight URIs and whether selection is currently on. The open mode and viewer
 * type both gate selection: createSelections enables it only when the mode supports selection and
 * the exit flag is true, setViewerType turns it off for SCROLL and on for any other type, and
 * hasSelections reports false for any mode without selection support. getSelectionUriProvider
 * filters the stored URIs down to one page through the HighlightURIFilter.
 */
package com.naver.epub;

import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.api.SelectionManager;
import com.naver.epub.api.etc.OpenMode;
import com.naver.epub.selection.EPubSelectionURIProvider;
import com.naver.epub.selection.HighlightURIFilter;

import java.util.ArrayList;
import java.util.List;

public class SelectionManagerImpl implements SelectionManager {
    /**
     * A raw list that is expected to hold Strings; getSelectionUriProvider casts each element and
     * would throw ClassCastException on anything else.
     */
    ArrayList selectedUris;
    private HighlightURIFilter uriFilter;
    private EPubUIRendering.VIEWER_TYPE viewerType;
    private boolean enabled;
    /**
     * Starts as OPENMODE_GENERAL and changes only in createSelections.
     */
    private OpenMode openMode;

    public SelectionManagerImpl(HighlightURIFilter uriFilter) {
        this.selectedUris = new ArrayList();
        this.enabled = true;
        this.viewerType = EPubUIRendering.VIEWER_TYPE.PAGE;
        this.uriFilter = uriFilter;
        this.openMode = OpenMode.OPENMODE_GENERAL;
    }

    @Override
    public void clearSelection(String uri) {
        // Removing the first equal entry and then appending moves the URI to the end of the list,
        // or adds it if it was absent, so the list never loses this URI here.
        selectedUris.remove(uri);
        selectedUris.add(uri);
    }

    @Override
    public SelectionManager addSelectionUris(String[] arr, boolean activateSelection) {
        // Replaces the whole list rather than merging, and a null array leaves it empty.
        selectedUris.clear();
        if (arr != null) {
            for (String str : arr) {
                selectedUris.add(str);
            }
        }
        enabled = activateSelection;
        return this;
    }

    @Override
    public List getSelections() {
        // Returns the live list, so changes made by the caller change this manager's state.
        return selectedUris;
    }

    @Override
    public SelectionManager createSelections(String[] arr, OpenMode openMode, boolean isExitImmediately) {
        this.openMode = openMode;
        // Selection is enabled only when both conditions hold; for example, a supporting mode with
        // isExitImmediately false leaves it disabled.
        return addSelectionUris(arr, openMode.isSupportSelection() && isExitImmediately);
    }

    @Override
    public void delete(String uri) {
        selectedUris.remove(uri);
    }

    @Override
    public boolean hasSelections() {
        // Reports whether selection is on, not whether the list has entries; an empty list can
        // still return true.
        if (!openMode.isSupportSelection()) {
            return false;
        }
        return enabled;
    }

    @Override
    public SelectionURIProvider getSelectionUriProvider(int pageIndex) {
        ArrayList list = new ArrayList();
        // Keeps the original order and keeps duplicates that the filter accepts.
        for (Object selectedUri : selectedUris) {
            String strHLUri = (String) selectedUri;
            if (uriFilter.isURIBelongedToIndex(strHLUri, pageIndex)) {
                list.add(strHLUri);
            }
        }
        return new EPubSelectionURIProvider((String[]) list.toArray(new String[0]));
    }

    @Override
    public void setViewerType(EPubUIRendering.VIEWER_TYPE viewerType) {
        this.viewerType = viewerType;
        // This overrides whatever enabled flag the last addSelectionUris or createSelections set.
        enabled = viewerType != EPubUIRendering.VIEWER_TYPE.SCROLL;
    }
}
