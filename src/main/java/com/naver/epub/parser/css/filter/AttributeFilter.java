/*
 * Contract for attribute filters: each name from getNames is tested against one CSS attribute by
 * matches.
 */
package com.naver.epub.parser.css.filter;

import com.naver.epub.parser.attribute.DocElementAttribute;

public interface AttributeFilter {
	public boolean matches(DocElementAttribute elementAttribute, String name);
	public String[] getNames(); 
}
