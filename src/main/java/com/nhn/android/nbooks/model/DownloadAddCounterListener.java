/*
 * Handles the reply to a download-count-add call. handleStream parses the stream with a
 * DownloadCountAddXmlParser and returns true only when the parsed code is "1". The other three
 * listener callbacks are empty.
 */
package com.nhn.android.nbooks.model;

import android.text.TextUtils;

import com.nhn.android.nbooks.entry.DownloadCountAdd;
import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.DownloadCountAddXmlParser;
import com.nhn.android.nbooks.request.DownloadRequest;

import java.io.InputStream;

public class DownloadAddCounterListener implements IDownloadResponseListener {

	public void requestStarted(DownloadRequest req) {
	}

	public boolean handleStream(int size, InputStream stream, DownloadRequest req) {
		boolean success = false;
		ContentXmlParser parser = new DownloadCountAddXmlParser();
		// If parsing fails, the method returns false and leaves req untouched. If the code is not
		// "1" and errorCode is "200", req.state is set to 203. TextUtils.equals accepts a null
		// code.
		if (parser.parse(stream)) {
			DownloadCountAdd result = ((DownloadCountAddXmlParser)(parser)).getResult();
			if (result != null && TextUtils.equals(result.code, "1")) {
				success = true;
			} else if (parser.errorCode != null && parser.errorCode.equals("200")) {
				req.state = 203;
			} 
		}
			
		return success;
	}

	public void requestProcessed(DownloadRequest req) {
	}

	public void requestFailed(DownloadRequest req) {
	}

}
