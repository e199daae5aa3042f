/*
 * Builds a BookmarkInfo from XML elements that arrive as numeric ids. Element 1 frames the info
 * builder, each element 2002 frames one bookmark, ids 2001 and 2003 fill the current bookmark, and
 * 2004 sets the info's last-update text. Unlike the list parsers, ids handled here are not
 * forwarded to DefaultContentListXmlParser; only the others go there. getResult gives the built
 * info after element 1 has closed.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.Bookmark;
import com.nhn.android.nbooks.entry.BookmarkInfo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BookmarkInfoXmlParser extends DefaultContentListXmlParser {

    /**
     * Null until element 1 closes; a later parse replaces it only when it reaches that close.
     */
    private BookmarkInfo bookmarkInfo;
    private BookmarkInfo.Builder bookmarkInfoBuilder;
    private Bookmark.Builder bookmarkBuilder;

    public BookmarkInfo getResult() {
        return this.bookmarkInfo;
    }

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
    public void onElementStart(int localNameId, Attributes attributes, String name) throws SAXException {

        switch (localNameId) {
            case 1:
                bookmarkInfoBuilder = new BookmarkInfo.Builder();
                break;
            case 2002:
                // Each bookmark element starts a fresh builder, replacing any unfinished one.
                bookmarkBuilder = new Bookmark.Builder();
                break;
            default:
                super.onElementStart(localNameId, attributes, name);
                break;
        }
    }

    @Override
    public void onElementEnd(int localNameId, String text, String name) throws SAXException {

        switch (localNameId) {

            case 1:
                if (bookmarkInfoBuilder != null) {
                    bookmarkInfo = bookmarkInfoBuilder.build();
                    bookmarkInfoBuilder = null;
                }
                break;
            case 2002:
                if (bookmarkBuilder != null) {
                    if (bookmarkInfoBuilder != null) {
                        // A bookmark is added only while element 1 is open; the builder is then
                        // cleared so the next bookmark's fields start empty.
                        bookmarkInfoBuilder.addBookmarkData(bookmarkBuilder.build());
                        bookmarkBuilder = null;
                    }
                }
                break;
            case 2004:
                if (bookmarkInfoBuilder != null) {
                    // Outside element 1 this text is dropped.
                    bookmarkInfoBuilder.setBookmarkLastUpdate(text);
                }
                break;
            case 2001:
                if (bookmarkBuilder != null) {
                    // Location and register date go to the most recently opened bookmark, and are
                    // dropped when none is open.
                    bookmarkBuilder.setLocation(text);
                }
                break;
            case 2003:
                if (bookmarkBuilder != null) {
                    bookmarkBuilder.setRegisterDate(text);
                }
                break;
            default:
                // Ids not handled here go to the parent parser unchanged.
                super.onElementEnd(localNameId, text, name);
                break;
        }
    }
}
