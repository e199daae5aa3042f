/*
 * Lists the content service types, each holding a string equal to its name that toString returns.
 */
package com.nhn.android.nbooks.constants;

public enum NaverBooksServiceType {

	EBOOK("EBOOK"),
	COMIC("COMIC"),
	NOVEL("NOVEL"),
	MAGAZINE("MAGAZINE"),
	CATALOG("CATALOG");

	private final String text;

	private NaverBooksServiceType(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
