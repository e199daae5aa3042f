/*
 * Holds page text in content, empty until package code sets it.
 */
package com.nhn.webkit;

public class HtmlLog {

	String content = "";

	public String getContent() {
		return content;
	}
}
