/*
 * Plugs MsgXmlParser into AbstractContentListWorker and hands the parsed MsgData back as the
 * request result, through one lazily created instance from getSingleton.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.MsgData;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.MsgXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class MsgWorker extends AbstractContentListWorker {
	private static MsgWorker instance;

	public static MsgWorker getSingleton() {
		if (instance == null) {
			instance = new MsgWorker();
		}
		return instance;
	}

	private MsgWorker() {
	}


	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new MsgXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
		// Relies on the parser passed in being the MsgXmlParser created by getContentXmlParser.
		MsgData favoriteMsg = ((MsgXmlParser) parser).msg;
		contentListRequest.setResult(favoriteMsg);
	}
}
