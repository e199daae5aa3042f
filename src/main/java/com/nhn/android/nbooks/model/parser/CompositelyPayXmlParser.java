/*
 * Builds one CompositelyPay from XML events delivered by ContentXmlHandler. The start of tag 1
 * opens a builder, tags 2301 and 2300 set the payment window URL and reserve number, and the end
 * of tag 1 stores the built object in the public compositelyPay field. Every other event goes to
 * DefaultContentListXmlParser. The three listed tags also go there whenever no builder is open.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.CompositelyPay;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CompositelyPayXmlParser extends DefaultContentListXmlParser {

	public CompositelyPay compositelyPay;

	/**
	 * Non-null only between the start and end of tag 1.
	 */
	private CompositelyPay.Builder compositelyPayBuidler;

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
	public void onElementStart(int tag, Attributes attributes, String tagName) throws SAXException {
		switch (tag) {
		case 1:
			compositelyPayBuidler = new CompositelyPay.Builder();
            break;
        default:
            super.onElementStart(tag, attributes, tagName);
		}

	}

	@Override
	public void onElementEnd(int tag, String content, String tagName) throws SAXException {
		switch (tag) {
		case 1:
			if (compositelyPayBuidler != null) {
				compositelyPay = compositelyPayBuidler.build();
				compositelyPayBuidler = null;
				// Returning skips the parent, so a tag handled here is not processed twice.
				return;
			}
			break;
		case 2301:
			if (compositelyPayBuidler != null) {
				compositelyPayBuidler.setPaymentWindowUrl(content);
				return;
			}
			break;

		case 2300:
			if (compositelyPayBuidler != null) {
				compositelyPayBuidler.setReserveNo(content);
				return;
			}
			break;
        default:
            break;
		}
		// Reached for unlisted tags and for tags 1, 2300 and 2301 when no builder is open.
		super.onElementEnd(tag, content, tagName);

	}
}
