/*
 * Singleton worker that parses a payment URL response and stores the parser's ChargePaymentUrl on
 * the request as the result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.ChargePaymentUrl;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.PaymentUrlXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class ChargePaymentUrlWorker extends AbstractContentListWorker {

	private static ChargePaymentUrlWorker instance;

	/**
	 * Created on the first call and reused; the constructor is private.
	 */
	public static ChargePaymentUrlWorker getSingleton() {
		if (instance == null) {
			instance = new ChargePaymentUrlWorker();
		}

		return instance;
	}

	private ChargePaymentUrlWorker() {		
	}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new PaymentUrlXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
		// Cast without a type check, matching the parser returned above.
		ChargePaymentUrl result = ((PaymentUrlXmlParser) parser).chargePaymentUrl;
		contentListRequest.setResult(result);
	}
}
