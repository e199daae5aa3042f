/*
 * Removes from a CSS unit's attribute list each attribute that any given filter matches, working
 * on the list that getAttributes returns.
 */
package com.naver.epub.parser.css.filter;

import com.naver.epub.parser.attribute.DocElementAttribute;
import com.naver.epub.parser.css.CSSUnit;

import java.util.List;

public class AttributeRemover {
	private AttributeFilter[] attributeFilters;
	private CSSUnit cssUnit;

	public AttributeRemover(AttributeFilter[] attributeFilters, CSSUnit cssUnit){
		this.attributeFilters = attributeFilters;
		this.cssUnit = cssUnit;
	}
	
	/**
	 * Removes the attribute at index i if any of the filter's names matches it; a null filter
	 * matches nothing, which lets FilterManager pass absent filters.
	 */
	private boolean removeMatching(List attributes, AttributeFilter filter, int i) {
		if (filter != null){
			for (String name: filter.getNames()){
				if (filter.matches((DocElementAttribute)attributes.get(i), name)){
					attributes.remove(i);
					return true; 
				}
			}			
		}
		return false; 
	}
	
	public void removeMatchingAttributes() {
		List attributes = cssUnit.getAttributes();
		// iterate backwards so removals do not shift the indices still to be visited
		for (int i = attributes.size()-1; i >= 0; i--) {
			// Stops at the first filter that removes index i, because that slot no longer holds
			// the attribute that was tested.
			for (AttributeFilter filter: attributeFilters){
				if (removeMatching(attributes, filter, i))
					break; 
			}
		}		
		
	}

}
