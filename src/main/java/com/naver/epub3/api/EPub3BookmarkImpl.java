/*
 * Keeps the list of bookmark URIs and mirrors changes into the display when a bookmark belongs to
 * the document being shown. Adding or removing updates the list first. Then, only for the current
 * document or the current page of a fixed layout, it updates the page-number mapping, the
 * navigator's page info and the rendered page through a script call. Bulk setting and clearing
 * reset both the list and the mapping, and the constructor registers this object with the
 * navigator as its bookmark list.
 */
package com.naver.epub3.api;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub3.bookmark.BookmarkPageNoMappingBuilder;
import com.naver.epub3.bookmark.BookmarkPageNoMappingHandler;
import com.naver.epub3.model.BookmarkUri;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.EPub3ScriptRunner;

import java.util.ArrayList;
import java.util.List;

public class EPub3BookmarkImpl implements EPub3Bookmark, BookmarkListGettable{
    /**
     * Raw list of URI strings, kept free of duplicates by addBookmark and setBookmarks.
     */
    private List bookmarks;
    private EPub3ScriptRunner scriptRunner;
    private EPub3Navigator navigator;
    private BookmarkPageNoMappingHandler pageNoMappingHandler;

    public EPub3BookmarkImpl(EPub3ScriptRunner scriptRunner, EPub3Navigator epub3Navigator){
        this.scriptRunner = scriptRunner;
        this.navigator = epub3Navigator;
        epub3Navigator.setBookmarkList(this);
        this.bookmarks = new ArrayList();
        // The script runner must be an EPub3RendererImpl; the mapping handler is chosen from its
        // configuration and from whether the book has a fixed layout.
        this.pageNoMappingHandler = BookmarkPageNoMappingBuilder.createHandler(((EPub3RendererImpl) scriptRunner).getViewerConfiguration(), epub3Navigator.isFixedLayout());
    }

    @Override
    public List getBookmarks(){
        return this.bookmarks;
    }

    @Override
    public int getPageNumber(String uri){
        return this.pageNoMappingHandler.getPageNo(uri);
    }

    @Override
    public void clearBookmarks(){
        this.bookmarks.clear();
        this.pageNoMappingHandler.clear();
    }

    @Override
    public int setBookmarks(String[] uris){
        // Null returns -1 and leaves the current bookmarks untouched.
        if (uris == null)
            return -1;
        // Both stores are cleared before validation, so an invalid URI part way through returns -1
        // and keeps only the valid ones before it, e.g. {valid A, invalid B, valid C} keeps A
        // alone.
        this.bookmarks.clear();
        this.pageNoMappingHandler.clear();
        for (String uri : uris){
            BookmarkUri bu = new BookmarkUri(uri);
            if (bu.isValid()){
                if (!this.bookmarks.contains(uri))
                    this.bookmarks.add(uri);
            }
            else return -1;
        }

        return 1;

    }

    @Override
    public String removeBookmark(String uri){
        BookmarkUri bu = new BookmarkUri(uri);
        EPubLogger.debug("EPub3BookmarkImpl", "remove bookmark=" + uri);
        // Invalid or absent URIs return null; a present URI is removed from the list even when it
        // belongs to another document.
        if (bu.isValid()){
            boolean exist = this.bookmarks.contains(uri);
            if (exist){
                boolean removed = this.bookmarks.remove(uri);
                if (removed){
                    EPubLogger.debug("EPub3BookmarkImpl", "remove ePub3Navigator.currentIndex()=" + this.navigator.getCurrentIndex() + ", bookmarkUri.getHtmlIndex()=" + bu.getIndices());
                    // Rendered state is touched only when the bookmark's first index matches the
                    // navigator's current index, or the fixed navigator's in a fixed layout.
                    if ((this.navigator.getCurrentIndex() == bu.getIndices()[0]) || ((this.navigator.isFixedLayout()) && (this.navigator.getFixedNavigator().getCurrentIndex() == bu.getIndices()[0]))){
                        this.pageNoMappingHandler.remove2(bu);
                        this.navigator.getPageInfo().removeBookmark(bu.getLocation());
                        this.scriptRunner.runScript("common.removeBookmarkCFI('" + bu.getLocation() + "')");
                    }
                    return uri;
                }
            }
        }
        return null;
    }

    @Override
    public String addBookmark(String uri){
        EPubLogger.debug("EPub3BookmarkImpl", "bookmark=" + uri);
        // Null, empty, invalid and already-present URIs all return null and change nothing.
        if ((uri == null) || (uri.length() == 0))
            return null;
        BookmarkUri bu = new BookmarkUri(uri);
        if (bu.isValid()){
            boolean contains = this.bookmarks.contains(uri);
            if (contains)
                return null;
            boolean added = this.bookmarks.add(uri);
            if (added){
                EPubLogger.debug("EPub3BookmarkImpl", "ePub3Navigator.currentIndex()=" + this.navigator.getCurrentIndex() + ", bookmarkUri.getHtmlIndex()=" + bu.getIndices());
                if ((this.navigator.getCurrentIndex() == bu.getIndices()[0]) || ((this.navigator.isFixedLayout()) && (this.navigator.getFixedNavigator().getCurrentIndex() == bu.getIndices()[0]))){
                    // The mapping records the page info's current size index together with the
                    // bookmark.
                    this.pageNoMappingHandler.put2(bu, this.navigator.getPageInfo().getSizeIndex());
                    this.navigator.getPageInfo().addBookmark(bu.getLocation());
                    this.scriptRunner.runScript("common.addBookmarkCFI('" + bu.getLocation() + "')");
                }
                return uri;
            }
        }
        return null;
    }

    @Override
    public int[] getBookmarkIndexes(String uri){
        // Parses the URI on each call; nothing is cached.
        return new BookmarkUri(uri).getIndices();
    }
}
