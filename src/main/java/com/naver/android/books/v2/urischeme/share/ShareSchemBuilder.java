package com.naver.android.books.v2.urischeme.share;

import android.net.Uri;

import java.io.UnsupportedEncodingException;

/**
 * navercafe://postform, naverblog2://postform 컨텐츠가 전달되어 지는 형태가 일정함
 */
public interface ShareSchemBuilder {
	public Uri build() throws UnsupportedEncodingException;

	/**
	 * Returns the unencoded body, which build() then encodes into the scheme.
	 */
	public StringBuilder makeMessage(String url);
}
