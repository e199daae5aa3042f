package com.nhn.android.navernotice;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the new notice count from the count response: the text of the first element whose name
 * ends in "count". A missing or non-numeric count reads as 0.
 */
public class NewNoticeCountXMLHandler extends DefaultHandler {

	private final StringBuilder textBuffer = new StringBuilder();
	private int newNoticeCount = 0;
	private boolean found = false;

	@Override
	public void characters(char[] ch, int start, int length) {
		textBuffer.append(ch, start, length);
	}

	@Override
	public void startElement(String uri, String localName, String qName, org.xml.sax.Attributes attributes) {
		textBuffer.setLength(0);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String name = (localName != null && localName.length() > 0) ? localName : qName;
		if (!found && name != null && name.toLowerCase().endsWith("count")) {
			found = true;
			try {
				newNoticeCount = Integer.parseInt(textBuffer.toString().trim());
			} catch (NumberFormatException e) {
				newNoticeCount = 0;
			}
		}
		textBuffer.setLength(0);
	}

	public int getNewNoticeCount() {
		return newNoticeCount;
	}
}
