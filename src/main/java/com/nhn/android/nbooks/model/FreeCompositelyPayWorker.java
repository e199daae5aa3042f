/*
 * Parses a FreeCompositelyPay response. A new FreeCompositelyPayXmlParser is returned per parse,
 * and its freeCompositelyPay field is set as the request result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.FreeCompositelyPay;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.FreeCompositelyPayXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class FreeCompositelyPayWorker extends AbstractContentListWorker {
	
	private static FreeCompositelyPayWorker instance;
	
	/**
	 * Creates the shared instance on the first call. No constructor is declared, so the implicit
	 * public one still lets callers build separate instances.
	 */
	public static FreeCompositelyPayWorker getInstance() {
		if (instance == null) {
			instance = new FreeCompositelyPayWorker();
		}
		return instance;
	}


	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new FreeCompositelyPayXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		FreeCompositelyPay compositelyPay = ((FreeCompositelyPayXmlParser) parser).freeCompositelyPay;
		request.setResult(compositelyPay);
	}

}
