/*
 * Parses a JSON string into a Selection through the generic JsonParser.
 */
package com.naver.epub3.selection;

public class SelectionJsonParser extends JsonParser<Selection> {

	public SelectionJsonParser(String jsonString) {
		super(jsonString, Selection.class);
	}
	
}
