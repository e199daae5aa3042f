/*
 * Handles the register-device response. A RegisterDeviceXmlParser is made for each parse, and its
 * getResult value becomes the request result. This class declares no constructor or singleton
 * accessor, so callers create instances directly.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.RegisterDeviceResult;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.RegisterDeviceXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;

public class DeviceIdUpdateWorker extends AbstractContentListWorker {
	private static final String TAG = "DeviceIdUpdateWorker";

	@Override
	protected ContentXmlParser getContentXmlParser() {
		return new RegisterDeviceXmlParser();
	}

	@Override
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		// A parser of any other type only logs an error and leaves the request result unset; it
		// does not throw.
		if (!(parser instanceof RegisterDeviceXmlParser)) {
			DebugLogger.e(TAG, "parser is not instance of RegisterDeviceXmlParser" );
		} else {
			RegisterDeviceResult result = ((RegisterDeviceXmlParser) parser).getResult();
			request.setResult(result);
		}		
	}
}
