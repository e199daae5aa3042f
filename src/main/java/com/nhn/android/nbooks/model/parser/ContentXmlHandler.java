/*
 * Adapts SAX callbacks to IContentXmlHandler by mapping each element's local name to an integer
 * tag from a static table. Unknown names are skipped at both start and end. Character data
 * buffered since the last start tag is passed along as the element's text.
 */
package com.nhn.android.nbooks.model.parser;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ContentXmlHandler extends DefaultHandler {

	/**
	 * Shared by all instances. It pairs XmlTags.ELEMENT and XmlTags.TAGS by index, so the arrays
	 * must line up, and a repeated name keeps the last number.
	 */
	private static HashMap<String, Integer> tagValue = new HashMap<String, Integer>();
	
	static {
		for (int i = 0, len = XmlTags.ELEMENT.length; i < len; i++) {
			tagValue.put(XmlTags.ELEMENT[i], XmlTags.TAGS[i]);
		}
	}
	
	interface IContentXmlHandler {
		public void onDocumentStart();
		public void onDocumentEnd();
		public void onElementStart(int tag, Attributes attributes, String uri) throws SAXException;
		public void onElementEnd(int tag, String text, String uri) throws SAXException;
	}
	
	private IContentXmlHandler handler;
	private StringBuilder content;
	
	ContentXmlHandler(IContentXmlHandler handler) {
		this.handler = handler;
	}

	@Override
	public void startDocument() throws SAXException {
		handler.onDocumentStart();
	}

	@Override
	public void endDocument() throws SAXException {
		handler.onDocumentEnd();
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
		// The buffer is reset only at start tags, so for <a>x<b>y</b>z</a> element b gets "y" and
		// a gets "yz".
		content = null;
		Integer tag = tagValue.get(localName);
		if (tag != null) {
			handler.onElementStart(tag, attributes, uri);
		}
	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		// Elements without character data report an empty string, never null.
		String text = "";
		if (content != null) {
			text = content.toString();
		}
		Integer tag = tagValue.get(localName);
		if (tag != null) {
			handler.onElementEnd(tag, text, uri);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		// SAX may split one text run across several calls, so chunks are appended.
		if (content == null) {
			content = new StringBuilder();
		}
		content.append(ch, start, length);
	}
}
