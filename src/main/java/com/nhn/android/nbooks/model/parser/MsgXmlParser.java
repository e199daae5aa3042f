/*
 * Reads a message text out of a SAX-parsed XML reply into a MsgData. Start tag 1 opens a builder,
 * end tag 40 sets the message on it, and end tag 1 builds msg and clears the builder. Other tags
 * go to the superclass.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.MsgData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 메시지 정보 파서
 * 
 */
public class MsgXmlParser extends DefaultContentListXmlParser {

    /**
     * Null until end tag 1 closes a builder that start tag 1 opened.
     */
    public MsgData msg;

    private MsgData.Builder msgBuilder;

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
    public void onElementStart(int tag, Attributes attributes, String defaultText) throws SAXException {

        switch (tag) {
            case 1:
                msgBuilder = new MsgData.Builder();
                break;

            default:
                super.onElementStart(tag, attributes, defaultText);
                break;
        }
    }

    @Override
    public void onElementEnd(int tag, String defaultText, String elementString) throws SAXException {

        switch (tag) {

            case 40:
                // A tag 40 outside an open tag 1 element is handed to the superclass instead.
                if (msgBuilder == null) {
                    super.onElementEnd(tag, defaultText, elementString);
                } else {
                    msgBuilder.setMsg(defaultText);
                }
                break;

            case 1:
                // Unlike other tags, an end tag 1 with no open builder is dropped without reaching
                // the superclass.
                if (msgBuilder != null) {
                    msg = msgBuilder.build();
                    msgBuilder = null;
                }
                break;

            default:
                super.onElementEnd(tag, defaultText, elementString);
                break;
        }
    }
}
