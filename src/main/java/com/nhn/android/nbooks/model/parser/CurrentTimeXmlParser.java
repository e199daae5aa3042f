/*
 * Reads a single current-time value: element code 1 opens a CurrentTimeData builder, code 700
 * stores its text, and the end of code 1 publishes the result in currentTime. Codes 1 and 700 are
 * never passed to the content-list parent, which handles everything else.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.CurrentTimeData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CurrentTimeXmlParser extends DefaultContentListXmlParser {

	// XML 파싱
	public CurrentTimeData currentTime;
	private CurrentTimeData.Builder currentTimeBuilder;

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
	public void onElementStart(int localName, Attributes attributes,
			String namespaceURI) throws SAXException {
		switch (localName) {

		case 1:
			currentTimeBuilder = new CurrentTimeData.Builder();
			break;

		default:
			super.onElementStart(localName, attributes, namespaceURI);
			break;

		}
	}

	@Override
	public void onElementEnd(int localName, String text, String namespaceURI)
			throws SAXException {
		switch (localName) {

		case 1:
			if (currentTimeBuilder != null) {
				currentTime = currentTimeBuilder.build();
				currentTimeBuilder = null;
			}
			break;
		case 700:
			// Code 700 outside a code-1 element is dropped rather than passed on.
			if (currentTimeBuilder != null) {
				currentTimeBuilder.setCurrentTime(text);
			}
			break;
		default:
			super.onElementEnd(localName, text, namespaceURI);
			break;
		}
	}
}
