/*
 * Supplies the login-info parser to AbstractContentListWorker and stores the parsed LoginInfoData
 * as the request result. The private constructor leaves getSingleton as the only way to get the
 * lazily created shared instance.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.LoginInfoData;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.LoginInfoXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

/**
 * 로그인한 유저 정보 가져오기
 */
public class LoginInfoWorker extends AbstractContentListWorker {
	private static LoginInfoWorker instance;

	public static LoginInfoWorker getSingleton() {
		if (instance == null) {
			instance = new LoginInfoWorker();
		}
		return instance;
	}

	private LoginInfoWorker() {
	}


	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new LoginInfoXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
		// The cast assumes the parser is the LoginInfoXmlParser made by getContentXmlParser.
		LoginInfoData loginInfoData = ((LoginInfoXmlParser) parser).loginInfoData;
		contentListRequest.setResult(loginInfoData);
	}
}
