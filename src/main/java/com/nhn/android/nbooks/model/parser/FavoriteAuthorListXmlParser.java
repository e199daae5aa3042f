/*
 * Gathers author details into a FavoriteAuthorListData on top of AuthorDetailXmlParser, which
 * fills authorDetailBuilder. This class opens a list builder at the start of element 1 and records
 * paging numbers from elements 6, 7 and 8. At each end of element 60 it moves the author built by
 * the parent into the list, and the end of element 1 builds favoriteAuthorList. Every start
 * reaches the parent, and so does each end handled here while a list is open.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.FavoriteAuthorListData;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FavoriteAuthorListXmlParser extends AuthorDetailXmlParser {

    private static final String TAG = "FavoriteAuthorListXmlParser";
    public FavoriteAuthorListData favoriteAuthorList;
    private FavoriteAuthorListData.Builder favoriteAuthorListBuilder;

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
    public void onElementStart(int elementType, Attributes attributes, String qName) throws SAXException {
        // A second element 1 start replaces the open list builder and discards the authors added
        // to it so far.
        switch (elementType) {
            case 1:
                favoriteAuthorListBuilder = new FavoriteAuthorListData.Builder();
                break;
        }
        super.onElementStart(elementType, attributes, qName);
    }

    @Override
    public void onElementEnd(int elementType, String contents, String qName) throws SAXException {
        // handled elements are passed on to the base parser as well; without a list builder they are dropped
        switch (elementType) {
            case 1:
                if (favoriteAuthorListBuilder != null) {
                    favoriteAuthorList = favoriteAuthorListBuilder.build();
                    favoriteAuthorListBuilder = null;
                    break;
                }
                return;
            case 6:
                if (favoriteAuthorListBuilder != null) {
                    try {
                        // Integer.valueOf("20") gives 20. Empty or non-numeric text throws
                        // instead, the warning is logged and the total stays unset.
                        favoriteAuthorListBuilder.setTotal(Integer.valueOf(contents));
                    } catch (NumberFormatException ne) {
                        DebugLogger.w(TAG, "TAG_TOTAL" + "-NumberFormatException");
                    }
                    break;
                }
                return;
            case 7:
                if (favoriteAuthorListBuilder != null) {
                    try {
                        favoriteAuthorListBuilder.setStart(Integer.valueOf(contents));
                    } catch (NumberFormatException ne) {
                        DebugLogger.w(TAG, "TAG_TOTAL" + "-NumberFormatException");
                    }
                    break;
                }
                return;
            case 8:
                if (favoriteAuthorListBuilder != null) {
                    try {
                        favoriteAuthorListBuilder.setDisplay(Integer.valueOf(contents));
                    } catch (NumberFormatException ne) {
                        DebugLogger.w(TAG, "TAG_TOTAL" + "-NumberFormatException");
                    }
                    break;
                }
                return;
            case 60:
                // Both builders must exist; if either is null, the element is dropped without
                // reaching the parent.
                if (authorDetailBuilder != null && favoriteAuthorListBuilder != null) {
                    favoriteAuthorListBuilder.addContentData(authorDetailBuilder.build());
                    // The parent's builder is nulled before super runs, so the parent handles this
                    // end with authorDetailBuilder already null. A later 60 end adds nothing until
                    // a new author builder exists.
                    authorDetailBuilder = null;
                    break;
                }
                return;

            default:
                break;
        }
        super.onElementEnd(elementType, contents, qName);
    }
}
