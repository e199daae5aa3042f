/*
 * Encodes query parameter values as UTF-8 form encoding, so a space becomes a plus sign.
 */
package com.nhncorp.nstatlog.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** URL-encodes parameter values (UTF-8); null becomes "". */
public class EncodeUtils {

	public static String encode(String value) {
		if (value == null) {
			return "";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// The raw value is returned unencoded.
			return value;
		}
	}
}
