/*
 * Decides how one CSS unit is filtered. A unit with a selector named by the selector filter is
 * reported as matched (true) and its attributes are left alone; otherwise attributes matched by
 * the name or size-unit filter are stripped and false is returned.
 */
package com.naver.epub.parser.css.filter;

import com.naver.epub.parser.css.CSSUnit;

public class FilterManager {
	private SelectorNameFilter selectorNameFilter;
	private AttributeNameFilter attributeNameFilter;
	private SizeUnitFilter sizeUnitFilter; 
	
	public FilterManager(SelectorNameFilter selectorNameFilter, AttributeNameFilter attributeNameFilter, SizeUnitFilter sizeUnitFilter){
		this.selectorNameFilter = selectorNameFilter;
		this.attributeNameFilter = attributeNameFilter;
		this.sizeUnitFilter = sizeUnitFilter; 
	}	
	
	public boolean filterUnit(CSSUnit cssUnit) {
		if (selectorNameFilter != null && selectorNameFilter.matches(cssUnit))
			return true; 
		// Either filter may be null; AttributeRemover skips null entries.
		AttributeFilter[] filters = new AttributeFilter[]{attributeNameFilter, sizeUnitFilter};		
		AttributeRemover remover = new AttributeRemover(filters, cssUnit); 
		remover.removeMatchingAttributes();
		return false;
	}
	
}
