/*
 * Parses a recent-page record. Code 2000 brackets it, and the device name, device id, last-update
 * and location child tags are copied as raw strings into a RecentPageInfo.Builder, which is built
 * when code 2000 ends. The record handling matches the recent-page half of
 * RecentPageAndBookmarkInfoXmlParser but has no outer result, so the built object is kept directly
 * for getResult.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.RecentPageInfo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RecentPageInfoParser extends DefaultContentListXmlParser {

	/**
	 * Null until a code 2000 element has closed; a second record replaces the first.
	 */
	private RecentPageInfo recentPageInfo;
	
    private RecentPageInfo.Builder recentPageInfoBuilder;

	public RecentPageInfo getResult() {
        return recentPageInfo;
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
            case 2000: {
            	// A nested or repeated start discards any values gathered so far.
            	recentPageInfoBuilder = new RecentPageInfo.Builder();
                break;
            }
            default:
                super.onElementStart(code, attributes, namespace);
        }
    }

    @Override
    public void onElementEnd(int code, String value, String namespace) throws SAXException {
        // Outside a record, even codes 800, 809, 2 and 2001 go to the base parser unchanged.
        if(recentPageInfoBuilder == null) {
            super.onElementEnd(code, value, namespace);
            return;
        }
        switch(code) {
            case 2000: {
                recentPageInfo = recentPageInfoBuilder.build();
                // Clearing the builder ends the record, so later tags with these codes are treated
                // as outside it.
                recentPageInfoBuilder = null;
                break;
            }
            case 809: {
            	recentPageInfoBuilder.setDeviceName(value);
            	break;
            }
            case 800: {
            	recentPageInfoBuilder.setDeviceId(value);
            	break;
            }
            case 2: {
            	recentPageInfoBuilder.setLastUpdate(value);
            	break;
            }
            case 2001: {
            	recentPageInfoBuilder.setLocation(value);
            	break;
            }
            default:
                super.onElementEnd(code, value, namespace);
        }
    }
}
