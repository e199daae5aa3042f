/*
 * Parses a reply holding a total count and a last update string into a LastUpdateMsgData. The
 * result is exposed through the public lastUpdateMsg field once root end code 1 arrives. The root
 * start allocates the builder, end codes 6 and 2 fill it only while it is open, and other codes go
 * to the base parser.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.LastUpdateMsgData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LastUpdateXmlParser extends ContentXmlParser {

    /**
     * Null until a root end follows a root start; it is reassigned on each completed root.
     */
    public LastUpdateMsgData lastUpdateMsg;

    private LastUpdateMsgData.Builder lastUpdateMsgBuilder;

    @Override
    protected DefaultHandler getContentHandler() {
        return new ContentXmlHandler(this);
    }

    /**
     * Overridden with empty bodies, so document start and end do nothing for this parser.
     */
    @Override
    public void onDocumentStart() {
    }

    @Override
    public void onDocumentEnd() {
    }

    @Override
    public void onElementStart(int el, Attributes attributes, String localPart) throws SAXException {
        switch (el) {

            case 1: // root
                lastUpdateMsgBuilder = new LastUpdateMsgData.Builder();
                break;

            default:
                super.onElementStart(el, attributes, localPart);
                break;
        }

    }

    @Override
    public void onElementEnd(int el, String text, String localPart) throws SAXException {
        switch (el) {

            case 1: // root
                if (lastUpdateMsgBuilder != null) {
                    lastUpdateMsg = lastUpdateMsgBuilder.build();
                    lastUpdateMsgBuilder = null;
                }
                break;

            // Codes 6 and 2 arriving with no open builder are dropped here rather than passed to
            // the base parser.
            case 6: // total Node
                if (lastUpdateMsgBuilder != null) {
                    lastUpdateMsgBuilder.setTotal(Integer.valueOf(text).intValue());
                }
                break;

            case 2: // last_update Node
                if (lastUpdateMsgBuilder != null) {
                    lastUpdateMsgBuilder.setLastUpdate(text);
                }
                break;

            default:
                super.onElementEnd(el, text, localPart);
                break;
        }
    }


}
