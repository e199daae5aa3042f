/*
 * Builds a DownloadCountAdd from a response. The start of element 1 opens a builder, elements 42
 * and 40 set its code and message, and the end of element 1 builds the value that getResult
 * returns.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.DownloadCountAdd;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DownloadCountAddXmlParser extends ContentXmlParser {
    private DownloadCountAdd downloadCountAdd;
    private DownloadCountAdd.Builder builder;

    public DownloadCountAdd getResult() {
        return downloadCountAdd;
    }

    @Override
    protected DefaultHandler getContentHandler() {
        return new ContentXmlHandler(this);
    }

    @Override
    public void onElementStart(int elementType, Attributes attributes, String qName) throws SAXException {
        // Element 1 starts are kept from the base parser; every other start is passed on.
        switch (elementType) {
            case 1:
                builder = new DownloadCountAdd.Builder();
                break;
            default:
                super.onElementStart(elementType, attributes, qName);
                break;
        }
    }

    @Override
    public void onElementEnd(int elementType, String contents, String qName) throws SAXException {
        // Until element 1 starts, every end is dropped, and the base parser does not see it
        // either. The builder is not cleared after building, so ends after element 1 still reach
        // this switch and the base parser.
        if (builder != null) {
            switch (elementType) {
                case 1:
                    downloadCountAdd = builder.build();
                    break;
                case 42:
                    builder.setCode(contents);
                    break;
                case 40:
                    builder.setMsg(contents);
                    break;
                default:
                    super.onElementEnd(elementType, contents, qName);
                    break;
            }
        }
    }
}
