/*
 * Parses my-info responses with MyInfoXmlParser and stores the resulting MyInfoData on the
 * request. getSingleton hands out one lazily created shared instance.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.MyInfoData;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.MyInfoXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class MyInfoWorker extends AbstractContentListWorker {
	private static MyInfoWorker instance;

	public static MyInfoWorker getSingleton() {
		if (instance == null) {
			instance = new MyInfoWorker();
		}

		return instance;
	}
	private MyInfoWorker() {
      super();
	}

	@Override
	protected MyInfoXmlParser getContentXmlParser() {
		return new MyInfoXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
		MyInfoData naverCoin=((MyInfoXmlParser) parser).myInfoData;
		contentListRequest.setResult(naverCoin);
	}

}
