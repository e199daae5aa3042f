/*
 * Rewrites entry names with regular-expression replaceAll, so both pattern arguments follow regex
 * syntax.
 */
package com.naver.epub.loader.decompressor;

public class FileSeparatorChanger implements SeparatorChangable{

	public String replacePattern(String original, String replacePattern, String resultPattern) {
		return original.replaceAll(replacePattern, resultPattern);
	}

}
