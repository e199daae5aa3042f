/*
 * Matches a CSS attribute by its name, against each name that getNames supplies.
 */
package com.naver.epub.parser.css.filter;

import com.naver.epub.parser.attribute.DocElementAttribute;

public class AttributeNameFilter implements AttributeFilter {

	private String[] names; 
	
	public AttributeNameFilter(String[] names){
		this.names = names;
	}
	
	@Override
	public boolean matches(DocElementAttribute elementAttribute, String name) {
		// Only the attribute name is trimmed and lower-cased; the configured names are compared as
		// given, so a name with capitals never matches.
		return elementAttribute.getName().trim().toLowerCase().equals(name);
	}

	public String[] getNames() {
		return names; 
	}
	
}
