/*
 * Reports whether any selector of a CSS unit, after lower-casing, equals one of the configured
 * names.
 */
package com.naver.epub.parser.css.filter;

import com.naver.epub.parser.css.CSSUnit;

import java.util.List;

public class SelectorNameFilter implements SelectorFilter {

	private String[] names;

	public SelectorNameFilter(String[] names) {
		this.names = names;
	}

	public boolean matches(CSSUnit cssUnit) {
		for (String name : names) {
			for (String selector : (List<String>) cssUnit.getSelectors()) {
				// Selectors are lower-cased but not trimmed, and names are compared exactly as
				// given.
				if (selector.toLowerCase().equals(name)) {
					return true;
				}
			}
		}
		return false;
	}

}
