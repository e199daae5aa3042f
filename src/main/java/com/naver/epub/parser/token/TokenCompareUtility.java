/*
 * Maps tokens to ElementTag values by the lowercased name at the start of the tag text, falling
 * back to one shared text tag for non-tags, empty names and unknown names; also logs timestamped
 * performance markers.
 */
package com.naver.epub.parser.token;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.parser.generator.DocElementParsingTokens;
import com.naver.epub.parser.generator.ElementTag;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TokenCompareUtility {

	static SimpleDateFormat sdf;

    static ElementTag textTag = new ElementTag(ElementTag.TagType.TEXT);

    public static ElementTag tagOf(Token token) {
    	if (!token.isTag()) return textTag;

    	String tagText = extractTagName(token.getText());
    	return (tagText.length() > 0)? tagByName(tagText) : textTag;
    }

    public static ElementTag tagByName (String tagText) {
        ElementTag ret = (ElementTag) DocElementParsingTokens.tagsByName.get(tagText);
        if (ret == null) ret = textTag;
    	return ret;
    }

    public static String extractTagName(CharSequence tagText) {
    	StringBuilder sb = new StringBuilder();

    	// Reads up to the first space or tab, or a slash after the first character, so "/P" gives
    	// "/p" and "br/" gives "br".
    	for (int i = 0; i < tagText.length(); ++i) {
    		char c = tagText.charAt(i);
    		if (c == ' ' || c == '\t') break;
    		else if (sb.length() > 0 && c == '/') break;
    		sb.append(toLowerAscii(c));
    	}

    	return sb.toString();
    }

    private static char toLowerAscii(char c) {
    	int ic = (int)c;
    	// Shifts only ASCII capitals A to Z by 32 to lowercase; other characters pass through.
    	if (65 <= ic && ic <= 90) ic += 32;

    	return (char)ic;
    }

	public static void logPerformance(String tag) {
		sdf = new SimpleDateFormat("mm:ss:SSS", Locale.KOREA);
		EPubLogger.print(":::::::::: Performance: " + tag + " : " + sdf.format(new Date()));
	}

}
