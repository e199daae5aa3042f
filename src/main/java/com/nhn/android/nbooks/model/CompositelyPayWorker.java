/*
 * Plugs a composite-payment XML parser into the shared content-list worker and stores that
 * parser's CompositelyPay object as the request result. One instance is created lazily by
 * getInstance and reused.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.CompositelyPay;
import com.nhn.android.nbooks.model.parser.CompositelyPayXmlParser;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class CompositelyPayWorker extends AbstractContentListWorker {
	
	private static CompositelyPayWorker instance; 
	public static final int TRY_ONLY_ONCE = 1;
	/**
	 * Equals 30,000.
	 */
	public static final int VERY_BUSY_BILL_CONN_TIMEOUT = 30*1000;
	
	public static CompositelyPayWorker getInstance() {

		if (instance == null) {
			instance = new CompositelyPayWorker();
		}

		return instance;
	}
	
	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new CompositelyPayXmlParser(); 
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		
		// The cast holds only because getContentXmlParser always returns a
		// CompositelyPayXmlParser, so the two methods must be changed together.
		CompositelyPay cp = ((CompositelyPayXmlParser)parser).compositelyPay;
		
		request.setResult(cp);
	}	    
}
