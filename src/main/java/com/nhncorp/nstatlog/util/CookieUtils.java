package com.nhncorp.nstatlog.util;

/** Reads one value out of a Cookie header ("a=1; b=2"). */
public class CookieUtils {

	public static String getValue(String cookie, String name) {
		if (cookie == null || name == null) {
			return null;
		}
		for (String part : cookie.split(";")) {
			String trimmed = part.trim();
			int eq = trimmed.indexOf('=');
			if (eq > 0 && trimmed.substring(0, eq).trim().equals(name)) {
				return trimmed.substring(eq + 1).trim();
			}
		}
		return null;
	}
}
