/*
 * Builds an OnlineLibraryRemoveMsgData holding a numeric code and a message. Index 1 opens a
 * builder, which collects values from indices 42 and 40. Closing index 1 builds the result that
 * getResult returns.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.OnlineLibraryRemoveMsgData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class OnlineLibraryRemoveMsgXmlParser extends ContentXmlParser {

	private OnlineLibraryRemoveMsgData msg;

	private OnlineLibraryRemoveMsgData.Builder msgBuilder;

	public OnlineLibraryRemoveMsgXmlParser() {
	}

	public OnlineLibraryRemoveMsgData getResult() {
		return msg;
	}

	@Override
	protected DefaultHandler getContentHandler() {
		return new ContentXmlHandler(this);
	}

	public void onDocumentStart() {
		super.onDocumentStart();
	}

	public void onDocumentEnd() {
		super.onDocumentEnd();
	}

	public void onElementStart(int index, Attributes attributes, String namespaceURI) throws SAXException {

		switch (index) {
		
		// The start of index 1 is kept from the parent; all other starts go to super.
		case 1:
			msgBuilder = new OnlineLibraryRemoveMsgData.Builder();
			break;

		default:
			super.onElementStart(index, attributes, namespaceURI);
			break;
		
		}
	}
	
	public void onElementEnd(int index, String value, String name) throws SAXException {

		// without a builder each case falls through to the parent parser
		switch (index) {
		
		// Each case breaks only inside its null check. For example, index 40 ending with no
		// builder falls to default and reaches super.
		case 1:
			if (msgBuilder != null) {
				msg = msgBuilder.build();
				msgBuilder = null;
				break;
			}
			
		case 42:
			if (msgBuilder != null) {
				// The parse is not wrapped in a try, so a non-numeric code throws
				// NumberFormatException out of onElementEnd.
				msgBuilder.setCode(Integer.valueOf(value));
				break;
			}

		case 40:
			if (msgBuilder != null) {
				msgBuilder.setMsg(value);
				break;
			}
			
		default:
			super.onElementEnd(index, value, name);
			break;
			
		}
	}

}
