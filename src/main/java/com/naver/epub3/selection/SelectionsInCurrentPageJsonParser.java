/*
 * Parses a JSON string into a SelectionsInCurrentPage through the generic JsonParser.
 */
package com.naver.epub3.selection;

public class SelectionsInCurrentPageJsonParser extends JsonParser<SelectionsInCurrentPage> {
	public SelectionsInCurrentPageJsonParser(String jsonString) {
		super(jsonString, SelectionsInCurrentPage.class);
	}
	
}
