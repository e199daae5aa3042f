/*
 * Reads a single message into a FavoriteMsgData. The start of element 1 opens a builder, the end
 * of element 40 sets its message, and the end of element 1 builds favoriteMsg.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.FavoriteMsgData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FavoriteMsgXmlParser extends DefaultContentListXmlParser {

    public FavoriteMsgData favoriteMsg;

    private FavoriteMsgData.Builder favoriteMsgBuilder;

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
        // Unlike the list parsers, this class keeps element 1 from the base parser at both start
        // and end.
        switch (elementType) {
            case 1:
                favoriteMsgBuilder = new FavoriteMsgData.Builder();
                break;
            default:
                super.onElementStart(elementType, attributes, qName);
                break;
        }
    }

    @Override
    public void onElementEnd(int elementType, String contents, String qName) throws SAXException {
        switch (elementType) {
            case 1:
                if (favoriteMsgBuilder != null) {
                    favoriteMsg = favoriteMsgBuilder.build();
                    // Clearing the builder turns any later element 40 end into a no-op.
                    favoriteMsgBuilder = null;
                }
                break;
            case 40:
                // Without a builder the message is dropped, and element 40 never reaches the base
                // parser.
                if(favoriteMsgBuilder != null){
                    favoriteMsgBuilder.setMsg(contents);
                }
                break;
            default:
                super.onElementEnd(elementType, contents, qName);
                break;
        }
    }
}
