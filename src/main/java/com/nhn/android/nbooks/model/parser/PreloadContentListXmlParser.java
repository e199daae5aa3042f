/*
 * Extends the general content list parser so that tag 5801 also marks one content item. Its start
 * opens the inherited content builder, and its end adds the built item to the inherited list
 * builder. The parser also reads the volume number and three yes/no flags into that item, and
 * every other tag goes through the inherited handling.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.Content;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PreloadContentListXmlParser extends ContentListXmlParser {

    @Override
    protected DefaultHandler getContentHandler() {
        return new ContentXmlHandler(this);
    }

    @Override
    public void onElementStart(int tag, Attributes attr, String textContent) throws SAXException {
        switch(tag) {
            case 5801:
                contentBuilder = new Content.Builder();
                break;
            default:
                super.onElementStart(tag, attr, textContent);
                break;
        }
    }

    @Override
    public void onElementEnd(int tag, String xmlContent, String textContent) throws SAXException {
        switch(tag) {
            case 5801:
                // An item that ends with no list open is not added, and its builder stays set
                // until another item start replaces it.
                if(contentBuilder != null && entryBuilder != null) {
                    entryBuilder.addEntry(contentBuilder.build());
                    contentBuilder = null;
                }
                break;
            case 2574:
                if(contentBuilder != null) {
                    try {
                        // String.valueOf turns null into "null", so a missing value fails parseInt
                        // and lands in the catch, as " x" does. The trim lets " 12 " parse as 12.
                        contentBuilder.setVolume(Integer.parseInt(String.valueOf(xmlContent).trim()));
                    } catch(NumberFormatException e) {
                        // An unreadable volume leaves the item's volume unset.
                    }
                }
                break;
            case 2580:
                if(contentBuilder != null) {
                    // The yes/no value is stored as a count: "true" gives 1, and anything else,
                    // null included, gives 0.
                    contentBuilder.setFreeVolumeCount(Boolean.valueOf(xmlContent) ? 1 : 0);
                }
                break;

            case 2581:
                if(contentBuilder != null) {
                    contentBuilder.setSerialYn(Boolean.valueOf(xmlContent));
                }
                break;
            case 2579:
                if(contentBuilder != null) {
                    contentBuilder.setExperienceEditionYn(Boolean.valueOf(xmlContent));
                }
                break;
            default:
                super.onElementEnd(tag, xmlContent, textContent);
                break;
        }
    }

}
