/*
 * Reads a single payment URL from a document. Tag 1 opens the builder, tag 2302 sets the URL on
 * it, and the end of tag 1 builds the result into chargePaymentUrl; other tags go to the inherited
 * handler.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.ChargePaymentUrl;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PaymentUrlXmlParser extends ContentXmlParser {
	public ChargePaymentUrl chargePaymentUrl;

	private ChargePaymentUrl.Builder chargePaymentUrlBuilder;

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
	public void onElementStart(int tag, Attributes attr, String textContent) throws SAXException {
		switch(tag) {
			case 1:
				chargePaymentUrlBuilder = new ChargePaymentUrl.Builder();
				break;
			default:
				super.onElementStart(tag, attr, textContent);
				break;
		}

	}

	@Override
	public void onElementEnd(int tag, String xmlContent, String textContent) throws SAXException {
		switch(tag) {
			case 1:
				if(chargePaymentUrlBuilder != null) {
					chargePaymentUrl = chargePaymentUrlBuilder.build();
					chargePaymentUrlBuilder = null;
				}
				break;
			case 2302:
				if(chargePaymentUrlBuilder != null) {
					// Surrounding whitespace and line breaks are removed so they do not become
					// part of the URL. A null value is passed on unchanged rather than trimmed.
					String paymentUrl = (xmlContent == null) ? xmlContent : xmlContent.trim();
				    chargePaymentUrlBuilder.setPaymentUrl(paymentUrl);
				}
				break;
			default:
				super.onElementEnd(tag, xmlContent, textContent);
				break;
		}
	}

}
