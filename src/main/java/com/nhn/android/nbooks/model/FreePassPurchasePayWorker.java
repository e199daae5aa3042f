/*
 * Parses a FreePassPurchasePay response. Each parse uses a new FreePassPurchasePayXmlParser, and
 * its freePassPurchasePay field becomes the request result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.FreePassPurchasePay;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.FreePassPurchasePayXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class FreePassPurchasePayWorker extends AbstractContentListWorker {
	
	private static FreePassPurchasePayWorker instance;
	
	/**
	 * Returns one lazily created shared instance. No constructor is declared, so the implicit
	 * public one still lets callers build others.
	 */
	public static FreePassPurchasePayWorker getInstance() {
		if (instance == null) {
			instance = new FreePassPurchasePayWorker();
		}
		return instance;
	}

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new FreePassPurchasePayXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		FreePassPurchasePay freePassPay = ((FreePassPurchasePayXmlParser) parser).freePassPurchasePay;
		request.setResult(freePassPay);
	}

}
