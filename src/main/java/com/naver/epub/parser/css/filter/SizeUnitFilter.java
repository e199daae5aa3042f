/*
 * Matches attributes whose value has a space-separated word ending with one of the configured
 * names. Attributes whose name begins with border are never matched.
 */
package com.naver.epub.parser.css.filter;

import com.naver.epub.parser.attribute.DocElementAttribute;

public class SizeUnitFilter implements AttributeFilter {

	private String[] names;

	public SizeUnitFilter(String[] names) {
		this.names = names;
	}

	private boolean isBorderAttribute(DocElementAttribute elementAttribute) {

		return elementAttribute.getName().trim().toLowerCase().startsWith("border");

	}

	@Override
	public boolean matches(DocElementAttribute elementAttribute, String name) {
		if (isBorderAttribute(elementAttribute)) {
			// except the border attribute
			return false;
		}

		String[] attributeValueList = elementAttribute.getValue().trim().split(" ");
		for(String attributeValue : attributeValueList) {
			// Example with name "px": "10px 2em" splits into "10px" and "2em"; in "10px"
			// lastIndexOf gives 2, and 2 + 2 equals the length 4, so it matches.
			int lastIndex = attributeValue.toLowerCase().lastIndexOf(name);
			if(lastIndex > -1 && attributeValue.length() == lastIndex + name.length()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String[] getNames() {
		return names;
	}
}
