/*
 * URL-encodes a string as UTF-8, turning spaces into '+' and unsafe characters into %XX escapes.
 */
package com.nhn.android.nbooks.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringEncoder {

	private static final String ENCODING = "utf-8";
	
	public static String getEncodedString(String string)throws UnsupportedEncodingException {
		return URLEncoder.encode(string, ENCODING);
	}
}
