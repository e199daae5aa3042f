/*
 * Collects a search result list, with per-category counts, into a SearchTotalEntryList of Content
 * items from element callbacks. A tag-1 element creates the list builder when it starts, and
 * entryList is built when it ends. The count tags that end in between set total, start, display
 * and the comic, novel, magazine, catalog and ebook counts. A tag-102 end moves the Content held
 * in the inherited contentBuilder into the list when both builders exist. Tags that neither helper
 * claims are passed to the superclass.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.SearchTotalEntryList;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SearchTotalListXmlParser extends DefaultContentListXmlParser {

    private static final String TAG = "SearchTotalListXmlParser";

    /**
     * Public result; it is assigned only when a tag-1 element ends while a list builder is open.
     */
    public SearchTotalEntryList<Content> entryList;

    private SearchTotalEntryList.Builder<Content> entryBuilder;

    @Override
    protected DefaultHandler getContentHandler() {
        return new ContentXmlHandler(this);
    }

    @Override
    public void onDocumentStart() {
        super.onDocumentStart();
    }

    @Override
    public void onDocumentEnd() {
        super.onDocumentEnd();
    }

    @Override
    public void onElementStart(int tag, Attributes attrs, String uri) throws SAXException {
        // A tag-1 start is not forwarded to the superclass; every other tag is.
        switch (tag) {
            case 1:
                entryBuilder = new SearchTotalEntryList.Builder<Content>();
                break;
            default:
                super.onElementStart(tag, attrs, uri);
                break;
        }
    }

    @Override
    public void onElementEnd(int tag, String str, String uri) throws SAXException {
        boolean isEnded = false;
        // onElementEnd1 handles the list frame and paging values, and onElementEnd2 handles the
        // category counts and the adding of entries. The superclass sees a tag only when both
        // helpers decline it.
        isEnded = onElementEnd1(tag, str, uri);
        if (!isEnded) {
            isEnded = onElementEnd2(tag, str, uri);
            if (!isEnded) {
                super.onElementEnd(tag, str, uri);
            }
        }
    }

    private boolean onElementEnd1(int tag, String str, String uri) {
        // Starts at true, so every listed tag counts as handled whether or not entryBuilder
        // exists; only the default case lets a tag pass on.
        boolean isEnded = true;
        // Result List setting start //
        switch (tag) {
            case 1:
                // The null check covers an end event with no matching start; after a build the
                // builder is dropped, so a second tag-1 end does nothing.
                if (entryBuilder != null) {
                    entryList = entryBuilder.build();
                    entryBuilder = null;
                }
                break;
            case 6:
                if (entryBuilder != null) {
                    try {
                        // A non-numeric value is logged and skipped, which leaves whatever the
                        // builder already held for that field.
                        entryBuilder.setTotal(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_TOTAL-NumberFormatException");
                    }
                }
                break;
            case 7:
                if (entryBuilder != null) {
                    try {
                        entryBuilder.setStart(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_START-NumberFormatException");
                    }
                }
                break;
            case 8:
                if (entryBuilder != null) {
                    try {
                        entryBuilder.setDisplay(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_DISPLAY-NumberFormatException");
                    }
                }
                break;
            default:
                isEnded = false;
                break;
        }
        // Result List setting end //
        return isEnded;
    }

    private boolean onElementEnd2(int tag, String str, String uri) {
        // Also starts at true: with no open list, the count tags are silently swallowed here
        // instead of going to the superclass.
        boolean isEnded = true;
        // content count setting start //
        switch (tag) {
            case 9:
                if (entryBuilder != null) {
                    try {
                        entryBuilder.setComicCount(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_COMIC_COUNT-NumberFormatException");
                    }
                }
                break;
            case 10:
                if (entryBuilder != null) {
                    try {
                        entryBuilder.setNovelCount(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_NOVEL_COUNT-NumberFormatException");
                    }
                }
                break;
            case 11:
                if (entryBuilder != null) {
                    try {
                        entryBuilder.setMagazineCount(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_MAGAZINE_COUNT-NumberFormatException");
                    }
                }
                break;
            case 12:
                if (entryBuilder != null) {
                    try {
                        entryBuilder.setCatalogCount(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_CATALOG_COUNT-NumberFormatException");
                    }
                }
                break;
            case 14:
                if (entryBuilder != null) {
                    try {
                        entryBuilder.setEbookCount(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_EBOOK_COUNT-NumberFormatException");
                    }
                }
                break;
            case 102:
                // Both builders must exist; a Content finished outside a tag-1 element stays in
                // contentBuilder and is not added.
                if (contentBuilder != null && entryBuilder != null) {
                    entryBuilder.addEntry(contentBuilder.build());
                    // Clearing contentBuilder keeps a repeated 102 end from adding the same
                    // Content twice.
                    contentBuilder = null;
                }
                break;
            default:
                isEnded = false;
                break;
        }
        // content count setting end //
        return isEnded;
    }

}
