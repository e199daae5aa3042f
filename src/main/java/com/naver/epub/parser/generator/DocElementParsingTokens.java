/*
 * Static table of the tags the parser knows, with per-tag merge, container, block-text and naming
 * settings. The table is indexed by name, and a generated end tag "/name" is indexed for each
 * entry.
 */
package com.naver.epub.parser.generator;

import java.util.HashMap;

public class DocElementParsingTokens {

	/**
	 * p is mergeable; span and a keep span as open, close and nested name; br is a container using
	 * ReplaceBRPrinter; ul, ol, dl and table are block-text tags; the rest use the defaults.
	 */
	public static ElementTag[] tags = new ElementTag[] {
			new ElementTag("p", true), new ElementTag("div"),
			new ElementTag("span", "span", "span", "span"),
			new ElementTag("a", "span", "span", "span"), new ElementTag("h1"),
			new ElementTag("h2"), new ElementTag("h3"), new ElementTag("h4"),
			new ElementTag("h5"), new ElementTag("h6"),
			new ElementTag("br", false, true, false, new ReplaceBRPrinter(),
					"br", "br", "span"),
			new ElementTag("ul", false, false, true,
					new TextEnclosurePrinter(false)),
			new ElementTag("ol", false, false, true,
					new TextEnclosurePrinter(false)),
			new ElementTag("dl", false, false, true,
					new TextEnclosurePrinter(false)),
			new ElementTag("table", false, false, true,
					new TextEnclosurePrinter(false)), new ElementTag("link"),
			new ElementTag("style"), new ElementTag("body"), };

	public static HashMap tagsByName;

	static {
		tagsByName = new HashMap();
		for (ElementTag tag : tags) {
			String tagName = tag.getName();
			String closeTagName = "/" + tagName;
			// Each end tag is a plain ElementTag marked END, so looking up "/p" gives type END
			// with default names.
			ElementTag closeTag = new ElementTag(closeTagName);
			closeTag.markAsEnd();
			tagsByName.put(tagName, tag);
			tagsByName.put(closeTagName, closeTag);
		}
	}

	/**
	 * An unknown name gets a fresh non-mergeable BEGIN tag that is never cached, so this method
	 * never returns null.
	 */
	public static final ElementTag getTag(String name) {
		ElementTag tag = (ElementTag) tagsByName.get(name);
		if (tag == null) {
			return new ElementTag(name, false);
		} else {
			return tag;
		}
	}
}
