/*
 * Reads the text of element 2004 from an XML response and keeps it as a string, while every other
 * element start and end goes on to DefaultContentListXmlParser. getResult returns that text after
 * parsing, or null when the element never appeared.
 */
package com.nhn.android.nbooks.model.parser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BookmarkSaveParser extends DefaultContentListXmlParser {

    /**
     * If element 2004 appears more than once, the last one wins; this class never resets it
     * between parses.
     */
    private String bookmarkLastUpdate;

    public String getResult() {
        return bookmarkLastUpdate;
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
        super.onElementStart(localNameId, attributes, name);
    }

    @Override
    public void onElementEnd(int localNameId, String text, String name) throws SAXException {
        switch (localNameId) {
            case 2004:
                // The text is stored as given, with no parsing or trimming, and is not passed to
                // the parent parser.
                bookmarkLastUpdate = text;
                break;
            default:
                super.onElementEnd(localNameId, text, name);
                break;
        }
    }
}
