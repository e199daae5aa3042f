/*
 * Reads a save reply in which only the code 2 end tag matters: its text becomes the last-update
 * string returned by getResult. Every other event goes to DefaultContentListXmlParser.
 */
package com.nhn.android.nbooks.model.parser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RecentPageSaveParser extends DefaultContentListXmlParser {

	/**
	 * There is no builder guard, so the last code 2 anywhere in the document wins. It stays null
	 * if none appears.
	 */
	private String lastUpdate;

	public String getResult() {
		return lastUpdate;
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
		super.onElementStart(code, attributes, namespace);
	}

	@Override
	public void onElementEnd(int code, String value, String namespace) throws SAXException {
		switch (code) {
		case 2:
			// Code 2 is handled here and does not reach the base parser.
			lastUpdate = value;
			break;

		default:
			super.onElementEnd(code, value, namespace);
		}
	}
}
