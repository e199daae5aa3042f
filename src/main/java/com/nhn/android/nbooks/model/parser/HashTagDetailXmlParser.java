/*
 * Collects hash tag fields from SAX events supplied by ContentXmlHandler into a
 * HashTagDetail.Builder. The start of tag 5830 creates the builder. Closing tags 3, 5831, 5832,
 * 5871 and 5872 then set the service type, sequence, name, push flag and badge type. Other start
 * tags go to ContentXmlParser. The builder is held in a protected field and is not built within
 * this class.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.HashTagDetail;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HashTagDetailXmlParser extends ContentXmlParser {

	private static final String TAG = "AuthorDetailXmlParser";

	protected HashTagDetail.Builder hashTagDetailBuilder;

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
	public void onElementStart(int tag, Attributes attribute, String path) throws SAXException {
		switch (tag) {
		case 5830:
			// A repeated 5830 start replaces the builder and its collected fields.
			hashTagDetailBuilder = new HashTagDetail.Builder();
			break;
		default:
			super.onElementStart(tag, attribute, path);
			break;
		}
	}

	@Override
	public void onElementEnd(int tag, String value, String path) throws SAXException {
		// No case calls super, so end tags not listed below are ignored and never reach
		// ContentXmlParser.
		switch (tag) {
		case 3:
			// Fields closed before any 5830 start are skipped because the builder is still null.
			if (hashTagDetailBuilder != null)
				hashTagDetailBuilder.setServiceType(value);
			break;
		case 5831:
			if (hashTagDetailBuilder != null) {
				// A non-numeric sequence is logged and leaves seq unset while parsing goes on.
				try {
					hashTagDetailBuilder.setSeq(Integer.parseInt(value));
				} catch (NumberFormatException e) {
					DebugLogger.e(TAG, "TAG_HASH_TAG_SEQ : NumberFormatException");
				}
			}
			break;
		case 5832:
			if (hashTagDetailBuilder != null)
				hashTagDetailBuilder.setName(value);
			break;
		// Boolean.valueOf gives true only for "true" in any case; "Y", null or other text gives
		// false.
		case 5871:
			if (hashTagDetailBuilder != null)
				hashTagDetailBuilder.setPushYn(Boolean.valueOf(value));
			break;
		case 5872:
			if (hashTagDetailBuilder != null)
				hashTagDetailBuilder.setBadgeType(value);
			break;
		default:
			break;
		}
	}

}
