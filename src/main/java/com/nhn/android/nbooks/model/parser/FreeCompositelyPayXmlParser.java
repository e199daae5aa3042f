/*
 * Builds a FreeCompositelyPay from SAX events routed through ContentXmlHandler. Opening tag 1
 * creates a builder, and closing tags 5321 and 5322 set the payment status and method on it.
 * Closing tag 1 then builds the result into the public field and drops the builder. Any event
 * these cases do not consume goes to DefaultContentListXmlParser.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.FreeCompositelyPay;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FreeCompositelyPayXmlParser extends DefaultContentListXmlParser {
	public FreeCompositelyPay freeCompositelyPay;
	private FreeCompositelyPay.Builder freeCompositelyPayBuidler;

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
		case 1:
			// A second start of tag 1 replaces any open builder, losing values already set on it.
			freeCompositelyPayBuidler = new FreeCompositelyPay.Builder();
			break;
		default:
			super.onElementStart(tag, attribute, path);
			break;
		}
	}

	@Override
	public void onElementEnd(int tag, String value, String path) throws SAXException {
		// Stays false for unknown tags and for known tags seen with no open builder, so those
		// events reach the superclass rather than being dropped.
		boolean processed = false;

		switch (tag) {
		case 1:
			if (freeCompositelyPayBuidler != null) {
				freeCompositelyPay = freeCompositelyPayBuidler.build();
				// After this, 5321 and 5322 values go to the superclass; freeCompositelyPay stays
				// null if tag 1 never closes.
				freeCompositelyPayBuidler = null;
				processed = true;
			}
			break;
		case 5321:
			if (freeCompositelyPayBuidler != null) {
				freeCompositelyPayBuidler.setPaymentStatus(value);
				processed = true;
			}
			break;
		case 5322:
			if (freeCompositelyPayBuidler != null) {
				freeCompositelyPayBuidler.setPaymentMethod(value);
				processed = true;
			}
			break;
		default:
			break;
		}

		if (processed == false) {
			super.onElementEnd(tag, value, path);
		}
	}
}
