/*
 * Hands PaymentInfoXmlParser to AbstractContentListWorker and stores the parsed PaymentInfoData as
 * the request result. The private constructor makes getSingleton, which builds the instance on its
 * first call, the only source of this worker.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.PaymentInfoData;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.PaymentInfoXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

/**
 * 보유하고 있는 상품권
 */
public class PaymentInfoWorker extends AbstractContentListWorker {
	private static PaymentInfoWorker instance;

	public static PaymentInfoWorker getSingleton() {
		if (instance == null) {
			instance = new PaymentInfoWorker();
		}
		return instance;
	}

	private PaymentInfoWorker() {
		;
	}


	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new PaymentInfoXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
		// Assumes the parser came from getContentXmlParser above; otherwise the cast throws.
		PaymentInfoData paymentInfoData = ((PaymentInfoXmlParser) parser).paymentInfoData;
		contentListRequest.setResult(paymentInfoData);
	}
}
