/*
 * Turns HTML-style entities listed in unreadableEntities, including cut-off prefixes of them, into
 * spaces.
 */
package com.naver.epub.selection;

public class UnreadableCharRemover {
	private static final String unreadableEntities[] = { "nbsp;" };

	// Replaces each entity and every truncated prefix of it with a space
	private String removeEntities(String text) {
		String ret = text;
		for (String entity : unreadableEntities) {
			// Longest prefix first, so a whole entity becomes one space before its shorter
			// prefixes are tried: "a&nbsp;b" gives "a b" and "a&nbs" gives "a ".
			for (int len = entity.length(); len > 0; len--) {
				String pattern = "&" + entity.substring(0, len);
				ret = ret.replace(pattern, " ");
			}
		}
		return ret;
	}

	/**
	 * Null gives an empty string, and text without "&" comes back unchanged without being scanned.
	 */
	public String removeUnreadableChars(String source) {
		if (source == null)
			return "";
		if (source.indexOf("&") < 0)
			return source;
		return removeEntities(source);
	}
}
