/*
 * Parses the reply to saving the recent page and bookmarks. The root element (code 1) opens a
 * builder, codes 2 and 2004 set the last-update and bookmark last-update strings, and the root end
 * builds the RecentPageAndBookmarkSave returned by getResult. Other tags, and every tag seen while
 * no builder is open, are passed to DefaultContentListXmlParser.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.RecentPageAndBookmarkSave;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RecentPageAndBookmarkSaveParser extends DefaultContentListXmlParser {


    /**
     * Null until a root element has closed.
     */
    private RecentPageAndBookmarkSave recentPageAndBookmarkSave;

    private RecentPageAndBookmarkSave.Builder recentPageAndBookmarkSaveBuilder;


    public RecentPageAndBookmarkSave getResult() {
        return recentPageAndBookmarkSave;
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
    public void onElementStart(int code, Attributes attributes, String namespace) throws SAXException {

        switch(code) {
        case 1:
            recentPageAndBookmarkSaveBuilder = new RecentPageAndBookmarkSave.Builder();
            break;

        default:
            super.onElementStart(code, attributes, namespace);
        }
    }

    @Override
    public void onElementEnd(int code, String value, String namespace) throws SAXException {
        // Guards both the field setters and the build, so tags outside the root reach only the
        // base class.
        if(recentPageAndBookmarkSaveBuilder == null) {
            super.onElementEnd(code, value, namespace);
            return;
        }

        switch(code) {
        case 1:
            recentPageAndBookmarkSave = recentPageAndBookmarkSaveBuilder.build();
            // After this, a repeated code 1 end goes to the base class instead of building again.
            recentPageAndBookmarkSaveBuilder = null;
            break;
        case 2:
            // Stored as the raw string, with no trimming or date parsing.
            recentPageAndBookmarkSaveBuilder.setLastUpdate(value);
            break;
        case 2004:
            recentPageAndBookmarkSaveBuilder.setBookmarklastUpdate(value);
            break;
            
        default:
            super.onElementEnd(code, value, namespace);
        }
    }
}
