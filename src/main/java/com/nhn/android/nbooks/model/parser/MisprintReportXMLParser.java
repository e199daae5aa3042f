/*
 * Extracts one URL string from a SAX-parsed XML reply: the text of end tag 5860 is stored in
 * misprintUrl, and all other end tags go to the superclass.
 */
package com.nhn.android.nbooks.model.parser;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MisprintReportXMLParser extends ContentXmlParser {

    /**
     * Starts empty and keeps that value if tag 5860 never appears. A later 5860 overwrites an
     * earlier one.
     */
    public String misprintUrl = "";

    @Override
    protected DefaultHandler getContentHandler() {

        return new ContentXmlHandler(this);
    }

    @Override
    public void onElementEnd(int tag, String defaultText, String elementString) throws SAXException {

        switch (tag) {

            case 5860:
                misprintUrl = defaultText;
                break;

            default:
                super.onElementEnd(tag, defaultText, elementString);
                break;
        }
    }
}
